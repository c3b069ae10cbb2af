/*
 * Reads and deletes ProgramDetail rows through the inherited ORMLite runtime-exception DAO, which
 * initialize() fetches after initDatabase(context). Single-row lookup and delete match on the
 * identifiant column, and favorites come from a raw query on the favoris flag. getLastModifiedDate
 * aggregates modification_time over a list of identifiers. Each SQLException is rethrown as a
 * RuntimeException.
 */
package fr.talviren.library.repository.programmes;

import android.content.Context;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;


import fr.talviren.library.donnee.domainobject.programmes.ProgramDetail;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Accessed to the {@link fr.talviren.library.donnee.domainobject.programmes.ProgramDetail}
 */
public class ProgramDetailRepositoryImpl extends AbstractCommunRepository<ProgramDetail, Long> implements
    ProgramDetailRepository {

  /**
   * These are the result types for the two columns of the MAX/COUNT query in getLastModifiedDate,
   * so both arrive as Long and can be cast directly.
   */
  private static final DataType types[] = {DataType.LONG, DataType.LONG};

  private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

  protected Context context;

  void initialize() {
    initDatabase(context);
    if (abstractRunTimeExceptionDao == null) {
      abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(ProgramDetail.class);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public ProgramDetail findByProgramIdentifier(final String program) {
    try {
      QueryBuilder<ProgramDetail, Long> builder = abstractRunTimeExceptionDao.queryBuilder();
      builder.where().eq("identifiant", program);
      // queryForFirst returns the first row with that identifiant, or null when there is none.
      ProgramDetail res = builder.queryForFirst();
      return res;
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * @param identifier identifiant du programme à supprimer
   */
  public void deleteByIdentifier(String identifier) {
    try {
      DeleteBuilder<ProgramDetail, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
      deleteBuilder.where().eq("identifiant", identifier);
      deleteBuilder.delete();
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public List<String> findFavoritesIdentifers() {
    try {
      List<String> identifiers = new ArrayList<String>();
      // Only rows with favoris equal to 1 are read, and column 0 of each raw row holds the
      // identifiant.
      GenericRawResults<String[]> results = abstractRunTimeExceptionDao.queryRaw("SELECT identifiant FROM programdetail WHERE favoris = 1");
      for (String[] resultArray : results.getResults()) {
        identifiers.add(resultArray[0]);
      }
      return identifiers;
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public synchronized Date getLastModifiedDate(List<String> identifiers) {
    Date dace = null;
    // A null or empty list runs no query, so the method returns null.
    if (identifiers != null && identifiers.size() != 0) {
      StringBuilder query = new StringBuilder();
      query.append("SELECT MAX(modification_time),COUNT(1) FROM programdetail ");
      query.append("  WHERE identifiant IN (");
      // There is one placeholder per identifier, joined by commas; three identifiers give IN
      // (?,?,?), and the values are bound in list order.
      for (int i = 0; i < identifiers.size(); i++) {
        if (i > 0) {
          query.append(',');
        }
        query.append('?');
      }
      query.append(")");
      try {
        GenericRawResults<Object[]> results = abstractRunTimeExceptionDao.queryRaw(query.toString(), types,
            identifiers.toArray(new String[identifiers.size()]));
        // An aggregate without GROUP BY yields exactly one row, so index 0 exists. MAX is null
        // when no row matched.
        Object[] rows = results.getResults().get(0);
        long count = (Long) rows[1];
        Long milliSec = (Long) rows[0];
        if (milliSec != null) {
          // La date n'est pas null
          results.close();
          //Vérifie que le nombre d'identifiants présent en base correspond à la requete
          if (count == identifiers.size()) {
            // The date is set only when the row count equals the list size; with 3 identifiers and
            // 2 rows found, it stays null. The value is multiplied by 1000, so 1000 gives a Date
            // of 1,000,000 ms.
            dace = new Date(milliSec * 1000);
          }
        }
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }
    return dace;
  }

}
