/*
 * Keeps one lazily built, process-wide RetrieveCategorySMImpl and fills both of its fields from
 * the shared instances of CategoryRepositoryImpl_ and CategoryDtoFactoryImpl_. The object is built
 * and initialised on the first getInstance_ call only. Later calls return the cached object and
 * ignore their context argument.
 */
package fr.talviren.library.service.metier.configuration;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.configuration.CategoryDtoFactoryImpl_;
import fr.talviren.library.repository.configuration.CategoryRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveCategorySMImpl_ extends RetrieveCategorySMImpl {
    private static RetrieveCategorySMImpl_ instance_;
    private Context context_;

    private RetrieveCategorySMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveCategorySMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while both dependencies are built, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new RetrieveCategorySMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        categoryRepository = CategoryRepositoryImpl_.getInstance_(context_);
        categoryDtoFactory = CategoryDtoFactoryImpl_.getInstance_(context_);
    }
}
