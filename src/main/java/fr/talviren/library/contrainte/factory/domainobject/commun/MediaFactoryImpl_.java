/*
 * Holds one shared MediaFactoryImpl. The first getInstance_ call builds it with the application
 * context and runs init_ to attach the shared ContentFactoryImpl_; later calls return that object
 * and ignore their context.
 */
package fr.talviren.library.contrainte.factory.domainobject.commun;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaFactoryImpl_
    extends MediaFactoryImpl
{
    private Context context_;
    private static MediaFactoryImpl_ instance_;

    private MediaFactoryImpl_(Context context) {
        context_ = context;
    }

    public static MediaFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared while building and restored afterwards so nested factory
            // lookups start clean.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored because the static instance outlives any single
            // activity or caller context.
            instance_ = new MediaFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        contentFactory = ContentFactoryImpl_.getInstance_(context_);
    }

}
