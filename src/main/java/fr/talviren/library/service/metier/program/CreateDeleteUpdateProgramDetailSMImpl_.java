/*
 * Provides one shared instance of the ProgramDetail create-update-delete service, built on the
 * first getInstance_ call with the shared ProgramDetail repository injected.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateProgramDetailSMImpl_ extends CreateDeleteUpdateProgramDetailSMImpl {
    private Context context_;
    private static CreateDeleteUpdateProgramDetailSMImpl_ instance_;

    private CreateDeleteUpdateProgramDetailSMImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateProgramDetailSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance is built, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Later calls skip this block and return the first instance even when given another
            // Context; the application context is kept so that no activity is retained.
            instance_ = new CreateDeleteUpdateProgramDetailSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Must run before the instance is returned, because update and delete dereference this field.
     */
    private void init_() {
        programDetailRepository = ProgramDetailRepositoryImpl_.getInstance_(context_);
    }

}
