/*
 * Gives database access to PodcastInfo rows through the inherited ORMLite runtime-exception DAO.
 * initialize() calls initDatabase with the context field, then fetches the DAO for PodcastInfo.
 * deleteAllByProgramIdentifier filters on the identifiant_programme column.
 */
package fr.talviren.library.repository.programmes;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;

import fr.talviren.library.donnee.domainobject.programmes.PodcastInfo;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

/**
 * Accès à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo}
 */
public class PodcastInfoRepositoryImpl extends AbstractCommunRepository<PodcastInfo, Long> implements
    PodcastInfoRepository {
    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    /**
     * The subclass PodcastInfoRepositoryImpl_ fills this before initialize() reads it.
     */
    protected Context context;

    void initialize() {
        initDatabase(context);
        // The lookup only happens while no DAO is set yet.
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(PodcastInfo.class);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteAllByProgramIdentifier(final String program) {
        try {
            DeleteBuilder<PodcastInfo, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
            deleteBuilder.where().eq("identifiant_programme", program);
            deleteBuilder.delete();
        } catch (Exception e) {
            // Any exception from building or running the delete reaches the caller wrapped as a
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
