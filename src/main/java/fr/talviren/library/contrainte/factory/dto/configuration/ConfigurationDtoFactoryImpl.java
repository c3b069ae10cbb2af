/*
 * Copies application configuration from a ConfigTalviRen into a ConfigTalviRenDto. It starts from
 * the blank instance of the no-argument method and maps each getter onto one setter.
 */
package fr.talviren.library.contrainte.factory.dto.configuration;

import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;

public class ConfigurationDtoFactoryImpl implements ConfigurationDtoFactory {

	@Override
	public ConfigTalviRenDto getInstance() {
		return new ConfigTalviRenDto();
	}

	@Override
	public ConfigTalviRenDto getInstance(ConfigTalviRen config) {
		ConfigTalviRenDto configDto = getInstance();
		
		// Names differ between the two sides: getUrl feeds the app-store URL, getNumber the
		// hotline number as text, and getTroisminProgramId the Tmin program id.
		configDto.setAppStoreurl(config.getUrl());
		configDto.setHotlinePhoneNo(String.valueOf(config.getNumber()));
		configDto.setCustomerServiceEmail(config.getCustomerServiceEmail());
		configDto.setTwitterName(config.getTwitterName());
		configDto.setImagePrefix(config.getImagePrefix());
		configDto.setTminProgramId(config.getTroisminProgramId());
		configDto.setTimeshiftAudioUrl(config.getTimeShiftAudioUrl());
		
		return configDto;
	}
}
