/*
 * Deletes NewsItemMostRead rows by id through the protected repository, which a subclass assigns.
 * Each call is wrapped in an ORMLite transaction on the repository's connection source.
 */
package fr.talviren.library.service.metier.news;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.repository.news.NewsItemMostReadRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateNewsMostReadSMImpl
    implements CreateDeleteUpdateNewsMostReadSM
{

    protected NewsItemMostReadRepository newsItemMostReadRepository;

    @Override
    public void create(NewsItemMostRead read) {

    }

    @Override
    public void update(NewsItemMostRead read) {
    }

    @Override
    public void delete(final NewsItemMostRead newsItemMostRead) {
        try {

            TransactionManager.callInTransaction(
                    this.newsItemMostReadRepository.getConnectionSource(), new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {

                            // Only the id reaches the repository, so it alone decides which row is
                            // removed.
                            newsItemMostReadRepository.delete(newsItemMostRead.getId());

                            return null;
                        }
                    });

        } catch (SQLException e) {
            // On failure the transaction is rolled back and the error is logged at info level, and
            // the method still returns normally.
            Log.i("CreateDeleteUpdateProgramDetailSMImpl", "error =" + e);
        }
    }

}
