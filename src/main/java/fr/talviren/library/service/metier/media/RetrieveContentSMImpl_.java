/*
 * Holds the single RetrieveContentSMImpl_ used by the process. The first getInstance_ call creates
 * it with the application context, and init_ sets contentRepository from
 * ContentRepositoryImpl_.getInstance_. Each later call returns that same object, whatever context
 * is passed.
 */
package fr.talviren.library.service.metier.media;

import android.content.Context;

import fr.talviren.library.repository.media.ContentRepositoryImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveContentSMImpl_
    extends RetrieveContentSMImpl
{

    private static RetrieveContentSMImpl_ instance_;
    private Context context_;

    private RetrieveContentSMImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveContentSMImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Saves the notifier, clears it for construction, then restores it once the
            // repository is assigned.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context keeps the singleton from retaining the caller's
            // Activity.
            instance_ = new RetrieveContentSMImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        contentRepository = ContentRepositoryImpl_.getInstance_(context_);
    }

}
