/*
 * Inserts one ConfigTalviRen object inside an ORMLite transaction opened on the configuration
 * repository's connection source. The configurationRepositiory field must be set before
 * insererConfiguration runs. A SQLException raised by the transaction reaches callers as the
 * unchecked TechnicalException.
 */
package fr.talviren.library.service.metier.configuration;

import com.j256.ormlite.misc.TransactionManager;

import fr.talviren.library.commun.exception.TechnicalException;
import fr.talviren.library.donnee.domainobject.configuration.ConfigTalviRen;
import fr.talviren.library.repository.configuration.ConfigurationRepository;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * Implementation AdministrerFluxDonneesConfigurationSM
 *
 */
public class AdministrerFluxDonneesConfigurationSMImpl implements AdministrerFluxDonneesConfigurationSM {

    /** Configuration Specific Repository. */
    protected ConfigurationRepository configurationRepositiory;

    @Override
    public void insererConfiguration(final ConfigTalviRen configuration) {
        try {
            TransactionManager.callInTransaction(this.configurationRepositiory
                    .getConnectionSource(), new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // The insert runs inside call, so if it throws, the transaction is rolled back
                    // and nothing from this call is kept.
                    configurationRepositiory.insert(configuration);
                    return null;
                }
            });
        } catch (SQLException e) {
            throw new TechnicalException(e);
        }
    }
}
