package fr.talviren.library.contrainte.factory.dto.configuration;

import android.content.Context;

import unnamed.InjectionState;

public final class EventConfigDtoFactoryImpl_
    extends EventConfigDtoFactoryImpl
{

    private Context context_;
    private static EventConfigDtoFactoryImpl_ instance_;

    private EventConfigDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily creates the shared singleton on first call, holding the application context; not
     * synchronized.
     */
    public static EventConfigDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Injection state is cleared during construction and put back afterwards.
            InjectionState lastState = InjectionState.swap(null);
            instance_ = new EventConfigDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(lastState);
        }
        return instance_;
    }

    private void init_() {
    }

}
