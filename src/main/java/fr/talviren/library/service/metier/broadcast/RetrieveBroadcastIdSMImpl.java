/*
 * Reads BroadcastId records by handing each query straight to a BroadcastIdRepository and
 * returning the result unchanged, with no caching or transaction. The repository field must be
 * assigned before any method is called.
 */
package fr.talviren.library.service.metier.broadcast;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.repository.broadcast.BroadcastIdRepository;

import java.util.List;
import java.util.Map;

/**
 * Implementation RetrieveBroadcastIdSM.
 *
 */
public class RetrieveBroadcastIdSMImpl implements RetrieveBroadcastIdSM {

    /** broadcastIdRepository. */
    protected BroadcastIdRepository broadcastIdRepository;

    @Override
    public List<BroadcastId> findAll() {
        return broadcastIdRepository.findAll();
    }

    @Override
    public List<BroadcastId> findAllPagination(int firstResult, int maxResults) {
        // Both arguments are passed through as given, so the repository alone decides which slice
        // they select.
        return broadcastIdRepository.findAllPagination(firstResult, maxResults);
    }

    @Override
    public BroadcastId findById(Long id) {
        return broadcastIdRepository.findById(id);
    }

    @Override
    public List<BroadcastId> findAllByCriteria(Map<String, Object> parameters) {
        return broadcastIdRepository.findAllByCriteria(parameters);
    }
}
