/*
 * Provides one process-wide instance of the Video retrieval service, built on the first
 * getInstance_ call from the application context. Every later call reuses that object.
 */
package fr.talviren.library.service.metier.video;

import android.content.Context;

import fr.talviren.library.repository.video.VideoRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveVideoSMImpl_ extends RetrieveVideoSMImpl {
    private Context context_;

    private static RetrieveVideoSMImpl_ instance_;

    private RetrieveVideoSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveVideoSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new RetrieveVideoSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Runs before the instance is returned, since every find method delegates to
        // videoRepository.
        videoRepository = VideoRepositoryImpl_.getInstance_(context_);
    }
}
