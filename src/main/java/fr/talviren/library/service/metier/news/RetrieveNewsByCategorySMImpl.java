/*
 * Read service for NewsItemByCategory objects backed by a NewsItemByCategoryRepository that a
 * subclass assigns. Each method passes its arguments unchanged to the repository and returns its
 * result as is, so paging, lookup and filtering rules all live there.
 */
package fr.talviren.library.service.metier.news;

import fr.talviren.library.donnee.domainobject.news.NewsItemByCategory;
import fr.talviren.library.repository.news.NewsItemByCategoryRepository;

import java.util.List;
import java.util.Map;

/**
 * The Class RetrieveNewsByCategorySMImpl.
 */
public class RetrieveNewsByCategorySMImpl implements RetrieveNewsByCategorySM {

    /**
     * The news item by category repository.
     */
    protected NewsItemByCategoryRepository newsItemByCategoryRepository;

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAll()
     */
    @Override
    public List<NewsItemByCategory> findAll() {
        return newsItemByCategoryRepository.findAll();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAllPagination
     * (int, int)
     */
    @Override
    public List<NewsItemByCategory> findAllPagination(int page, int max) {
        // The first argument becomes the repository's page parameter unchanged; how pages map to
        // rows is decided there.
        return newsItemByCategoryRepository.findAllPagination(page, max);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findById(java.
     * lang.Object)
     */
    @Override
    public NewsItemByCategory findById(Long id) {
        // No null or range check is made here; a missing id gives whatever the repository returns.
        return newsItemByCategoryRepository.findById(id);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * fr.talviren.library.service.metier.commun.RetrieveSM#findAllByCriteria
     * (java.util.Map)
     */
    @Override
    public List<NewsItemByCategory> findAllByCriteria(Map<String, Object> criteria) {
        // The map goes through untouched, so its keys must be names the repository understands.
        return newsItemByCategoryRepository.findAllByCriteria(criteria);
    }

}
