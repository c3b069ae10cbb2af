/*
 * Keeps one CreateDeteleUpdateVideoSAImpl for the process, built on the first getInstance_ call
 * with the application context and wired by init_ to the shared Video factory and business
 * service. Later calls return that same object.
 */
package fr.talviren.library.service.applicatif.bd.video;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.video.VideoFactoryImpl_;
import fr.talviren.library.service.metier.video.CreateDeleteUpdateVideoSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeteleUpdateVideoSAImpl_
    extends CreateDeteleUpdateVideoSAImpl
{

    /**
     * Assigned once, on the first call, and reused for every later call.
     */
    private static CreateDeteleUpdateVideoSAImpl_ instance_;

    private Context context_;

    private CreateDeteleUpdateVideoSAImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeteleUpdateVideoSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is emptied while this instance and its dependencies are built, then
            // restored for the caller.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the object lives in a static field for the
            // whole process.
            instance_ = new CreateDeteleUpdateVideoSAImpl_(context.getApplicationContext());
            // Dependencies are set before the instance is handed out.
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        videoFactory = VideoFactoryImpl_.getInstance_(context_);
        createDeleteUpdateVideoSM = CreateDeleteUpdateVideoSMImpl_.getInstance_(context_);
    }

}
