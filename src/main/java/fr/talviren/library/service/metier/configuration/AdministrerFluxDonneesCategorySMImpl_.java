/*
 * Keeps one lazily built, process-wide AdministrerFluxDonneesCategorySMImpl whose
 * categoryRepository comes from CategoryRepositoryImpl_'s shared instance. getInstance_ builds and
 * initialises the object on the first call only. Later calls return the cached object and ignore
 * their context argument.
 */
package fr.talviren.library.service.metier.configuration;

import android.content.Context;

import fr.talviren.library.repository.configuration.CategoryRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdministrerFluxDonneesCategorySMImpl_
        extends AdministrerFluxDonneesCategorySMImpl {
    private static AdministrerFluxDonneesCategorySMImpl_ instance_;
    private Context context_;

    private AdministrerFluxDonneesCategorySMImpl_(Context context) {
        context_ = context;
    }

    public static AdministrerFluxDonneesCategorySMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // screen.
            instance_ = new AdministrerFluxDonneesCategorySMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        categoryRepository = CategoryRepositoryImpl_.getInstance_(context_);
    }
}
