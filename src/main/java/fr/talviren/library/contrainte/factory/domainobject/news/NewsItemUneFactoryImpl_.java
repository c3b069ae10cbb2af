/*
 * Offers one shared NewsItemUneFactoryImpl_ with NewsItemUneFactoryImpl's mapping methods. It is
 * created by the first getInstance_ call and returned by each later one.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemUneFactoryImpl_ extends NewsItemUneFactoryImpl {
    private static NewsItemUneFactoryImpl_ instance_;
    private Context context_;

    private NewsItemUneFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call reads the context; a null context there throws NullPointerException.
     */
    public static NewsItemUneFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out during construction and put back afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context stops the static field from holding an Activity.
            instance_ = new NewsItemUneFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
