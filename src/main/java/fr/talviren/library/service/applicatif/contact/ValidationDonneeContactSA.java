package fr.talviren.library.service.applicatif.contact;

import fr.talviren.library.donnee.dto.contact.MessageDto;
import fr.talviren.library.donnee.dto.contact.UserDto;

/**
 * Contact data validation service
 */
public interface ValidationDonneeContactSA {

    /**
     * Perform contact datas validation
     * 
     * @param user User informations to validate
     * @param message Message to validate
     */
    public void validerContact(UserDto user, MessageDto message);
}
