/*
 * Holds one shared VideoFactoryImpl for the process, built lazily on the first getInstance_ call
 * and returned on every later one.
 */
package fr.talviren.library.contrainte.factory.domainobject.video;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoFactoryImpl_
    extends VideoFactoryImpl
{

    private Context context_;

    private VideoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static VideoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view-change notifier is cleared while the instance is built and init_
            // runs, then restored, so the build leaves the caller's notifier as it was.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new VideoFactoryImpl_(context.getApplicationContext());
            instance_ .init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static VideoFactoryImpl_ instance_;

    private void init_() {
    }

}
