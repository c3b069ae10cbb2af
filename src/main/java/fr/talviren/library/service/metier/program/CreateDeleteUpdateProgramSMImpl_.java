/*
 * Supplies one shared Program create-update-delete service, created lazily on the first
 * getInstance_ call and wired to the shared Program repository.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.ProgramRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateProgramSMImpl_ extends CreateDeleteUpdateProgramSMImpl {
    private Context context_;
    private static CreateDeleteUpdateProgramSMImpl_ instance_;

    private CreateDeleteUpdateProgramSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateProgramSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out during construction and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Built only when no instance exists yet; the Context of later calls is ignored, and
            // the application context is stored in place of the caller's.
            instance_ = new CreateDeleteUpdateProgramSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Sets the repository before getInstance_ returns, since update and delete rely on it.
     */
    private void init_() {
        programRepository = ProgramRepositoryImpl_.getInstance_(context_);
    }

}
