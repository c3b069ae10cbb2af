/*
 * Provides a shared NewsItemMostCommentedFactoryImpl_ through getInstance_, inheriting the mapping
 * methods of NewsItemMostCommentedFactoryImpl. The object is created on the first call, and every
 * later call returns it.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemMostCommentedFactoryImpl_ extends NewsItemMostCommentedFactoryImpl {
    private static NewsItemMostCommentedFactoryImpl_ instance_;
    private Context context_;

    private NewsItemMostCommentedFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * The context argument matters only on the first call; afterwards it is not read.
     */
    public static NewsItemMostCommentedFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The previous notifier is saved and restored around construction, so building
            // this singleton leaves other injections unaffected.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context outlives any Activity, so the static field does not pin a
            // short-lived component.
            instance_ = new NewsItemMostCommentedFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
