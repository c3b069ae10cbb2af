/*
 * Provides ORMLite storage for BroadcastDetail rows. initialize opens the database and binds the
 * shared DAO, after which lookup by program, deletion by identifier, the freshness query and the
 * favorite update all go through it. The context field has to be assigned before initialize runs.
 * The lookup, delete and freshness methods rethrow failures as RuntimeException.
 */
package fr.talviren.library.repository.broadcast;

import android.content.Context;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import fr.talviren.library.donnee.domainobject.broadcast.BroadcastDetail;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

public class BroadcastRepositoryImpl extends AbstractCommunRepository<BroadcastDetail, Long> implements BroadcastRepository {

    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    /**
     * Result column types for MAX(modification_time) and COUNT(1), so each raw row comes back as
     * two Long values.
     */
    private static final DataType[] types = { DataType.LONG, DataType.LONG };

    protected Context context;

    void initialize() {
        initDatabase(context);
        // An already bound DAO is kept rather than replaced.
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(BroadcastDetail.class);
        }
    }

    @Override
    public List<BroadcastDetail> findByProgramId(String programId) {
        try {

            QueryBuilder<BroadcastDetail, Long> queryBuilder = abstractRunTimeExceptionDao.queryBuilder();
            Where<BroadcastDetail, Long> where = queryBuilder.where();
            where.eq("program_id", programId);
            // Passing false sorts by start_time in descending order, so the latest broadcast comes
            // first.
            queryBuilder.orderBy("start_time", false);
            queryBuilder.prepareStatementString();
            // A programId with no rows gives an empty list.
            List<BroadcastDetail> result = queryBuilder.query();

            return result;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void deleteByIdentifier(String identifier) {
        try {
            DeleteBuilder<BroadcastDetail, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
            Where<BroadcastDetail, Long> where = deleteBuilder.where();

            where.eq("identifiant", identifier);
            // Deletes every row whose identifiant equals the argument.
            deleteBuilder.delete();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public synchronized Date getLastModifiedDate(List<String> identifiantsOfLives) {
        Date result = null;
        // A null or empty list skips the query and yields null.
        if (identifiantsOfLives != null && identifiantsOfLives.size() != 0) {

            String identifiant = "identifiant";
            StringBuilder sb = new StringBuilder();

            sb.append("SELECT MAX(modification_time),COUNT(1) FROM broadcastdetail ");
            sb.append("  WHERE ").append(identifiant).append(" IN (");
            // Emits one placeholder per id, e.g. two ids give IN (?,?), so the values are bound as
            // parameters.
            for (int i = 0; i < identifiantsOfLives.size(); i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append('?');
            }
            sb.append(")");
            try {
                GenericRawResults<Object[]> rawResults = abstractRunTimeExceptionDao.queryRaw(sb.toString(), types,
                        identifiantsOfLives.toArray(new String[identifiantsOfLives.size()]));
                List<Object[]> results = rawResults.getResults();
                Object[] resultArray = results.get(0);
                // COUNT(1) counts the matching rows; MAX is SQL NULL when nothing matches and
                // arrives as a null Long.
                long count = (Long) resultArray[1];
                Long lastUpdated = (Long) resultArray[0];
                if (lastUpdated == null) {
                    return null;
                }
                rawResults.close();
                // Only valid when every requested entity is present
                if (count != identifiantsOfLives.size()) {
                    // For instance, 3 ids with only 2 stored rows give a count of 2 and therefore
                    // a null result.
                    return null;
                }
                // modification_time is taken as seconds and scaled to milliseconds, e.g. 60
                // becomes 60,000 ms.
                result = new Date(lastUpdated * 1000);

            } catch (SQLException e) {
                throw new RuntimeException(e);
            }

        }

        return result;
    }

    @Override
    public void setProgramFavorite(String programId, boolean isFavorite) {
        // Sets favoris to 1 or 0 on every broadcast of the program, with both values bound as
        // string parameters.
        abstractRunTimeExceptionDao.executeRaw("UPDATE broadcastdetail SET favoris = ? WHERE program_id =?",
                (isFavorite ? "1" : "0"),
                programId);

    }
}
