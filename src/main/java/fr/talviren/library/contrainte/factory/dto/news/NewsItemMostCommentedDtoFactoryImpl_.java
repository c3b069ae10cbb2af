/*
 * Provides one shared NewsItemMostCommentedDtoFactoryImpl_, created lazily by getInstance_ and
 * kept in a static field for later calls.
 */
package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewsItemMostCommentedDtoFactoryImpl_ extends NewsItemMostCommentedDtoFactoryImpl {
    private static NewsItemMostCommentedDtoFactoryImpl_ instance;
    private Context context;

    private NewsItemMostCommentedDtoFactoryImpl_(Context context) {
        this.context = context;
    }

    public static NewsItemMostCommentedDtoFactoryImpl_ getInstance_(Context context) {
        // This branch runs only while no instance exists. Once the instance is set, the context
        // argument is neither read nor stored, so a later caller's context has no effect.
        if (instance == null) {
            // The previous notifier is saved, cleared for construction, then put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance = new NewsItemMostCommentedDtoFactoryImpl_(context.getApplicationContext());
            instance.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance;
    }

    private void init_() {
    }
}
