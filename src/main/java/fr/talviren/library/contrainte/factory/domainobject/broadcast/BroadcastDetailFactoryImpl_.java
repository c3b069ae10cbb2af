/*
 * Lazily created, shared BroadcastDetailFactoryImpl; getInstance_ builds it on first use and
 * returns the same object afterwards.
 */
package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastDetailFactoryImpl_
    extends BroadcastDetailFactoryImpl
{

    private static BroadcastDetailFactoryImpl_ instance_;
    private Context context_;

    private BroadcastDetailFactoryImpl_(Context context) {
        context_ = context;
    }

    public static BroadcastDetailFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is set aside while building, then restored for the caller.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Keeps the application context; once the instance is built, later calls ignore their
            // context argument.
            instance_ = new BroadcastDetailFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
