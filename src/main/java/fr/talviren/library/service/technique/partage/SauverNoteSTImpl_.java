/*
 * Keeps one SauverNoteSTImpl_ per process, created on the first getInstance_ call and returned on
 * every later call.
 */
package fr.talviren.library.service.technique.partage;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Application-wide single instance of the note service; it needs no injected fields.
 */
public final class SauverNoteSTImpl_ extends SauverNoteSTImpl {

    private Context context_;

    private static SauverNoteSTImpl_ instance_;

    private SauverNoteSTImpl_(Context context) {
        context_ = context;
    }

    public static SauverNoteSTImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The view notifier is set to null while the instance is built and then restored, so
            // construction touches no caller's notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Stores the application context, so the instance never holds on to an Activity.
            instance_ = new SauverNoteSTImpl_(context.getApplicationContext());
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }
}
