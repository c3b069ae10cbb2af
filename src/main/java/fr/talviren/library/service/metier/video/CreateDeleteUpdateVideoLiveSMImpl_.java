/*
 * Provides one process-wide instance of the VideoLive create, update and delete service and wires
 * its repository. getInstance_ builds the instance on the first call from the application context
 * rather than the caller's, so the instance does not hold on to a short-lived Activity. Later
 * calls return the same object whatever context they pass.
 */
package fr.talviren.library.service.metier.video;

import android.content.Context;

import fr.talviren.library.repository.video.VideoLiveRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateVideoLiveSMImpl_ extends CreateDeleteUpdateVideoLiveSMImpl {
    private Context context_;

    private static CreateDeleteUpdateVideoLiveSMImpl_ instance_;

    private CreateDeleteUpdateVideoLiveSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateVideoLiveSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CreateDeleteUpdateVideoLiveSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Runs once, before getInstance_ returns, so callers never see the inherited
        // videoLiveRepository as null.
        videoLiveRepository = VideoLiveRepositoryImpl_.getInstance_(context_);
    }
}
