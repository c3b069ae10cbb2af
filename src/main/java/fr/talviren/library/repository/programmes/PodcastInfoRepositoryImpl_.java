package fr.talviren.library.repository.programmes;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Accès à la dao pour les {@link fr.talviren.library.donnee.domainobject.programmes.PodcastInfo}
 */
public final class PodcastInfoRepositoryImpl_
        extends PodcastInfoRepositoryImpl {


    private Context context_;

    private static PodcastInfoRepositoryImpl_ instance_;

    private PodcastInfoRepositoryImpl_(Context context) {
        this.context_ = context;
    }

    public static PodcastInfoRepositoryImpl_ getInstance_(Context context) {
        // Unsynchronized lazy creation: concurrent first calls may each build an instance.
        if (instance_ == null) {
            // The notifier is cleared during construction and then restored to what the caller
            // had.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Holding the application context keeps this process-wide singleton from retaining a
            // short-lived context.
            instance_ = new PodcastInfoRepositoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // context must be assigned before initialize reads it.
        context = context_;
        initialize();
    }

}
