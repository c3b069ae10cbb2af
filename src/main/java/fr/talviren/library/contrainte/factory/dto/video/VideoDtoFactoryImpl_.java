package fr.talviren.library.contrainte.factory.dto.video;

import android.content.Context;

import unnamed.InjectionState;

public final class VideoDtoFactoryImpl_
    extends VideoDtoFactoryImpl
{

    private Context context_;

    private VideoDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazy singleton holding the application context. It is not synchronized.
     */
    public static VideoDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The previous injection state is restored once init has finished.
            InjectionState previous = InjectionState.activate(null);
            instance_ = new VideoDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.activate(previous);
        }
        return instance_;
    }

    private static VideoDtoFactoryImpl_ instance_;

    private void init_() {
    }

}
