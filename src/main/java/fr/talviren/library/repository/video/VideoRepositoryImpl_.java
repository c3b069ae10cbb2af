/*
 * Holds a single lazily built VideoRepositoryImpl in a static field, using the application
 * context. init_ copies that context into the inherited field before calling initialize(), so the
 * DAO exists once getInstance_ returns.
 */
package fr.talviren.library.repository.video;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Accès au bdd pour les videos
 */
public final class VideoRepositoryImpl_
        extends VideoRepositoryImpl {


    private Context context_;

    private static VideoRepositoryImpl_ instance_;

    private VideoRepositoryImpl_(Context context) {
        this.context_ = context;
    }

    public static VideoRepositoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VideoRepositoryImpl_(context.getApplicationContext());
            // Built with the notifier cleared; the previous notifier is restored after.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        // Subsequent calls return this instance and ignore their context argument.
        return instance_;
    }

    private void init_() {
        context = context_;
        initialize();
    }

}
