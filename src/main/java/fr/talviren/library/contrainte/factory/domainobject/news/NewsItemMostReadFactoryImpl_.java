/*
 * Supplies a single shared NewsItemMostReadFactoryImpl_, built on first request by getInstance_
 * and reused afterwards, which inherits the NewsItemMostRead mapping methods.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemMostReadFactoryImpl_ extends NewsItemMostReadFactoryImpl {
    private static NewsItemMostReadFactoryImpl_ instance_;
    private Context context_;

    private NewsItemMostReadFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Later calls return the stored instance without reading the context.
     */
    public static NewsItemMostReadFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards, so a
            // nested build leaves the caller's notifier intact.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept so that the static instance holds the
            // application-wide context, not the caller's component.
            instance_ = new NewsItemMostReadFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
