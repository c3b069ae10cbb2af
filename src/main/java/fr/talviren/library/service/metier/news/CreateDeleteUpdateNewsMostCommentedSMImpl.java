/*
 * Deletes NewsItemMostCommented rows through the protected repository, which a subclass assigns.
 * Each delete by id runs inside its own ORMLite transaction on that repository's connection
 * source.
 */
package fr.talviren.library.service.metier.news;

import android.util.Log;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.repository.news.NewsItemMostCommentedRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateNewsMostCommentedSMImpl
    implements CreateDeleteUpdateNewsMostCommentedSM
{

    protected NewsItemMostCommentedRepository newsItemMostCommentedRepository;

    @Override
    public void create(NewsItemMostCommented commented) {
    }

    @Override
    public void update(NewsItemMostCommented commented) {
    }

    @Override
    public void delete(final NewsItemMostCommented newsItemMostCommented) {

        try {

            TransactionManager.callInTransaction(
                    this.newsItemMostCommentedRepository.getConnectionSource(), new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {

                            // Only the item's id is handed over, so no other field of the argument
                            // affects which row is deleted.
                            newsItemMostCommentedRepository.delete(newsItemMostCommented.getId());

                            return null;
                        }
                    });

        } catch (SQLException e) {
            // An SQL failure rolls the transaction back and is only logged at info level, so the
            // caller returns normally.
            Log.i("CreateDeleteUpdateProgramDetailSMImpl", "error =" + e);
        }

    }

}
