/*
 * Hands out one lazily created BroadcastIdRepositoryImpl per process through getInstance_, built
 * from the application context of the Context given on the first call. The constructor stores that
 * context; init_ copies it into the inherited field and then runs initialize. Subsequent calls
 * return the cached instance unchanged.
 */
package fr.talviren.library.repository.broadcast;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastIdRepositoryImpl_ extends BroadcastIdRepositoryImpl {

    private Context context_;
    private static BroadcastIdRepositoryImpl_ instance_;

    public static BroadcastIdRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BroadcastIdRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private BroadcastIdRepositoryImpl_(Context context) {
        context_ = context;

    }

    private void init_() {
        // Must come before initialize, which reads this field.
        this.context = context_;
        initialize();
    }

}
