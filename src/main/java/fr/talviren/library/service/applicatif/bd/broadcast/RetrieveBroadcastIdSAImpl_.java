package fr.talviren.library.service.applicatif.bd.broadcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastIdDtoFactoryImpl_;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastIdSMImpl_;

import unnamed.InjectionState;

/**
 * Singleton wiring the broadcast-id read service and DTO factory.
 */
public final class RetrieveBroadcastIdSAImpl_
    extends RetrieveBroadcastIdSAImpl
{

    private Context context_;

    private RetrieveBroadcastIdSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * Unsynchronized lazy creation; the stored context is the application context of the first
     * caller.
     */
    public static RetrieveBroadcastIdSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The previous injection state is restored once wiring ends, even for nested calls.
            InjectionState beforeInjection = InjectionState.replace((InjectionState) null);
            instance_ = new RetrieveBroadcastIdSAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(beforeInjection);
        }
        return instance_;
    }

    private void init_() {
        retrieveBroadcastIdSM = RetrieveBroadcastIdSMImpl_.getInstance_(context_);
        broadcastIdDtoFactory = BroadcastIdDtoFactoryImpl_.getInstance_(context_);
    }

    private static RetrieveBroadcastIdSAImpl_ instance_;

}
