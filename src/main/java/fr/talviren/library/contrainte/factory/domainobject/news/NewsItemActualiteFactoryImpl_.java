package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Process-wide singleton that keeps the application context, so no activity is held past its
 * lifetime.
 */
public final class NewsItemActualiteFactoryImpl_ extends NewsItemActualiteFactoryImpl {
    private static NewsItemActualiteFactoryImpl_ instance_;
    private Context context_;

    private NewsItemActualiteFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Lazily created without locking, so two first calls racing on different threads could each
     * build an instance.
     */
    public static NewsItemActualiteFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The previous notifier is cleared before construction and restored afterwards,
            // so building this singleton does not see or disturb an injection already under way.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new NewsItemActualiteFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
