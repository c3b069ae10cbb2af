/*
 * Keeps one RetrieveMediaSMImpl_ for the process. The first getInstance_ call builds it from the
 * application context, and init_ sets mediaRepository from MediaRepositoryImpl_.getInstance_.
 * Later calls return the stored object and ignore their context argument.
 */
package fr.talviren.library.service.metier.media;

import android.content.Context;

import fr.talviren.library.repository.media.MediaRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveMediaSMImpl_
    extends RetrieveMediaSMImpl
{

    private static RetrieveMediaSMImpl_ instance_;
    private Context context_;

    private RetrieveMediaSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveMediaSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared for the build and restored afterwards, so the caller's
            // notifier is kept.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so no Activity is kept alive by the
            // singleton.
            instance_ = new RetrieveMediaSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        mediaRepository = MediaRepositoryImpl_.getInstance_(context_);
    }

}
