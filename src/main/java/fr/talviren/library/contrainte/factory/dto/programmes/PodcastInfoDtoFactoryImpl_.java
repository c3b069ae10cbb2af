/*
 * Lazily creates one PodcastInfoDtoFactoryImpl_ in a static field, bound to the application
 * context; ProgramDetailDtoFactoryImpl_ reaches this same instance through getInstance_.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodcastInfoDtoFactoryImpl_
    extends PodcastInfoDtoFactoryImpl
{

    private Context context_;

    /**
     * Private, so instances come only from getInstance_.
     */
    private PodcastInfoDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static PodcastInfoDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and init, then the previous notifier is
            // restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the passed one, so the shared instance
            // does not hold a caller's short-lived context.
            instance_ = new PodcastInfoDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static PodcastInfoDtoFactoryImpl_ instance_;

    /**
     * Has nothing to wire for this class.
     */
    private void init_() {
    }

}
