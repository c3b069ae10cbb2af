/*
 * Keeps one RetrieveVideoSAImpl for the process, created on the first getInstance_ call with the
 * application context and wired by init_ to the shared business service and DTO factory. Later
 * calls return that same object.
 */
package fr.talviren.library.service.applicatif.bd.video;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.video.VideoDtoFactoryImpl_;
import fr.talviren.library.service.metier.video.RetrieveVideoSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveVideoSAImpl_
    extends RetrieveVideoSAImpl
{

    /**
     * Assigned on the first call and reused afterwards.
     */
    private static RetrieveVideoSAImpl_ instance_;

    private Context context_;

    private RetrieveVideoSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveVideoSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared around construction and restored, so building
            // dependencies does not leak into the caller.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept because the instance stays in a static field.
            instance_ = new RetrieveVideoSAImpl_(context.getApplicationContext());
            // Dependencies are in place before the instance is returned.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrieveVideoSM = RetrieveVideoSMImpl_.getInstance_(context_);
        videoDtoFactory = VideoDtoFactoryImpl_.getInstance_(context_);
    }

}
