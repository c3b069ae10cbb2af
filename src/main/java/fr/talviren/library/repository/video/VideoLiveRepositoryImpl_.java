/*
 * Keeps one VideoLiveRepositoryImpl in a static field, created on the first call with the
 * application context. init_ copies that context into the inherited field and calls initialize(),
 * so the DAO is ready on return.
 */
package fr.talviren.library.repository.video;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Accès au bdd pour les direct video
 */
public final class VideoLiveRepositoryImpl_
        extends VideoLiveRepositoryImpl {


    private Context context_;

    private static VideoLiveRepositoryImpl_ instance_;

    private VideoLiveRepositoryImpl_(Context context) {
        this.context_ = context;
    }

    public static VideoLiveRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VideoLiveRepositoryImpl_(context.getApplicationContext());
            // Initialization runs while the notifier is cleared, and it is restored afterwards.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        // Each later call returns this instance and ignores the context it receives.
        return instance_;
    }

    private void init_() {
        // This is set before initialize(), which passes the field to initDatabase.
        context = context_;
        initialize();
    }

}
