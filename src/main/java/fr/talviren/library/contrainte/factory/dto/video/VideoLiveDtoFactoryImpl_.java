package fr.talviren.library.contrainte.factory.dto.video;

import android.content.Context;

import unnamed.InjectionState;

public final class VideoLiveDtoFactoryImpl_
    extends VideoLiveDtoFactoryImpl
{

    private Context context_;

    private VideoLiveDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazy singleton. Only the first context passed is used, as its application context.
     */
    public static VideoLiveDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Injection state is cleared during construction and init, then the previous state is
            // restored.
            InjectionState previous = InjectionState.activate(null);
            instance_ = new VideoLiveDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.activate(previous);
        }
        return instance_;
    }

    private static VideoLiveDtoFactoryImpl_ instance_;

    private void init_() {
    }

}
