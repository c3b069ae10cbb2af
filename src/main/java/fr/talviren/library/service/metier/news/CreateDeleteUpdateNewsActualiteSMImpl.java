/*
 * Removes NewsItemActualite rows through the protected repository, which a subclass assigns. Each
 * removal is a delete by id run inside an ORMLite transaction on the repository's connection
 * source.
 */
package fr.talviren.library.service.metier.news;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.repository.news.NewsItemActualiteRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateNewsActualiteSMImpl
    implements CreateDeleteUpdateNewsActualiteSM
{

    protected NewsItemActualiteRepository newsItemActualiteRepository;

    @Override
    public void create(NewsItemActualite actualite) {

    }

    @Override
    public void update(NewsItemActualite actualite) {
    }

    @Override
    public void delete(final NewsItemActualite newsItemActualite) {

        try {
            
            TransactionManager.callInTransaction(this.newsItemActualiteRepository.getConnectionSource(),
                  new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                                                
                        // Only the item's id is passed to the repository, so the other fields of
                        // the argument play no part in which row is removed.
                        newsItemActualiteRepository.delete(newsItemActualite.getId());

                        return null;
                    }
                  });
            
          } catch (SQLException e) {
            // A failed delete is rolled back, logged at info level and swallowed, so the method
            // returns normally whether or not the row was removed.
            Log.i("CreateDeleteUpdateProgramDetailSMImpl", "error =" + e);
          }
    }

}
