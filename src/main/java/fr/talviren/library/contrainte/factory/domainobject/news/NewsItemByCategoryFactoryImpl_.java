package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Process-wide singleton that keeps the application context rather than the caller's context.
 */
public final class NewsItemByCategoryFactoryImpl_ extends NewsItemByCategoryFactoryImpl {
    private static NewsItemByCategoryFactoryImpl_ instance_;
    private Context context_;

    private NewsItemByCategoryFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily created without locking, so concurrent first calls are not guarded.
     */
    public static NewsItemByCategoryFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared for construction and then restored, so an outer
            // injection in progress is left untouched.
            InjectionState previousInstanceState = InjectionState.swap(null);
            instance_ = new NewsItemByCategoryFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousInstanceState);
        }
        return instance_;
    }

    private void init_() {
    }
}
