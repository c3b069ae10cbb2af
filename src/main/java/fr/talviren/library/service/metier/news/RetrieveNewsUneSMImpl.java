/*
 * Read service for NewsItemUne objects that forwards list queries to a NewsItemUneRepository. A
 * subclass must assign that repository; the delete service for the same type uses a repository of
 * the same type.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemUne;
import fr.talviren.library.repository.news.NewsItemUneRepository;

import java.util.List;
import java.util.Map;

/**
 * The Class RetrieveNewsUneSMImpl.
 */
public class RetrieveNewsUneSMImpl implements RetrieveNewsUneSM {

    /**
     * The news item une repository.
     */
    protected NewsItemUneRepository newsItemUneRepository;

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAll()
     */
    @Override
    public List<NewsItemUne> findAll() {
        // Returns the repository's list as is; the field must be set first, or this throws
        // NullPointerException.
        return newsItemUneRepository.findAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAllPagination
     * (int, int)
     */
    @Override
    public List<NewsItemUne> findAllPagination(int first, int max) {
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
    public NewsItemUne findById(Long id) {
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
    public List<NewsItemUne> findAllByCriteria(Map<String, Object> map) {
        return null;
    }

}
