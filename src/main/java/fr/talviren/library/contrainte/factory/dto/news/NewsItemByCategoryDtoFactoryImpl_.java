/*
 * Holds a single NewsItemByCategoryDtoFactoryImpl_ in a static field, built on the first
 * getInstance_ call and returned unchanged afterwards.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemByCategoryDtoFactoryImpl_ extends NewsItemByCategoryDtoFactoryImpl {
    private static NewsItemByCategoryDtoFactoryImpl_ instance;
    private Context context;

    private NewsItemByCategoryDtoFactoryImpl_(Context context) {
        this.context = context;
    }

    public static NewsItemByCategoryDtoFactoryImpl_ getInstance_(Context context) {
        if (instance == null) {
            // Clears the notifier around construction and restores the previous value after it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The first caller's application context is stored, not the caller's own context. A
            // null context on that first call throws NullPointerException.
            instance = new NewsItemByCategoryDtoFactoryImpl_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }
}
