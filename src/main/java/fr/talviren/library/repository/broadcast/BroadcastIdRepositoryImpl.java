/*
 * Implements BroadcastId storage over ORMLite. initialize opens the database via the inherited
 * initDatabase with the context field and binds the shared DAO if it is not bound yet.
 * deleteByProgramId then runs a filtered delete through that DAO and wraps any failure in a
 * RuntimeException.
 */
package fr.talviren.library.repository.broadcast;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastId;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

public class BroadcastIdRepositoryImpl extends AbstractCommunRepository<BroadcastId, Long> implements BroadcastIdRepository {
    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    protected Context context;

    void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(BroadcastId.class);
        }
    }

    @Override
    public void deleteByProgramId(String programId) {
        try {
            DeleteBuilder<BroadcastId, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
            Where<BroadcastId, Long> where = deleteBuilder.where();

            where.eq("program_id", programId);
            // Removes all rows whose program_id equals the argument; an unmatched id deletes
            // nothing.
            deleteBuilder.delete();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
