package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.CategoryProgramRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton wiring the CategoryProgram repository; it is built once from the first context's
 * application context.
 */
public final class RetrieveCategoryProgramSMImpl_ extends RetrieveCategoryProgramSMImpl {
    private Context context_;
    private static RetrieveCategoryProgramSMImpl_ instance_;

    private RetrieveCategoryProgramSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveCategoryProgramSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared during construction and the previous one is restored.
            InjectionState previousState = InjectionState.swap((InjectionState) null);
            instance_ = new RetrieveCategoryProgramSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        categoryProgramRepository = CategoryProgramRepositoryImpl_.getInstance_(context_);
    }

}
