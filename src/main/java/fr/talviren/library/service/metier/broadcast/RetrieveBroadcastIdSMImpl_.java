package fr.talviren.library.service.metier.broadcast;

import android.content.Context;

import fr.talviren.library.repository.broadcast.BroadcastIdRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Lazily built singleton; the first context given decides which repository instance is injected.
 */
public final class RetrieveBroadcastIdSMImpl_ extends RetrieveBroadcastIdSMImpl {
    private static RetrieveBroadcastIdSMImpl_ instance_;
    private Context context_;

    private RetrieveBroadcastIdSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveBroadcastIdSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared while the instance is created and restored
            // afterwards.
            InjectionState injectionState = InjectionState.replace(null);
            instance_ = new RetrieveBroadcastIdSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(injectionState);
        }
        return instance_;
    }

    private void init_() {
        broadcastIdRepository = BroadcastIdRepositoryImpl_.getInstance_(context_);
    }
}
