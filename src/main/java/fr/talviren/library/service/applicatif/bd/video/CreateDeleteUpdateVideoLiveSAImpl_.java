/*
 * Holds a single CreateDeleteUpdateVideoLiveSAImpl for the process, created lazily by getInstance_
 * with the application context and then wired by init_ to the shared VideoLive factory and
 * business service. Any context passed after the first call is ignored.
 */
package fr.talviren.library.service.applicatif.bd.video;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.video.VideoLiveFactoryImpl_;
import fr.talviren.library.service.metier.video.CreateDeleteUpdateVideoLiveSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateVideoLiveSAImpl_
    extends CreateDeleteUpdateVideoLiveSAImpl
{

    /**
     * Set on the first getInstance_ call and returned unchanged afterwards.
     */
    private static CreateDeleteUpdateVideoLiveSAImpl_ instance_;

    private Context context_;

    private CreateDeleteUpdateVideoLiveSAImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateVideoLiveSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared around construction and restored, so nested getInstance_
            // calls start clean and the caller's notifier is unchanged afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is kept instead of the caller's, since this object outlives
            // any single screen.
            instance_ = new CreateDeleteUpdateVideoLiveSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Each dependency comes from its own getInstance_, so this service shares those instances
        // with any other code that asks for them.
        videoLiveFactory = VideoLiveFactoryImpl_.getInstance_(context_);
        createDeleteUpdateVideoLiveSM = CreateDeleteUpdateVideoLiveSMImpl_.getInstance_(context_);
    }

}
