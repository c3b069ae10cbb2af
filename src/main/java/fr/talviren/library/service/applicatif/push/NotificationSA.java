/*
 * Declares one lookup that maps a detail URL to a notification DTO.
 */
package fr.talviren.library.service.applicatif.push;

import fr.talviren.library.donnee.dto.push.NotificationDto;

public interface NotificationSA {

	NotificationDto getNotification(String urlDetail);
	
}
