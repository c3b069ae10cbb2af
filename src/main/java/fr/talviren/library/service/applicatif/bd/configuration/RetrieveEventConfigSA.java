/*
 * Declares the event configuration read service: the generic RetrieveSA lookups typed to
 * EventConfigDto with Long ids.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

public interface RetrieveEventConfigSA extends RetrieveSA<EventConfigDto, Long> {

}
