/*
 * Keeps one lazily built, process-wide CreateDeleteUpdateBroadcastSMImpl whose repository comes
 * from BroadcastRepositoryImpl_'s shared instance. The object is built and initialised on the
 * first getInstance_ call only. Every later call returns the cached object whatever context it is
 * given.
 */
package fr.talviren.library.service.metier.broadcast;

import android.content.Context;

import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateBroadcastSMImpl_ extends CreateDeleteUpdateBroadcastSMImpl {
    private static CreateDeleteUpdateBroadcastSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateBroadcastSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateBroadcastSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new CreateDeleteUpdateBroadcastSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        broadcastRepository = BroadcastRepositoryImpl_.getInstance_(context_);
    }
}
