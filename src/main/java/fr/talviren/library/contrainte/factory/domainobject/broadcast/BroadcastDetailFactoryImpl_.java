package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Application-wide singleton wrapper around BroadcastDetailFactoryImpl, created lazily on first
 * request.
 */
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
            // The injection state is set aside while building, then restored for the caller.
            InjectionState lastOne = InjectionState.replace(null);
            // The application context outlives activities, so holding it in a static field does
            // not leak them.
            instance_ = new BroadcastDetailFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(lastOne);
        }
        return instance_;
    }

    private void init_() {
    }

}
