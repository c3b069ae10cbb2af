package fr.talviren.library.repository.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.repository.commun.CommunRepository;

import java.util.List;

/**
 * Repository pour l'entity
 * {@link NewsItemByCategory}
 * <p/>
 * Les services du repository sont implémentés dans
 * {@link NewsItemByCategoryRepositoryImpl}
 */
public interface NewsItemByCategoryRepository extends CommunRepository<NewsItemByCategory, Long> {
	/**
	 * Deletes every row whose idcategory column equals the given value.
	 */
	void deleteAllFromCategory (String idcategory);
	/**
	 * Returns the rows whose idcategory column equals the given value. The list is empty when
	 * nothing matches.
	 */
	List<NewsItemByCategory> getAllFromCategory(String idcategory);
}
