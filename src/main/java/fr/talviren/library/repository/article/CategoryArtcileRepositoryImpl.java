/*
 * Implements CategoryArticle storage over ORMLite. initialize opens the database via the inherited
 * initDatabase using the context field, then binds the shared DAO only if it is still unset.
 * deleteAllFromArticle builds a filtered delete through that DAO, and any exception from building
 * or running it is rethrown as a RuntimeException.
 */
package fr.talviren.library.repository.article;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import fr.talviren.library.donnee.domainobject.article.CategoryArticle;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

public class CategoryArtcileRepositoryImpl extends AbstractCommunRepository<CategoryArticle, Long> implements
        CategoryArtcileRepository {
    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    protected Context context;

    void initialize() {
        initDatabase(context);
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(CategoryArticle.class);
        }
    }

    @Override
    public void deleteAllFromArticle(String articleIdentifier) {
        try {
            DeleteBuilder<CategoryArticle, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
            Where<CategoryArticle, Long> where = deleteBuilder.where();

            where.eq("id_article", articleIdentifier);
            // Deletes every CategoryArticle whose id_article column equals the given article
            // identifier, so none, one or many rows may go.
            deleteBuilder.delete();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
