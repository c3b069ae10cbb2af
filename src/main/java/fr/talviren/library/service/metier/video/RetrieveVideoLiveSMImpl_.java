/*
 * Provides one process-wide instance of the VideoLive retrieval service, built on the first
 * getInstance_ call from the application context. Every later call returns the same object
 * whatever context it passes.
 */
package fr.talviren.library.service.metier.video;

import android.content.Context;

import fr.talviren.library.repository.video.VideoLiveRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveVideoLiveSMImpl_ extends RetrieveVideoLiveSMImpl {
    private Context context_;

    private static RetrieveVideoLiveSMImpl_ instance_;

    private RetrieveVideoLiveSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveVideoLiveSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveVideoLiveSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Fills the inherited repository before the instance is returned, since every find method
        // delegates to it.
        videoLiveRepository = VideoLiveRepositoryImpl_.getInstance_(context_);
    }
}
