/*
 * Builds one process-wide instance of the insert service and wires its four repositories from
 * their own shared instances. getInstance_ creates it on the first call only; later calls return
 * the same object whatever Context they pass.
 */
package fr.talviren.library.service.metier.program;

import android.content.Context;

import fr.talviren.library.repository.programmes.CategoryProgramRepositoryImpl_;
import fr.talviren.library.repository.programmes.PodcastInfoRepositoryImpl_;
import fr.talviren.library.repository.programmes.ProgramDetailRepositoryImpl_;
import fr.talviren.library.repository.programmes.ProgramRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AdministrerFluxDonneesSMImpl_ extends AdministrerFluxDonneesSMImpl {
    private Context context_;
    private static AdministrerFluxDonneesSMImpl_ instance_;

    private AdministrerFluxDonneesSMImpl_(Context context) {
        context_ = context;
    }

    public static AdministrerFluxDonneesSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while the instance and its repositories are built,
            // then the caller's notifier is put back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored rather than the caller's, so the singleton keeps
            // no reference to a short-lived component such as an activity.
            instance_ = new AdministrerFluxDonneesSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    /**
     * Runs once, right after construction, and must finish before the instance is handed out,
     * because every insert method reads these fields.
     */
    private void init_() {
        programRepository = ProgramRepositoryImpl_.getInstance_(context_);
        podcastInfoRepository = PodcastInfoRepositoryImpl_.getInstance_(context_);
        programDetailRepository = ProgramDetailRepositoryImpl_.getInstance_(context_);
        categoryProgramRepository = CategoryProgramRepositoryImpl_.getInstance_(context_);
    }

}
