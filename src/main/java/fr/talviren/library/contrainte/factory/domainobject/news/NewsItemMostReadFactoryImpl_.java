package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Process-wide singleton that keeps only the application context.
 */
public final class NewsItemMostReadFactoryImpl_ extends NewsItemMostReadFactoryImpl {
    private static NewsItemMostReadFactoryImpl_ instance_;
    private Context context_;

    private NewsItemMostReadFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily created without synchronization, so concurrent first calls may race.
     */
    public static NewsItemMostReadFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared during construction and restored afterwards, so a
            // nested build leaves the caller's state intact.
            InjectionState previousInstanceState = InjectionState.swap(null);
            instance_ = new NewsItemMostReadFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousInstanceState);
        }
        return instance_;
    }

    private void init_() {
    }
}
