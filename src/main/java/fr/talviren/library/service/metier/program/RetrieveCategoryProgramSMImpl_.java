/*
 * Gives out one shared CategoryProgram read service, created on the first getInstance_ call and
 * injected with the shared category repository.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.CategoryProgramRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveCategoryProgramSMImpl_ extends RetrieveCategoryProgramSMImpl {
    private Context context_;
    private static RetrieveCategoryProgramSMImpl_ instance_;

    private RetrieveCategoryProgramSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveCategoryProgramSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and the previous one is restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Runs only while no instance exists; it keeps the application context, so the
            // Contexts of later callers are ignored and no activity is retained.
            instance_ = new RetrieveCategoryProgramSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Fills the repository field before the instance is published, because every query method
     * reads it.
     */
    private void init_() {
        categoryProgramRepository = CategoryProgramRepositoryImpl_.getInstance_(context_);
    }

}
