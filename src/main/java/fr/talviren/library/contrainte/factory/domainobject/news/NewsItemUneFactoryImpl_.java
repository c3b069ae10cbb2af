package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Process-wide singleton that holds the application context.
 */
public final class NewsItemUneFactoryImpl_ extends NewsItemUneFactoryImpl {
    private static NewsItemUneFactoryImpl_ instance_;
    private Context context_;

    private NewsItemUneFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily created without locking, so the first call is not thread-safe.
     */
    public static NewsItemUneFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is swapped out during construction and put back afterwards.
            InjectionState previousInstanceState = InjectionState.swap(null);
            instance_ = new NewsItemUneFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousInstanceState);
        }
        return instance_;
    }

    private void init_() {
    }
}
