/*
 * Reads EventConfig records by handing each query straight to an EventConfigRepository and
 * returning its result unchanged, with no caching or transaction. The repository field must be
 * assigned before any method is called.
 */
package fr.talviren.library.service.metier.configuration;

import fr.talviren.library.donnee.domainobject.configuration.EventConfig;
import fr.talviren.library.repository.configuration.EventConfigRepository;

import java.util.List;
import java.util.Map;

/**
 * Implementation RetrieveEventConfigSM.
 *
 */
public class RetrieveEventConfigSMImpl implements RetrieveEventConfigSM {

    /** eventConfigRepository. */
    protected EventConfigRepository eventConfigRepository;

    @Override
    public List<EventConfig> findAll() {
        return eventConfigRepository.findAll();
    }

    @Override
    public List<EventConfig> findAllPagination(int page, int nombreElementParPage) {
        // The page number and page size are forwarded as given, so the repository decides how they
        // map to rows.
        return eventConfigRepository.findAllPagination(page, nombreElementParPage);
    }

    @Override
    public EventConfig findById(Long id) {
        return eventConfigRepository.findById(id);
    }

    @Override
    public List<EventConfig> findAllByCriteria(Map<String, Object> parameters) {
        return eventConfigRepository.findAllByCriteria(parameters);
    }
}
