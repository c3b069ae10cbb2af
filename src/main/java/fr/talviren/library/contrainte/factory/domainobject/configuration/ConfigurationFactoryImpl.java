/*
 * Builds a ConfigTalviRen from a ConfigTalviRenDto by copying six settings onto a blank instance
 * from getInstance(). Categories and events are not copied here; CategoryFactory and
 * EventConfigFactory read them from the same DTO.
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;

/**
 * Fabrique permettant d'instancier des objets de type {@link ConfigTalviRen}
 *
 */
public class ConfigurationFactoryImpl implements ConfigurationFactory
{

    @Override
    public ConfigTalviRen getInstance()
    {
        return new ConfigTalviRen();
    }

    @Override
    public ConfigTalviRen getInstance(ConfigTalviRenDto dto)
    {
        ConfigTalviRen configuration = getInstance();

        // Names differ on the two sides: the DTO's appStoreUrl becomes the plain url field, and
        // getTminProgramId feeds setTroisminProgramId.
        configuration.setUrl(dto.getAppStoreUrl());
        configuration.setCustomerServiceEmail(dto.getCustomerServiceEmail());
        configuration.setTwitterName(dto.getTwitterName());
        configuration.setImagePrefix(dto.getImagePrefix());
        configuration.setTroisminProgramId(dto.getTminProgramId());
        configuration.setTimeShiftAudioUrl(dto.getTimeshiftAudioUrl());

        return configuration;
    }
}
