/*
 * Stores a list of Category objects in one ORMLite transaction through
 * CategoryRepository.insertBatch. The repository field must be set before insererConfiguration
 * runs. A SQLException from the transaction is rethrown as the unchecked TechnicalException.
 */
package fr.talviren.library.service.metier.configuration;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.configuration.Category;
import fr.talviren.library.repository.configuration.CategoryRepository;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation AdministrerFluxDonneesCategorySM
 *
 */
public class AdministrerFluxDonneesCategorySMImpl implements AdministrerFluxDonneesCategorySM {

    /** Category Repository. */
    protected CategoryRepository categoryRepository;

    @Override
    public void insererConfiguration(final List<Category> newCategory) {
        try {
            TransactionManager.callInTransaction(this.categoryRepository
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // The whole batch runs in one transaction, so an exception partway through
                    // rolls back the categories already inserted by this call.
                    categoryRepository.insertBatch(newCategory);
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
