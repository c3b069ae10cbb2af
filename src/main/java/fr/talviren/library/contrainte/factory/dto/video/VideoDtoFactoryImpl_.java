/*
 * Lazily creates one VideoDtoFactoryImpl_, bound to the application context, and returns the same
 * instance on later calls.
 */
package fr.talviren.library.contrainte.factory.dto.video;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoDtoFactoryImpl_
    extends VideoDtoFactoryImpl
{

    private Context context_;

    /**
     * Private constructor, reached only through getInstance_.
     */
    private VideoDtoFactoryImpl_(Context context) {
        context_ = context;
    }

    public static VideoDtoFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The previous notifier is restored once init has finished.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context keeps the shared instance from holding a caller's
            // context.
            instance_ = new VideoDtoFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private static VideoDtoFactoryImpl_ instance_;

    /**
     * Empty because the class has nothing to wire.
     */
    private void init_() {
    }

}
