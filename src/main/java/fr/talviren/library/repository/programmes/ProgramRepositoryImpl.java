/*
 * Gives database access to Program rows through the inherited ORMLite runtime-exception DAO, which
 * initialize() sets up from the context field. getIdentifierList runs a raw query on the program
 * table and returns each row's idProgram.
 */
package fr.talviren.library.repository.programmes;

import android.content.Context;

import com.j256.ormlite.dao.GenericRawResults;

import fr.talviren.library.donnee.domainobject.programmes.Program;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Accès à la base de données pour les programmes
 */
public class ProgramRepositoryImpl extends AbstractCommunRepository<Program, Long> implements ProgramRepository {

  protected Context context;

  void initialize() {
    initDatabase(context);
    if (abstractRunTimeExceptionDao == null) {
      // The DAO is only fetched while none is set.
      abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(Program.class);
    }
  }

  /**
   * {@inheritDoc}
   *
   * @see ProgramRepository#getIdentifierList()
   */
  @Override
  public List<String> getIdentifierList() {
    try {
      List<String> identifiers = new ArrayList<String>();
      // Raw rows come back as string arrays, so column 0 is read as text. An empty table gives an
      // empty list rather than null.
      GenericRawResults<String[]> results = abstractRunTimeExceptionDao.queryRaw("SELECT idProgram FROM program");
      for (String[] resultArray : results.getResults()) {
        identifiers.add(resultArray[0]);
      }
      return identifiers;
    } catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

}
