/*
 * Keeps one lazily built, process-wide RetrieveBroadcastIdSMImpl whose repository comes from
 * BroadcastIdRepositoryImpl_'s shared instance. The object is built and initialised on the first
 * getInstance_ call only. Every later call returns the cached object and ignores its context
 * argument.
 */
package fr.talviren.library.service.metier.broadcast;

import android.content.Context;

import fr.talviren.library.repository.broadcast.BroadcastIdRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveBroadcastIdSMImpl_ extends RetrieveBroadcastIdSMImpl {
    private static RetrieveBroadcastIdSMImpl_ instance_;
    private Context context_;

    private RetrieveBroadcastIdSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveBroadcastIdSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is created and restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new RetrieveBroadcastIdSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        broadcastIdRepository = BroadcastIdRepositoryImpl_.getInstance_(context_);
    }
}
