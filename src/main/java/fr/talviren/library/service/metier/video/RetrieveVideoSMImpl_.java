package fr.talviren.library.service.metier.video;

import android.content.Context;

import fr.talviren.library.repository.video.VideoRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Application-wide single instance of the Video read service.
 */
public final class RetrieveVideoSMImpl_ extends RetrieveVideoSMImpl {
    private Context context_;

    private static RetrieveVideoSMImpl_ instance_;

    private RetrieveVideoSMImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazy singleton with no synchronization.
     */
    public static RetrieveVideoSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            InjectionState temp$ = InjectionState.swap(null);
            instance_ = new RetrieveVideoSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(temp$);
        }
        return instance_;
    }

    private void init_() {
        videoRepository = VideoRepositoryImpl_.getInstance_(context_);
    }
}
