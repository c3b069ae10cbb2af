/*
 * Writes article changes through ArticleRepository, running each update or delete inside an
 * ORMLite transaction on the repository's own connection source. A SQLException raised by the
 * transaction is rethrown as the unchecked TechnicalException.
 */
package fr.talviren.library.service.metier.article;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.repository.article.ArticleRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

public class CreateDeleteUpdateArticleSMImpl implements CreateDeleteUpdateArticleSM {

    protected ArticleRepository articleRepository;

    @Override
    public void create(ArticleDetail article) {

    }

    @Override
    public void update(final ArticleDetail articleDetail) {

        try {
            // callInTransaction commits when call returns and rolls back if it throws, so a failed
            // update leaves the table unchanged.
            TransactionManager.callInTransaction(articleRepository.getConnectionSource(),
                    new Callable<Void>() {
                        public Void call() throws Exception {
                            // Update is done as a transaction
                            articleRepository.update(articleDetail);
                            return null;
                        }
                    });

        } catch (SQLException e) {
            throw new TechnicalException(e);
        }

    }

    @Override
    public void delete(final ArticleDetail articleDetail) {

        try {
            TransactionManager.callInTransaction(articleRepository.getConnectionSource(),
                    new Callable<Void>() {
                        public Void call() throws Exception {
                            // Deletes by id only, so the other fields of articleDetail are never
                            // read, but it must not be null.
                            articleRepository.delete(articleDetail.getId());
                            return null;
                        }
                    });

        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }

}
