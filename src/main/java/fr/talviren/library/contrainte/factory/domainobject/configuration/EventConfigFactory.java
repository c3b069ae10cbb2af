/*
 * Declares conversions into EventConfig: a blank instance, one EventConfig from an EventConfigDto,
 * and the list built from the events of a ConfigTalviRenDto.
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;

import java.util.List;

public interface EventConfigFactory
{
    EventConfig getInstance();

    EventConfig getInstance(EventConfigDto dto);

    List<EventConfig> getInstance(ConfigTalviRenDto configDto);
}
