package fr.talviren.library.contrainte.factory.domainobject.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;

/**
 * Fabrique permettant d'instancier des objets de type {@link ConfigTalviRen}
 *
 */
public interface ConfigurationFactory
{

    /**
     * @return ConfigTalviRen
     */
    ConfigTalviRen getInstance();

    /**
     * Copies only the six fields shown; the other configuration fields are left at their defaults.
     */
    ConfigTalviRen getInstance(ConfigTalviRenDto dto);
}
