/*
 * Lazily creates one ProgramDetailDtoFactoryImpl_ bound to the application context and, during
 * init_, links it to the shared podcast factory singleton.
 */
package fr.talviren.library.contrainte.factory.dto.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgramDetailDtoFactoryImpl_
    extends ProgramDetailDtoFactoryImpl
{

    private Context context_;

    /**
     * Private, so getInstance_ is the only entry point.
     */
    private ProgramDetailDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static ProgramDetailDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Uses the application context so the long-lived instance does not keep a caller's
            // context.
            instance_ = new ProgramDetailDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static ProgramDetailDtoFactoryImpl_ instance_;

    private void init_() {
        // Reuses the podcast factory singleton, creating it first if needed, with the same stored
        // application context.
        podcastInfoDtoFactory = PodcastInfoDtoFactoryImpl_.getInstance_(context_);
    }

}
