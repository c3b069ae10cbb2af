/*
 * Builds EventConfig objects holding a label and url. The list method reads the events from a
 * configuration DTO and delegates each one to the single-DTO method, so both paths map fields
 * identically.
 */
package fr.talviren.library.contrainte.factory.domainobject.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;

import java.util.ArrayList;
import java.util.List;

public class EventConfigFactoryImpl implements EventConfigFactory
{
    @Override
    public EventConfig getInstance()
    {
        return new EventConfig();
    }

    @Override
    public EventConfig getInstance(EventConfigDto dto)
    {
        EventConfig eventConfig = getInstance();

        eventConfig.setLabel(dto.getLabel());
        eventConfig.setUrl(dto.getUrl());

        return eventConfig;
    }

    @Override
    public List<EventConfig> getInstance(ConfigTalviRenDto configDto)
    {
        List<EventConfig> result = new ArrayList<EventConfig>();

        // Null events give an empty list; two events give two EventConfigs in the same order. A
        // null configDto throws NullPointerException here.
        if (configDto.getEvents() != null)
        {
            for (EventConfigDto eventConfigDto : configDto.getEvents())
            {
                result.add(getInstance(eventConfigDto));
            }
        }

        return result;
    }
}
