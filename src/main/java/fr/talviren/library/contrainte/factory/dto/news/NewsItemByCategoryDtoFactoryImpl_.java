package fr.talviren.library.contrainte.factory.dto.news;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Lazy application-wide singleton; later contexts are ignored once it is built.
 */
public final class NewsItemByCategoryDtoFactoryImpl_ extends NewsItemByCategoryDtoFactoryImpl {
    private static NewsItemByCategoryDtoFactoryImpl_ instance;
    private Context context;

    private NewsItemByCategoryDtoFactoryImpl_(Context context) {
        this.context = context;
    }

    /**
     * First creation is not thread-safe: concurrent callers may each build an instance.
     */
    public static NewsItemByCategoryDtoFactoryImpl_ getInstance_(Context context) {
        if (instance == null) {
            // Clears injection state around construction and restores the previous value after it.
            InjectionState lState = InjectionState.replace(null);
            instance = new NewsItemByCategoryDtoFactoryImpl_(context.getApplicationContext());
            instance.init();
            InjectionState.replace(lState);
        }
        return instance;
    }

    private void init() {
    }
}
