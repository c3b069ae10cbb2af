/*
 * Keeps one lazily built RecupererFluxDonneesBDLImpl bound to the application context. The first
 * getInstance_ call wires in the LastModifiedManager singleton and then runs init, so keyed
 * requests work at once. Later calls return the same object whatever context is passed.
 */
package fr.talviren.library.service.businessdelegate.fluxdonnees;

import android.content.Context;

import fr.talviren.library.service.applicatif.synchronisation.LastModifiedManager_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecupererFluxDonneesBDLImpl_
    extends RecupererFluxDonneesBDLImpl
{

    private Context context_;

    private static RecupererFluxDonneesBDLImpl_ instance_;

    private RecupererFluxDonneesBDLImpl_(Context context) {
        context_ = context;
    }

    public static RecupererFluxDonneesBDLImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RecupererFluxDonneesBDLImpl_(context .getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mModifiedManager = LastModifiedManager_.getInstance_(context_);
        init();
    }

}
