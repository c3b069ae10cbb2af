/*
 * Read service for NewsItemMostCommented objects that sends list queries to a
 * NewsItemMostCommentedRepository. A subclass must assign that repository before any method is
 * called.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemMostCommented;
import fr.talviren.library.repository.news.NewsItemMostCommentedRepository;

import java.util.List;
import java.util.Map;

/**
 * The Class RetrieveNewsMostCommentedSMImpl.
 */
public class RetrieveNewsMostCommentedSMImpl implements RetrieveNewsMostCommentedSM {

    /**
     * The news item most commented repository.
     */
    protected NewsItemMostCommentedRepository newsItemMostCommentedRepository;

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAll()
     */
    @Override
    public List<NewsItemMostCommented> findAll() {
        // Gives back exactly the list the repository returns, with no sorting or copying here; an
        // unset field makes this throw NullPointerException.
        return newsItemMostCommentedRepository.findAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAllPagination
     * (int, int)
     */
    @Override
    public List<NewsItemMostCommented> findAllPagination(int first, int max) {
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
    public NewsItemMostCommented findById(Long id) {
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
    public List<NewsItemMostCommented> findAllByCriteria(Map<String, Object> map) {
        return null;
    }

}
