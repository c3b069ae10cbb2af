/*
 * Holds a single lazily created PodcastInfoFactoryImpl_ bound to the application context.
 * ProgramDetailFactoryImpl_ reuses this instance as its podcast factory.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PodcastInfoFactoryImpl_ extends PodcastInfoFactoryImpl {

    private static PodcastInfoFactoryImpl_ instance_;

    private Context context_;

    private PodcastInfoFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call creates the instance, and its context decides the stored application
     * context. Context arguments on later calls are ignored.
     */
    public static PodcastInfoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while init_ runs and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new PodcastInfoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
