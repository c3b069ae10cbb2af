/*
 * Single application-wide BroadcastIdFactoryImpl, created lazily the first time getInstance_ finds
 * instance_ null and reused afterwards.
 */
package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BroadcastIdFactoryImpl_
    extends BroadcastIdFactoryImpl
{

    private static BroadcastIdFactoryImpl_ instance_;
    private Context context_;

    /**
     * The constructor is private, so instances come only from getInstance_.
     */
    private BroadcastIdFactoryImpl_(Context context) {
        context_ = context;
    }

    public static BroadcastIdFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Construction runs with the notifier cleared; the previous notifier is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Built from the application context; the context passed on any later call is not
            // used.
            instance_ = new BroadcastIdFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
    }

}
