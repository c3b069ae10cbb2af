/*
 * Keeps one shared instance of the category factory, which inherits every mapping method.
 * getInstance_ creates it on first use and returns the same object on later calls.
 */
package fr.talviren.library.contrainte.factory.domainobject.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemByCategoryFactoryImpl_ extends NewsItemByCategoryFactoryImpl {
    private static NewsItemByCategoryFactoryImpl_ instance_;
    private Context context_;

    private NewsItemByCategoryFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Only the first call's context is used; later calls ignore the argument.
     */
    public static NewsItemByCategoryFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared for construction and then restored, so an outer
            // injection in progress is left untouched.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context keeps the static instance from holding a short-lived
            // component such as an Activity.
            instance_ = new NewsItemByCategoryFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }
}
