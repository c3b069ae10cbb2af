package fr.talviren.library.repository.broadcast;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Holds one process-wide instance, built with the application context.
 */
public final class BroadcastRepositoryImpl_ extends BroadcastRepositoryImpl {

    private Context context_;
    private static BroadcastRepositoryImpl_ instance_;

    public static BroadcastRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared while the instance is built and restored afterwards.
            InjectionState current = InjectionState.swap(null);
            instance_ = new BroadcastRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(current);
        }
        return instance_;
    }

    private BroadcastRepositoryImpl_(Context context) {
        context_ = context;

    }

    private void init_() {
        this.context = context_;
        initialize();
    }

}
