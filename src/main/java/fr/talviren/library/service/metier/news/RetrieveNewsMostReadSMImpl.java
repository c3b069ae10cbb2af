/*
 * Read service for NewsItemMostRead objects that forwards list queries to a
 * NewsItemMostReadRepository. A subclass has to assign that repository before any query runs.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostRead;
import fr.talviren.library.repository.news.NewsItemMostReadRepository;

import java.util.List;
import java.util.Map;

/**
 * The Class RetrieveNewsMostReadSMImpl.
 */
public class RetrieveNewsMostReadSMImpl implements RetrieveNewsMostReadSM {

    /**
     * The news item most read repository.
     */
    protected NewsItemMostReadRepository newsItemMostReadRepository;

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAll()
     */
    @Override
    public List<NewsItemMostRead> findAll() {
        // Returns the repository's list without changing it; if the field is still null, this
        // throws NullPointerException.
        return newsItemMostReadRepository.findAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAllPagination
     * (int, int)
     */
    @Override
    public List<NewsItemMostRead> findAllPagination(int first, int max) {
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
    public NewsItemMostRead findById(Long id) {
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
    public List<NewsItemMostRead> findAllByCriteria(Map<String, Object> map) {
        return null;
    }

}
