/*
 * Hands out one shared Program read service, created on the first getInstance_ call and wired to
 * the shared program repository.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.ProgramRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveProgramSMImpl_ extends RetrieveProgramSMImpl {
    private Context context_;
    private static RetrieveProgramSMImpl_ instance_;

    private RetrieveProgramSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveProgramSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is swapped out while the instance is built, then restored.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Reached only on the first call; the application context is kept, and Contexts passed
            // on later calls are ignored.
            instance_ = new RetrieveProgramSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Sets the repository before getInstance_ returns, because every query method reads this
     * field.
     */
    private void init_() {
        programRepository = ProgramRepositoryImpl_.getInstance_(context_);
    }

}
