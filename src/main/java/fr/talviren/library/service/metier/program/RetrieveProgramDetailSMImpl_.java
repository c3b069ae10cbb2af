/*
 * Hands out one shared ProgramDetail read service, created lazily on the first getInstance_ call
 * and injected with the shared detail repository.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveProgramDetailSMImpl_ extends RetrieveProgramDetailSMImpl {
    private Context context_;
    private static RetrieveProgramDetailSMImpl_ instance_;

    private RetrieveProgramDetailSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveProgramDetailSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Executed only while no instance exists; the application context is stored, so later
            // callers' Contexts have no effect and no activity is retained.
            instance_ = new RetrieveProgramDetailSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Sets the repository before the instance is published, since every query method relies on it.
     */
    private void init_() {
        programDetailRepository = ProgramDetailRepositoryImpl_.getInstance_(context_);
    }

}
