/*
 * Reads configurations and categories through two business services and turns them into DTOs with
 * two factories. The generic finders convert ConfigTalviRen objects one by one, and listerRubrique
 * converts categories while skipping nulls. getLastconfiguration builds on findAll and picks its
 * final entry. The four collaborators are protected fields that must be set before any call.
 */
package fr.talviren.library.service.applicatif.bd.configuration;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactory;
import fr.talviren.library.contrainte.factory.dto.configuration.ConfigurationDtoFactory;
import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.donnee.dto.wsresponse.configuration.CategoryDto;
import fr.talviren.library.donnee.dto.wsresponse.configuration.ConfigTalviRenDto;
import fr.talviren.library.service.metier.configuration.RetrieveCategorySM;
import fr.talviren.library.service.metier.configuration.RetrieveConfigurationSM;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RetrieveConfigurationSAImpl implements RetrieveConfigurationSA {

    // ========================
    // ATTRIBUTES
    // ========================

    protected RetrieveConfigurationSM retrieveConfigurationSM;

    /**
     * Used only by listerRubrique.
     */
    protected RetrieveCategorySM retrieveCategorySM;

    protected ConfigurationDtoFactory configurationDtoFactory;

    protected CategoryDtoFactory categoryDtoFactory;

    // ========================
    // METHODS
    // ========================

    @Override
    public List<ConfigTalviRenDto> findAll() {
        // Configurations are converted in the order the business service returns them, which
        // getLastconfiguration relies on to find the last one; a null list makes the loop throw.
        List<ConfigTalviRen> configTalviRenList = retrieveConfigurationSM.findAll();

        // Convert to DTO
        List<ConfigTalviRenDto> ConfigurationDtoList = new ArrayList<ConfigTalviRenDto>();
        for (ConfigTalviRen configTalviRen : configTalviRenList) {
            ConfigTalviRenDto configTalviRenDto = configurationDtoFactory.getInstance(configTalviRen);
            ConfigurationDtoList.add(configTalviRenDto);
        }
        return ConfigurationDtoList;
    }

    @Override
    public List<ConfigTalviRenDto> findAllPagination(int start, int limitSize) {
        // start and limitSize go straight to the business service; conversion is the same as in
        // findAll.
        List<ConfigTalviRen> configTalviRenList = retrieveConfigurationSM.findAllPagination(start, limitSize);

        // Convert to DTO
        List<ConfigTalviRenDto> ConfigurationDtoList = new ArrayList<ConfigTalviRenDto>();
        for (ConfigTalviRen configTalviRen : configTalviRenList) {
            ConfigTalviRenDto configTalviRenDto = configurationDtoFactory.getInstance(configTalviRen);
            ConfigurationDtoList.add(configTalviRenDto);
        }
        return ConfigurationDtoList;
    }

    @Override
    public ConfigTalviRenDto findById(Long id) {
        // The configuration is passed to the factory even when null.
        ConfigTalviRen configTalviRen = retrieveConfigurationSM.findById(id);
        // Convert to DTO
        ConfigTalviRenDto configTalviRenDto = configurationDtoFactory.getInstance(configTalviRen);
        return configTalviRenDto;
    }

    @Override
    public List<ConfigTalviRenDto> findAllByCriteria(Map<String, Object> map) {
        return null;
    }

    @Override
    public List<CategoryDto> listerRubrique() {
        // Mirrors RetrieveCategorySAImpl.findAll: a null list gives an empty result and null
        // categories are skipped, e.g. [a, null] yields one DTO.
        List<Category> categoryList = retrieveCategorySM.findAll();

        // Convert to DTO
        List<CategoryDto> categoryDtoList = new ArrayList<CategoryDto>();

        if (categoryList != null) {
            for (Category category : categoryList) {
                if (category != null) {
                    CategoryDto categoryDto = categoryDtoFactory.getInstance(category);
                    categoryDtoList.add(categoryDto);
                }
            }
        }

        return categoryDtoList;
    }

    @Override
    public ConfigTalviRenDto getLastconfiguration() {
        // Walks the whole list and keeps its last non-null element; an empty or null list returns
        // a fresh, empty ConfigTalviRenDto instead of null.
        List<ConfigTalviRenDto> listConfigRadio = findAll();
        ConfigTalviRenDto finalObject = new ConfigTalviRenDto();
        // null entries keep the previously found configuration
        if (listConfigRadio != null) {
            // For [c1, null, c2] the result is c2; for [c1, null] it stays c1, and for [null] it
            // is the empty DTO built above.
            for (ConfigTalviRenDto configTalviRenDto : listConfigRadio) {
                if (configTalviRenDto == null) {
                    configTalviRenDto = finalObject;
                }
                finalObject = configTalviRenDto;

            }
        }
        return finalObject;
    }
}
