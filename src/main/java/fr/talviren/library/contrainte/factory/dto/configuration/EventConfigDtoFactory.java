/*
 * Declares how EventConfigDto objects are obtained: blank, copied from one EventConfig, or
 * converted from a whole list.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.donnee.dto.wsresponse.configuration.EventConfigDto;

import java.util.List;

public interface EventConfigDtoFactory {

	public EventConfigDto getInstance();
	
	public EventConfigDto getInstance(EventConfig eventConfig);
	
	public List<EventConfigDto> getInstance(List<EventConfig> eventConfigs);
}
