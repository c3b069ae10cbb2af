/*
 * Answers event configuration queries by handing each business service result straight to the DTO
 * factory, which converts both single objects and whole lists. No null checks or filtering happen
 * here, so the factory decides how null results are treated.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import fr.talviren.library.contrainte.factory.dto.configuration.EventConfigDtoFactory;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;
import fr.talviren.library.service.metier.configuration.RetrieveEventConfigSM;

import java.util.List;
import java.util.Map;

public class RetrieveEventConfigSAImpl implements RetrieveEventConfigSA {

    // ========================
    // ATTRIBUTES
    // ========================

    protected RetrieveEventConfigSM retrieveEventConfigSM;

    /**
     * Its getInstance is called with a single object in findById and with a list in the other
     * finders.
     */
    protected EventConfigDtoFactory eventConfigDtoFactory;

    // ========================
    // METHODS
    // ========================

    @Override
    public List<EventConfigDto> findAll() {
        // Convert to DTO
        return eventConfigDtoFactory.getInstance(retrieveEventConfigSM.findAll());
    }

    /**
     * Paging arguments go to the business service unchanged, and the page comes back converted as
     * a whole.
     */
    @Override
    public List<EventConfigDto> findAllPagination(int start, int limitSize) {
        // Convert to DTO
        return eventConfigDtoFactory.getInstance(retrieveEventConfigSM.findAllPagination(start, limitSize));
    }

    @Override
    public EventConfigDto findById(Long id) {
        // Convert to DTO
        return eventConfigDtoFactory.getInstance(retrieveEventConfigSM.findById(id));
    }

    /**
     * The criteria map is passed through as given, with no keys added or checked here.
     */
    @Override
    public List<EventConfigDto> findAllByCriteria(Map<String, Object> map) {
        // Convert to DTO
        return eventConfigDtoFactory.getInstance(retrieveEventConfigSM.findAllByCriteria(map));
    }
}
