package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.service.metier.commun.RetrieveSM;

/**
 * Interface RetrieveConfigurationSM service metier lecture des donn√©es
 * {@link ConfigTalviRen}
 *
 */
public interface RetrieveConfigurationSM extends RetrieveSM<ConfigTalviRen, Long> {
}
