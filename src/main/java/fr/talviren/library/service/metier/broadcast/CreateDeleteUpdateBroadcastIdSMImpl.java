/*
 * Writes BroadcastId records through a BroadcastIdRepository, running each update or delete inside
 * an ORMLite transaction opened on that repository's own connection source. The repository field
 * must be assigned before update or delete runs; a subclass fills it from a shared repository
 * instance. A SQLException from the transaction reaches callers as TechnicalException, which must
 * be unchecked because neither method declares it.
 */
package fr.talviren.library.service.metier.broadcast;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.repository.broadcast.BroadcastIdRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Implementation CreateDeleteUpdateBroadcastIdSM.
 *
 */
public class CreateDeleteUpdateBroadcastIdSMImpl implements CreateDeleteUpdateBroadcastIdSM {

    /** broadcastIdRepository. */
    protected BroadcastIdRepository broadcastIdRepository;


    @Override
    public void create(BroadcastId broadcastId) {
        // Ne rien faire
    }

    @Override
    public void update(final BroadcastId broadcastId) {
        try {
            // callInTransaction commits when call returns normally and rolls back if it throws.
            // The parameter is final so that the anonymous Callable can capture it.
            TransactionManager.callInTransaction(this.broadcastIdRepository
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    broadcastIdRepository.update(broadcastId);
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public void delete(final BroadcastId broadcastId) {
        try {
            TransactionManager.callInTransaction(this.broadcastIdRepository
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Only the identifier is passed, so the row is removed by key and the other
                    // fields of broadcastId play no part.
                    broadcastIdRepository.delete(broadcastId.getId());
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
