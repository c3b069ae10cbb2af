/*
 * Holds one RetrieveVideoLiveSAImpl for the process, built lazily by getInstance_ with the
 * application context and wired by init_ to the shared DTO factory and business service. Contexts
 * passed on later calls are ignored.
 */
package fr.talviren.library.service.applicatif.bd.video;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.video.VideoLiveDtoFactoryImpl_;
import fr.talviren.library.service.metier.video.RetrieveVideoLiveSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveVideoLiveSAImpl_
    extends RetrieveVideoLiveSAImpl
{

    /**
     * Set by the first getInstance_ call and returned to every later caller.
     */
    private static RetrieveVideoLiveSAImpl_ instance_;

    private Context context_;

    private RetrieveVideoLiveSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveVideoLiveSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while dependencies are built and put back afterwards, so
            // the outer caller's notifier survives.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeping the application context fits an object stored in a static field for the life
            // of the process.
            instance_ = new RetrieveVideoLiveSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Each dependency is fetched through its own getInstance_, so it is shared with other
        // users of that type.
        videoLiveDtoFactory = VideoLiveDtoFactoryImpl_.getInstance_(context_);
        retrieveVideoLiveSM = RetrieveVideoLiveSMImpl_.getInstance_(context_);
    }

}
