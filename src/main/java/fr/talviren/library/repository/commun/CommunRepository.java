/*
 * Declares the storage operations for one stored type T keyed by K: single and batch writes,
 * update, deletion by id or of everything, and lookups by id, by column values or by page. It also
 * exposes the DAO and the connection source, so callers can run raw statements or transactions
 * beyond these operations.
 */
package fr.talviren.library.repository.commun;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;
import java.util.Map;

/**
 * Storage of one kind of domain object in the program's database.
 *
 * @param <T> the stored type
 * @param <K> the type of its id
 */
public interface CommunRepository<T, K> {

    /** The database connection, for the transactions of the business services. */
    ConnectionSource getConnectionSource();

    /** The DAO of the stored type, for raw statements. */
    RuntimeExceptionDao<T, K> getDao();

    /**
     * In AbstractCommunRepository this creates or updates, so an existing id is overwritten rather
     * than rejected.
     */
    void insert(T object);

    void insertBatch(List<T> objects);

    void update(T object);

    void delete(K id);

    void deleteAll();

    T findById(K id);

    List<T> findAll();

    /** The objects whose columns (the map's keys) hold the map's values. */
    List<T> findAllByCriteria(Map<String, Object> criteria);

    /** At most maxResults objects, from the firstResult-th one. */
    List<T> findAllPagination(int firstResult, int maxResults);
}
