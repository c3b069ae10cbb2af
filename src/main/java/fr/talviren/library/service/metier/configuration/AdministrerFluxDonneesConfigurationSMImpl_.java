/*
 * Keeps one lazily built, process-wide AdministrerFluxDonneesConfigurationSMImpl whose
 * configurationRepositiory comes from ConfigurationRepositoryImpl_'s shared instance. getInstance_
 * builds and initialises the object on the first call only. Later calls return the cached object
 * and ignore their context argument.
 */
package fr.talviren.library.service.metier.configuration;

import android.content.Context;

import fr.talviren.library.repository.configuration.ConfigurationRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdministrerFluxDonneesConfigurationSMImpl_
        extends AdministrerFluxDonneesConfigurationSMImpl {
    private static AdministrerFluxDonneesConfigurationSMImpl_ instance_;
    private Context context_;

    private AdministrerFluxDonneesConfigurationSMImpl_(Context context) {
        context_ = context;
    }

    public static AdministrerFluxDonneesConfigurationSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new AdministrerFluxDonneesConfigurationSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        configurationRepositiory = ConfigurationRepositoryImpl_.getInstance_(context_);
    }
}
