/*
 * Lazily creates one VideoLiveDtoFactoryImpl_ in a static field, bound to the application context,
 * and returns that instance from getInstance_ thereafter.
 */
package fr.talviren.library.contrainte.factory.dto.video;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoLiveDtoFactoryImpl_
    extends VideoLiveDtoFactoryImpl
{

    private Context context_;

    /**
     * Private, so getInstance_ is the only way to create it.
     */
    private VideoLiveDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static VideoLiveDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and init, then the previous notifier is
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context instead of the passed one stops the singleton from
            // holding a short-lived context.
            instance_ = new VideoLiveDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static VideoLiveDtoFactoryImpl_ instance_;

    /**
     * Nothing to wire for this class.
     */
    private void init_() {
    }

}
