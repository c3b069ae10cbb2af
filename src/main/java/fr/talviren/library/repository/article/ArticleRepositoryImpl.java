/*
 * Provides ORMLite-backed storage for ArticleDetail rows on Android. initialize opens the database
 * through the inherited initDatabase with the context field, then binds the shared DAO field, and
 * both query methods run through that DAO afterwards. The context field must be set before
 * initialize is called, as the generated subclass does. SQL failures are rethrown as unchecked
 * RuntimeException.
 */
package fr.talviren.library.repository.article;

import android.content.Context;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import fr.talviren.library.donnee.domainobject.article.ArticleDetail;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class ArticleRepositoryImpl extends AbstractCommunRepository<ArticleDetail, Long> implements ArticleRepository {

    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    /**
     * Result column types for the raw query's two columns, MAX(modification_time) and COUNT(1), so
     * each row comes back as two Long values.
     */
    private static final DataType[] types = { DataType.LONG, DataType.LONG };

    protected Context context;

    void initialize() {
        initDatabase(context);
        // An already bound DAO is kept, so calling initialize again does not fetch a second one.
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(ArticleDetail.class);
        }
    }

    @Override
    public void deleteByIdentifier(String identifier) {
        try {
            DeleteBuilder<ArticleDetail, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
            Where<ArticleDetail, Long> where = deleteBuilder.where();

            where.eq("identifiant", identifier);
            // Removes every row whose identifiant column equals the argument, not only the first
            // match.
            deleteBuilder.delete();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public Date getLastModifiedDate(List<String> entityIds) {
        Date result = null;
        // A null or empty list skips the query entirely and yields null.
        if (entityIds != null && entityIds.size() != 0) {
            String identifiant = "identifiant";
            StringBuilder sb = new StringBuilder();
            sb.append("SELECT MAX(modification_time),COUNT(1) FROM articledetail ");
            sb.append("  WHERE ").append(identifiant).append(" IN (");

            // Emits one placeholder per id, e.g. three ids give IN (?,?,?), so the ids are bound
            // as parameters rather than spliced into the SQL.
            for (int i = 0; i < entityIds.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append('?');
            }

            sb.append(")");
            try {

                GenericRawResults<Object[]> rawResults = abstractRunTimeExceptionDao.queryRaw(sb.toString(), types,
                        entityIds.toArray(new String[entityIds.size()]));
                List<Object[]> results = rawResults.getResults();
                Object[] resultArray = results.get(0);
                // COUNT(1) is the number of matching rows; MAX gives SQL NULL when no row matches,
                // which arrives here as a null Long.
                long count = (Long) resultArray[1];
                Long lastUpdated = (Long) resultArray[0];
                if (lastUpdated == null) {
                    // No matching row at all means there is no date to report.
                    return null;
                }
                rawResults.close();
                // Only valid when every requested entity is present
                if (count != entityIds.size()) {
                    return null;
                }
                // modification_time is read as seconds, so a stored 1000 becomes a Date 1,000,000
                // ms after the epoch.
                result = new Date(lastUpdated * 1000);

            } catch (SQLException e) {
                throw new RuntimeException(e);
            }
        }

        return result;
    }
}
