/*
 * Repository for NewsItemByCategory rows. Besides the inherited common operations, it can delete
 * or list every row whose idcategory column equals a given category identifier. Both methods build
 * their filter with ORMLite and rethrow any failure as a RuntimeException.
 */
package fr.talviren.library.repository.news;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

import java.util.List;

/**
 * Repository pour l'entity
 * {@link NewsItemByCategory}
 */
public class NewsItemByCategoryRepositoryImpl extends AbstractCommunRepository<NewsItemByCategory, Long> implements
		NewsItemByCategoryRepository {

	private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

	/**
	 * Set by the generated subclass before initialize.
	 */
	protected Context context;

	/**
	 * initDatabase comes first because the following lookup reads databaseHelper; an existing DAO
	 * is reused.
	 */
	void initialize() {
		initDatabase(context);
		if (abstractRunTimeExceptionDao == null) {
			abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(NewsItemByCategory.class);
		}
	}

	@Override
	public void deleteAllFromCategory(String idcategory) {
		try {
			// Removes every row for the category in one statement; if no row matches, nothing is
			// deleted.
			DeleteBuilder<NewsItemByCategory,Long> builder = abstractRunTimeExceptionDao.deleteBuilder();
			builder.where().eq("idcategory", idcategory);
			builder.delete();
			
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * For example, a call with a category identifier returns all stored rows having that
	 * idcategory, or an empty list when none exist.
	 */
	@Override
	public List<NewsItemByCategory> getAllFromCategory(String idcategory) {
		try {
			QueryBuilder<NewsItemByCategory, Long> queryBuilder = abstractRunTimeExceptionDao.queryBuilder();
			queryBuilder.where().eq("idcategory", idcategory);
			List<NewsItemByCategory> list = queryBuilder.query();

			return list;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
