package fr.talviren.library.contrainte.factory.domainobject.broadcast;

import android.content.Context;

import unnamed.InjectionState;

/**
 * Application-wide singleton wrapper around BroadcastIdFactoryImpl, created lazily on first
 * request.
 */
public final class BroadcastIdFactoryImpl_
    extends BroadcastIdFactoryImpl
{

    private static BroadcastIdFactoryImpl_ instance_;
    private Context context_;

    private BroadcastIdFactoryImpl_(Context context) {
        context_ = context;
    }

    public static BroadcastIdFactoryImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Construction runs with the injection state cleared; the previous state is restored
            // afterwards.
            InjectionState lastOne = InjectionState.replace(null);
            // Keeps the application context so the static instance holds no activity.
            instance_ = new BroadcastIdFactoryImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(lastOne);
        }
        return instance_;
    }

    private void init_() {
    }

}
