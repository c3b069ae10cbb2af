package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl_;

import unnamed.InjectionState;

/**
 * Singleton wiring the ProgramDetail repository; only the first context passed matters.
 */
public final class RetrieveProgramDetailSMImpl_ extends RetrieveProgramDetailSMImpl {
    private Context context_;
    private static RetrieveProgramDetailSMImpl_ instance_;

    private RetrieveProgramDetailSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveProgramDetailSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The injection state is cleared during construction and restored afterwards.
            InjectionState previousState = InjectionState.swap((InjectionState) null);
            instance_ = new RetrieveProgramDetailSMImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.swap(previousState);
        }
        return instance_;
    }

    private void init_() {
        programDetailRepository = ProgramDetailRepositoryImpl_.getInstance_(context_);
    }

}
