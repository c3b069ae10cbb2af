/*
 * Writes BroadcastDetail records through a BroadcastRepository, running each update or delete
 * inside an ORMLite transaction opened on that repository's own connection source. The repository
 * field must be assigned before update or delete runs; a subclass fills it from a shared
 * repository instance. A SQLException from the transaction reaches callers as TechnicalException,
 * which must be unchecked because neither method declares it.
 */
package fr.talviren.library.service.metier.broadcast;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.repository.broadcast.BroadcastRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Implementation CreateDeleteUpdateBroadcastSM.
 *
 */
public class CreateDeleteUpdateBroadcastSMImpl implements CreateDeleteUpdateBroadcastSM {

    /** broadcastRepository. */
    protected BroadcastRepository broadcastRepository;


    @Override
    public void create(BroadcastDetail broadcastDetail) {
        // Ne rien faire
    }

    @Override
    public void update(final BroadcastDetail broadcastDetail) {
        try {
            // callInTransaction commits when call returns normally and rolls back if it throws.
            // The parameter is final so that the anonymous Callable can capture it.
            TransactionManager.callInTransaction(this.broadcastRepository
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    broadcastRepository.update(broadcastDetail);
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public void delete(final BroadcastDetail broadcastDetail) {
        try {
            TransactionManager.callInTransaction(this.broadcastRepository
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Only the identifier is passed, so the row is removed by key and the other
                    // fields of broadcastDetail play no part.
                    broadcastRepository.delete(broadcastDetail.getId());
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
