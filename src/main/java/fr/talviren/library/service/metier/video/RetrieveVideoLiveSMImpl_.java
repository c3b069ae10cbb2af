package fr.talviren.library.service.metier.video;

import android.content.Context;

import fr.talviren.library.repository.video.VideoLiveRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Application-wide single instance of the VideoLive read service.
 */
public final class RetrieveVideoLiveSMImpl_ extends RetrieveVideoLiveSMImpl {
    private Context context_;

    private static RetrieveVideoLiveSMImpl_ instance_;

    private RetrieveVideoLiveSMImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazy singleton with no synchronization; the first call should come from one thread.
     */
    public static RetrieveVideoLiveSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            InjectionState temp$ = InjectionState.swap(null);
            instance_ = new RetrieveVideoLiveSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(temp$);
        }
        return instance_;
    }

    private void init_() {
        videoLiveRepository = VideoLiveRepositoryImpl_.getInstance_(context_);
    }
}
