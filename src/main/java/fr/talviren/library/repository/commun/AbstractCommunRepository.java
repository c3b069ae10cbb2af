/*
 * Implements CommunRepository over an ORMLite RuntimeExceptionDao, so each operation is one DAO
 * call and SQL errors surface as unchecked exceptions. A subclass must call initDatabase and
 * assign abstractRunTimeExceptionDao before any other method runs. Until then both fields are
 * null, and every method throws NullPointerException. deleteAll and findAllPagination still meet
 * the checked SQLException and wrap it in TechnicalException.
 */
package fr.talviren.library.repository.commun;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;

import fr.talviren.library.commun.exception.TechnicalException;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * The common storage work over an ORMLite DAO. A subclass opens the database with
 * {@link #initDatabase(Context)} and sets {@link #abstractRunTimeExceptionDao} to its type's DAO.
 */
public abstract class AbstractCommunRepository<T, K> implements CommunRepository<T, K> {

    /**
     * Null until initDatabase runs; getConnectionSource reads through it.
     */
    protected DatabaseHelper databaseHelper;

    protected RuntimeExceptionDao<T, K> abstractRunTimeExceptionDao;

    /** Opens the program's database, once for the repository. */
    protected void initDatabase(Context context) {
        // The null check makes repeated calls reuse the first helper instead of asking
        // OpenHelperManager for another.
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        }
    }

    @Override
    public RuntimeExceptionDao<T, K> getDao() {
        return abstractRunTimeExceptionDao;
    }

    @Override
    public ConnectionSource getConnectionSource() {
        return databaseHelper.getConnectionSource();
    }

    @Override
    public void insert(T object) {
        // Uses createOrUpdate, so inserting an object whose id already exists updates that row
        // instead of failing.
        abstractRunTimeExceptionDao.createOrUpdate(object);
    }

    @Override
    public void insertBatch(List<T> objects) {
        // One createOrUpdate per element, with no transaction of its own. An empty list writes
        // nothing. If a call fails midway, the earlier elements stay written unless the caller
        // runs the batch inside a transaction on getConnectionSource.
        for (T object : objects) {
            abstractRunTimeExceptionDao.createOrUpdate(object);
        }
    }

    @Override
    public void update(T object) {
        abstractRunTimeExceptionDao.update(object);
    }

    @Override
    public void delete(K id) {
        abstractRunTimeExceptionDao.deleteById(id);
    }

    @Override
    public void deleteAll() {
        try {
            // A delete builder with no where clause removes every row of the table.
            abstractRunTimeExceptionDao.deleteBuilder().delete();
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }

    @Override
    public T findById(K id) {
        return abstractRunTimeExceptionDao.queryForId(id);
    }

    @Override
    public List<T> findAll() {
        return abstractRunTimeExceptionDao.queryForAll();
    }

    @Override
    public List<T> findAllByCriteria(Map<String, Object> criteria) {
        return abstractRunTimeExceptionDao.queryForFieldValuesArgs(criteria);
    }

    @Override
    public List<T> findAllPagination(int firstResult, int maxResults) {
        try {
            QueryBuilder<T, K> builder = abstractRunTimeExceptionDao.queryBuilder();
            // No orderBy is set, so pages follow whatever order the database returns. With
            // firstResult 20 and maxResults 10, the query skips 20 rows and returns at most the
            // next 10.
            builder.offset((long) firstResult).limit((long) maxResults);
            return builder.query();
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
