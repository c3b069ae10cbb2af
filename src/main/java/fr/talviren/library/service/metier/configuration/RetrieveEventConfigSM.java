package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * Interface RetrieveEventConfigSM service metier lecture des donn√©es
 * {@link EventConfig}
 *
 */
public interface RetrieveEventConfigSM extends RetrieveSM<EventConfig, Long> {
}
