/*
 * Reads BroadcastDetail records by handing each query straight to a BroadcastRepository and
 * returning the result unchanged, with no caching or transaction. The repository field must be
 * assigned before any method is called.
 */
package fr.talviren.library.service.metier.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.repository.broadcast.BroadcastRepository;

import java.util.List;
import java.util.Map;

/**
 * Implementation RetrieveBroadcastSM.
 *
 */
public class RetrieveBroadcastSMImpl implements RetrieveBroadcastSM {

    /** broadcastRepository. */
    protected BroadcastRepository broadcastRepository;

    @Override
    public List<BroadcastDetail> findAll() {
        return broadcastRepository.findAll();
    }

    @Override
    public List<BroadcastDetail> findAllPagination(int firstResult, int maxResults) {
        // Both arguments are passed through as given, so the repository alone decides which slice
        // they select.
        return broadcastRepository.findAllPagination(firstResult, maxResults);
    }

    @Override
    public BroadcastDetail findById(Long id) {
        return broadcastRepository.findById(id);
    }

    @Override
    public List<BroadcastDetail> findAllByCriteria(Map<String, Object> parameters) {
        return broadcastRepository.findAllByCriteria(parameters);
    }
}
