/*
 * Lazily creates one shared SynchronisationManager bound to the application context. Before that
 * instance is returned, its inherited dependencies are filled from their own shared instances.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.content.Context;

import fr.talviren.library.donnee.dto.bus.BusContext_;
import fr.talviren.library.service.applicatif.bd.commun.CleanupManager_;
import fr.talviren.library.service.applicatif.bd.configuration.RetrieveConfigurationSAImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SynchronisationManager_
    extends SynchronisationManager
{

    private Context context_;
    private static SynchronisationManager_ instance_;

    private SynchronisationManager_(Context context) {
        context_ = context;
    }

    public static SynchronisationManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // Dependencies are injected with a cleared notifier, and the caller's notifier is
            // restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new SynchronisationManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Sets the four collaborators the parent reads without null checks. getInstance_ calls it
     * right after construction, before the instance is returned.
     */
    private void init_() {
        retrieveConfigurationSA = RetrieveConfigurationSAImpl_.getInstance_(context_);
        synchroniserFluxDonneesSA = SynchroniserFluxDonneesSAImpl_.getInstance_(context_);
        cleanupManager = CleanupManager_.getInstance_(context_);
        busContext = BusContext_.getInstance_(context_);
    }

}
