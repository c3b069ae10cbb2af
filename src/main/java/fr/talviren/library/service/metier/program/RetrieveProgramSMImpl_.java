package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.ProgramRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton wiring the Program repository; it is built once from the first context's application
 * context.
 */
public final class RetrieveProgramSMImpl_ extends RetrieveProgramSMImpl {
    private Context context_;
    private static RetrieveProgramSMImpl_ instance_;

    private RetrieveProgramSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveProgramSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is swapped out while the instance is built, then restored.
            InjectionState previousState = InjectionState.swap((InjectionState) null);
            instance_ = new RetrieveProgramSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        programRepository = ProgramRepositoryImpl_.getInstance_(context_);
    }

}
