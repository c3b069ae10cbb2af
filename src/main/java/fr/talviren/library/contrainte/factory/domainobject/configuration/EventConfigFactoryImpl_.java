package fr.talviren.library.contrainte.factory.domainobject.configuration;

import android.content.Context;

import unnamed.InjectionState;

public final class EventConfigFactoryImpl_
    extends EventConfigFactoryImpl
{
    private Context context_;
    private static EventConfigFactoryImpl_ instance_;

    private EventConfigFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Single shared instance bound to the application context.
     */
    public static EventConfigFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Injection state is swapped out during construction and restored afterwards.
            InjectionState previousInitializingBeans = InjectionState.swap(null);
            instance_ = new EventConfigFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousInitializingBeans);
        }
        return instance_;
    }

    private void init_() {
    }

}
