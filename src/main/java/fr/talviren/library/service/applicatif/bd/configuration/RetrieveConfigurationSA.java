/*
 * Declares the configuration read service: the generic RetrieveSA lookups for ConfigTalviRenDto by
 * Long id, plus a category listing and a way to get the latest configuration.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.service.applicatif.commun.RetrieveSA;

import java.util.List;

public interface RetrieveConfigurationSA extends RetrieveSA<ConfigTalviRenDto, Long> {

	List<CategoryDto> listerRubrique();

	/**
	 * @return La dernière configuration talviren
	 */
	ConfigTalviRenDto getLastconfiguration();

}
