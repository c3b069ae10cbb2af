package fr.talviren.library.contrainte.factory.domainobject.video;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoLiveFactoryImpl_
    extends VideoLiveFactoryImpl
{

    private Context context_;

    private VideoLiveFactoryImpl_(Context context) {
        context_ = context;
    }

    /**
     * Keeps the application context rather than the caller's, so the long-lived static instance
     * does not hold an activity.
     */
    public static VideoLiveFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set aside while building and put back afterwards, so this
            // build does not disturb an outer one.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VideoLiveFactoryImpl_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static VideoLiveFactoryImpl_ instance_;

    private void init_() {
    }

}
