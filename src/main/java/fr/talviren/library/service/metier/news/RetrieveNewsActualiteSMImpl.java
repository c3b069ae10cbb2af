/*
 * Read service for NewsItemActualite objects that passes queries to a NewsItemActualiteRepository.
 * A subclass must assign that repository before any query is made.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemActualite;
import fr.talviren.library.repository.news.NewsItemActualiteRepository;

import java.util.List;
import java.util.Map;

/**
 * The Class RetrieveNewsActualiteSMImpl.
 */
public class RetrieveNewsActualiteSMImpl implements RetrieveNewsActualiteSM {

	/**
	 * The news item repository.
	 */
	protected NewsItemActualiteRepository newsItemActualiteRepository;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.talviren.library.service.metier.commun.RetrieveSM#findAll()
	 */
	@Override
	public List<NewsItemActualite> findAll() {
		// Returns the repository's list as is, with no filtering or copying here; if the field was
		// never set, this throws NullPointerException.
		return newsItemActualiteRepository.findAll();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.talviren.library.service.metier.commun.RetrieveSM#findAllPagination
	 * (int, int)
	 */
	@Override
	public List<NewsItemActualite> findAllPagination(int first, int max) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.talviren.library.service.metier.commun.RetrieveSM#findById(java.
	 * lang.Object)
	 */
	@Override
	public NewsItemActualite findById(Long id) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * fr.talviren.library.service.metier.commun.RetrieveSM#findAllByCriteria
	 * (java.util.Map)
	 */
	@Override
	public List<NewsItemActualite> findAllByCriteria(Map<String, Object> map) {
		return null;
	}

}
