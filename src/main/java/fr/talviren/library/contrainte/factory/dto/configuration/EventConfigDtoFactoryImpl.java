/*
 * Turns EventConfig domain objects into EventConfigDto objects. The list method calls the
 * single-object method for each element, and that method starts from the blank instance and copies
 * label and url.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;

import java.util.ArrayList;
import java.util.List;

public class EventConfigDtoFactoryImpl implements EventConfigDtoFactory {

	@Override
	public EventConfigDto getInstance() {
		return new EventConfigDto();
	}

	@Override
	public EventConfigDto getInstance(EventConfig eventConfig) {
		EventConfigDto eventConfigDto = getInstance();
		
		eventConfigDto.setLabel(eventConfig.getLabel());
		eventConfigDto.setUrl(eventConfig.getUrl());
		
		return eventConfigDto;
	}
	
	@Override
	public List<EventConfigDto> getInstance(List<EventConfig> eventConfigs) {
		List<EventConfigDto> eventConfigDtos = new ArrayList<EventConfigDto>();
		// A null input list gives an empty list, never null. Otherwise the output keeps input
		// order, with one DTO per element.
		if (eventConfigs != null) {
			for (EventConfig eventConfig : eventConfigs) {
				eventConfigDtos.add(getInstance(eventConfig));
			}
		}
		return eventConfigDtos;
	}
}
