/*
 * Service-layer write operations for NewsItemUne objects, using a NewsItemUneRepository that a
 * subclass must assign before any call. Deletion removes the item by its id inside a database
 * transaction opened on that repository's connection source, and a SQL failure is only logged.
 */
package fr.talviren.library.service.metier.news;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.repository.news.NewsItemUneRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * The Class CreateDeleteUpdateNewsUneSMImpl.
 */
public class CreateDeleteUpdateNewsUneSMImpl implements CreateDeleteUpdateNewsUneSM {

    /**
     * The news item repository.
     */
    protected NewsItemUneRepository newsItemUneRepository;

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM#create(java
     * .lang.Object)
     */
    @Override
    public void create(NewsItemUne obj) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM#update(java
     * .lang.Object)
     */
    @Override
    public void update(NewsItemUne obj) {

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * fr.talviren.library.service.metier.commun.CreateUpdateDeleteSM#delete(java
     * .lang.Object)
     */
    @Override
    public void delete(NewsItemUne newsItemUne) {
        try {
            // ORMLite commits when the callable returns and rolls back when it throws, so the
            // delete is applied fully or not at all.
            TransactionManager.callInTransaction(newsItemUneRepository
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // The object must be non-null and carry its id, since only that id is sent to
                    // the repository.
                    newsItemUneRepository.delete(newsItemUne.getId());

                    // Callable<Void> must return something, and null is the only Void value.
                    return null;
                }
            });
        } catch (SQLException e) {
            // The SQLException is logged at info level and not rethrown, so delete returns
            // normally even when the transaction failed.
            Log.i("CreateDeleteUpdateProgramDetailSMImpl", "error ="
                    + e);
        }
    }

}
