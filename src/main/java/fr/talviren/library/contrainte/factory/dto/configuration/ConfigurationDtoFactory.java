/*
 * Declares how ConfigTalviRenDto objects are obtained: either blank or copied from a
 * ConfigTalviRen domain object.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;

public interface ConfigurationDtoFactory {
	
	public ConfigTalviRenDto getInstance();
	
	public ConfigTalviRenDto getInstance(ConfigTalviRen config);

}
