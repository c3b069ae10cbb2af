/*
 * Keeps one lazily built, process-wide RetrieveConfigurationSMImpl and fills its repository and
 * factory fields from the shared instances of ConfigurationRepositoryImpl_ and
 * ConfigurationDtoFactoryImpl_. getInstance_ builds and initialises the object on the first call
 * only. Later calls return the cached object and ignore their context argument.
 */
package fr.talviren.library.service.metier.configuration;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.configuration.ConfigurationDtoFactoryImpl_;
import fr.talviren.library.repository.configuration.ConfigurationRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveConfigurationSMImpl_ extends RetrieveConfigurationSMImpl {
    private static RetrieveConfigurationSMImpl_ instance_;
    private Context context_;

    private RetrieveConfigurationSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveConfigurationSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during creation and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new RetrieveConfigurationSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        configurationRepository = ConfigurationRepositoryImpl_.getInstance_(context_);
        configurationDtoFactory = ConfigurationDtoFactoryImpl_.getInstance_(context_);
    }
}
