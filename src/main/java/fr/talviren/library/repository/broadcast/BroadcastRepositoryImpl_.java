/*
 * Hands out one lazily created BroadcastRepositoryImpl per process through getInstance_, built
 * from the application context of the first Context passed. The constructor stores that context;
 * init_ copies it into the inherited field and runs initialize. Later calls return the cached
 * instance.
 */
package fr.talviren.library.repository.broadcast;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastRepositoryImpl_ extends BroadcastRepositoryImpl {

    private Context context_;
    private static BroadcastRepositoryImpl_ instance_;

    public static BroadcastRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new BroadcastRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private BroadcastRepositoryImpl_(Context context) {
        context_ = context;

    }

    private void init_() {
        // Has to run before initialize, which hands this field to initDatabase.
        this.context = context_;
        initialize();
    }

}
