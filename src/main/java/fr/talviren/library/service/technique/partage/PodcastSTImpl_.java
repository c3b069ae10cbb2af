/*
 * Keeps one PodcastSTImpl_ per process, created on the first getInstance_ call and returned on
 * every later call.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Application-wide single instance of the podcast service; it needs no injected fields.
 */
public final class PodcastSTImpl_ extends PodcastSTImpl {

    private Context context_;

    private static PodcastSTImpl_ instance_;

    private PodcastSTImpl_(Context context) {
        context_ = context;
    }

    public static PodcastSTImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is set to null during construction and then put back, so
            // building the instance touches no caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, so the long-lived instance does not hold on to an
            // Activity.
            instance_ = new PodcastSTImpl_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
