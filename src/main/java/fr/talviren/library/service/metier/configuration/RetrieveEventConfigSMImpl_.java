/*
 * Supplies one shared RetrieveEventConfigSMImpl_ per process. The first getInstance_ call builds
 * it from the application context, then init_ fills the inherited eventConfigRepository from
 * EventConfigRepositoryImpl_.getInstance_. Later calls return the stored object and ignore the
 * context they pass.
 */
package fr.talviren.library.service.metier.configuration;

import android.content.Context;

import fr.talviren.library.repository.configuration.EventConfigRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveEventConfigSMImpl_
    extends RetrieveEventConfigSMImpl
{

    private static RetrieveEventConfigSMImpl_ instance_;
    private Context context_;

    private RetrieveEventConfigSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveEventConfigSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the notifier while the repository is wired and restores it afterwards,
            // so the caller's notifier is left as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, so the singleton does not
            // hold on to an Activity or other short-lived context.
            instance_ = new RetrieveEventConfigSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        eventConfigRepository = EventConfigRepositoryImpl_.getInstance_(context_);
    }

}
