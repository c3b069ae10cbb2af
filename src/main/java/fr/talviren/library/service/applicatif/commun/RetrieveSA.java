package fr.talviren.library.service.applicatif.commun;

import java.util.List;
import java.util.Map;

/**
 * Generic read operations for type C identified by a key of type K.
 */
public interface RetrieveSA<C, K> {

    /**
     * Find all object
     */
    List<C> findAll();

    /**
     * Each map entry is a criterion name and the value it must match.
     */
    List<C> findAllByCriteria(final Map<String, Object> map);

    /**
     * firstResult is the offset of the first row and maxResults the page size.
     */
    List<C> findAllPagination(final int firstResult, final int maxResults);

    /**
     * find detail
     * 
     * @return the object detail
     */
    C findById(final K key);

}
