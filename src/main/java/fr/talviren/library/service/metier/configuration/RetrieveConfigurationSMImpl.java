/*
 * Reads ConfigTalviRen records through ConfigurationRepository. findAll, findAllPagination and
 * findById return the repository's result unchanged, with no caching or transaction. The
 * repository and factory fields must be assigned before use; a subclass fills them from shared
 * instances.
 */
package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.contrainte.factory.dto.configuration.ConfigurationDtoFactory;
import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.repository.configuration.ConfigurationRepository;

import java.util.List;
import java.util.Map;

/**
 * Implementation RetrieveConfigurationSM.
 *
 */
public class RetrieveConfigurationSMImpl implements RetrieveConfigurationSM {

    /** configurationRepository. */
    protected ConfigurationRepository configurationRepository;

    /** configurationDtoFactory. */
    protected ConfigurationDtoFactory configurationDtoFactory;

    @Override
    public List<ConfigTalviRen> findAll() {
        return configurationRepository.findAll();
    }

    @Override
    public List<ConfigTalviRen> findAllPagination(int page, int nombreElementParPage) {
        // The page number and page size are forwarded as given, so the repository decides how they
        // map to rows.
        return configurationRepository.findAllPagination(page, nombreElementParPage);
    }

    @Override
    public ConfigTalviRen findById(Long id) {
        return configurationRepository.findById(id);
    }

    @Override
    public List<ConfigTalviRen> findAllByCriteria(Map<String, Object> parameters) {
        return null;
    }
}
