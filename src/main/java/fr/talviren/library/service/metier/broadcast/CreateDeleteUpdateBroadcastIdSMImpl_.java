/*
 * Keeps one lazily built, process-wide CreateDeleteUpdateBroadcastIdSMImpl and wires its
 * repository from BroadcastIdRepositoryImpl_'s shared instance. getInstance_ builds the object and
 * runs init_ on the first call only. Every later call returns the cached object and ignores the
 * context it is given.
 */
package fr.talviren.library.service.metier.broadcast;

import android.content.Context;

import fr.talviren.library.repository.broadcast.BroadcastIdRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateBroadcastIdSMImpl_
        extends CreateDeleteUpdateBroadcastIdSMImpl {
    private static CreateDeleteUpdateBroadcastIdSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateBroadcastIdSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateBroadcastIdSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is swapped out while this instance is built and put back
            // afterwards, so nested getInstance_ calls see a cleared notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's context, because the
            // static instance outlives any single screen.
            instance_ = new CreateDeleteUpdateBroadcastIdSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        broadcastIdRepository = BroadcastIdRepositoryImpl_.getInstance_(context_);
    }
}
