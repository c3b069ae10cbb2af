/*
 * Removes NewsItemByCategory rows by id inside an ORMLite transaction on the connection source of
 * the protected repository. A subclass must assign that repository before delete is called.
 */
package fr.talviren.library.service.metier.news;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.repository.news.NewsItemByCategoryRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateNewsByCategorySMImpl
    implements CreateDeleteUpdateNewsByCategorySM
{

    protected NewsItemByCategoryRepository newsItemByCategoryRepository;

    @Override
    public void create(NewsItemByCategory category) {

    }

    @Override
    public void update(NewsItemByCategory category) {
    }

    @Override
    public void delete(final NewsItemByCategory newsItemByCategory) {

        try {

            TransactionManager.callInTransaction(
                    this.newsItemByCategoryRepository.getConnectionSource(), new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {

                            // Only getId is used, so the row removed is chosen by the item's id
                            // alone.
                            newsItemByCategoryRepository.delete(newsItemByCategory.getId());

                            return null;
                        }
                    });

        } catch (SQLException e) {
            // On failure the transaction is rolled back and the error is logged at info level
            // without being rethrown, so the method returns normally.
            Log.i("CreateDeleteUpdateProgramDetailSMImpl", "error =" + e);
        }
    }

}
