package fr.talviren.library.service.metier.media;

import android.content.Context;

import fr.talviren.library.repository.media.MediaRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton built once from the application context, and its repository is wired in init_. It is
 * not thread-safe on first creation.
 */
public final class RetrieveMediaSMImpl_
    extends RetrieveMediaSMImpl
{

    private static RetrieveMediaSMImpl_ instance_;
    private Context context_;

    private RetrieveMediaSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveMediaSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Injection state is cleared for the build and restored afterwards, so the caller's
            // state is kept.
            InjectionState injectionState = InjectionState.replace(null);
            instance_ = new RetrieveMediaSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(injectionState);
        }
        return instance_;
    }

    private void init_() {
        mediaRepository = MediaRepositoryImpl_.getInstance_(context_);
    }

}
