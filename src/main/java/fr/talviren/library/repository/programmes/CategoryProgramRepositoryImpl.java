/*
 * Deletes CategoryProgram rows through the ORMLite runtime-exception DAO it inherits. initialize()
 * looks that DAO up after initDatabase(context), so the context field has to be set first.
 */
package fr.talviren.library.repository.programmes;

import android.content.Context;

import com.j256.ormlite.stmt.DeleteBuilder;

import fr.talviren.library.donnee.domainobject.programmes.CategoryProgram;
import fr.talviren.library.repository.commun.AbstractCommunRepository;

/**
 * Accès à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.CategoryProgram}
 */
public class CategoryProgramRepositoryImpl extends AbstractCommunRepository<CategoryProgram, Long> implements
    CategoryProgramRepository {
    private static final String STUB = "STUB!!! Cette méthode n'est pas implementée.";

    /**
     * The subclass CategoryProgramRepositoryImpl_ assigns this before calling initialize().
     */
    protected Context context;

    void initialize() {
        initDatabase(context);
        // A DAO that is already set is kept, so calling initialize() again does not replace it.
        if (abstractRunTimeExceptionDao == null) {
            abstractRunTimeExceptionDao = databaseHelper.getRuntimeExceptionDao(CategoryProgram.class);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteAllByProgramIdentifier(final String program) {
        try {
            DeleteBuilder<CategoryProgram, Long> deleteBuilder = abstractRunTimeExceptionDao.deleteBuilder();
            deleteBuilder.where().eq("identifiant_programme", program);
            // Removes every row whose identifiant_programme equals the argument; when no row
            // matches, nothing is removed.
            deleteBuilder.delete();
        } catch (Exception e) {
            // Any exception, checked or unchecked, is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
