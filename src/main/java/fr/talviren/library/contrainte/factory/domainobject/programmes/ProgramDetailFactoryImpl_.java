/*
 * Keeps one lazily created ProgramDetailFactoryImpl_ on the application context and wires its
 * podcast factory during creation.
 */
package fr.talviren.library.contrainte.factory.domainobject.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgramDetailFactoryImpl_ extends ProgramDetailFactoryImpl {

    private static ProgramDetailFactoryImpl_ instance_;

    private Context context_;

    private ProgramDetailFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ProgramDetailFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ProgramDetailFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Runs before getInstance_ returns the new instance, so the podcast factory is set before any
     * mapping call. It shares the PodcastInfoFactoryImpl_ singleton.
     */
    private void init_() {
        podcastInfoFactory = PodcastInfoFactoryImpl_.getInstance_(context_);
    }

}
