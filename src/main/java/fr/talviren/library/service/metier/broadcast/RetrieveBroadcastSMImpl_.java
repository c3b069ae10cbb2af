/*
 * Keeps one lazily built, process-wide RetrieveBroadcastSMImpl whose repository comes from
 * BroadcastRepositoryImpl_'s shared instance. The object is built and initialised on the first
 * getInstance_ call only. Later calls return the cached object and ignore their context argument.
 */
package fr.talviren.library.service.metier.broadcast;

import android.content.Context;

import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveBroadcastSMImpl_ extends RetrieveBroadcastSMImpl {
    private static RetrieveBroadcastSMImpl_ instance_;
    private Context context_;

    private RetrieveBroadcastSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveBroadcastSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during creation and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new RetrieveBroadcastSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        broadcastRepository = BroadcastRepositoryImpl_.getInstance_(context_);
    }
}
