/*
 * Provides one process-wide instance of the Video create, update and delete service. The first
 * getInstance_ call builds it from the application context, so it does not keep an Activity alive.
 * init_ then fetches the repository singleton from that same context.
 */
package fr.talviren.library.service.metier.video;

import android.content.Context;

import fr.talviren.library.repository.video.VideoRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateVideoSMImpl_ extends CreateDeleteUpdateVideoSMImpl {
    private Context context_;

    private static CreateDeleteUpdateVideoSMImpl_ instance_;

    private CreateDeleteUpdateVideoSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateVideoSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CreateDeleteUpdateVideoSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Runs before getInstance_ returns, so the inherited videoRepository is set before any
        // caller can use it.
        videoRepository = VideoRepositoryImpl_.getInstance_(context_);
    }
}
