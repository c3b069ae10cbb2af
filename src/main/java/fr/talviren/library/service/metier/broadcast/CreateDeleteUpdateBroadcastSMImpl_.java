package fr.talviren.library.service.metier.broadcast;

import android.content.Context;

import fr.talviren.library.repository.broadcast.BroadcastRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Lazily built singleton that wires the broadcast repository from an Android context.
 */
public final class CreateDeleteUpdateBroadcastSMImpl_ extends CreateDeleteUpdateBroadcastSMImpl {
    private static CreateDeleteUpdateBroadcastSMImpl_ instance_;
    private Context context_;

    private CreateDeleteUpdateBroadcastSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateBroadcastSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared during construction and restored afterwards.
            InjectionState injectionState = InjectionState.replace(null);
            // Only the application context is stored, so the static instance does not hold a
            // shorter-lived context.
            instance_ = new CreateDeleteUpdateBroadcastSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(injectionState);
        }
        return instance_;
    }

    private void init_() {
        broadcastRepository = BroadcastRepositoryImpl_.getInstance_(context_);
    }
}
