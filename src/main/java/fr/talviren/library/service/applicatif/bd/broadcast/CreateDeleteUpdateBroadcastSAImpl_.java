package fr.talviren.library.service.applicatif.bd.broadcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactoryImpl_;
import fr.talviren.library.service.metier.broadcast.CreateDeleteUpdateBroadcastSMImpl_;

import unnamed.InjectionState;

/**
 * Singleton wiring the broadcast detail factory and write business service.
 */
public final class CreateDeleteUpdateBroadcastSAImpl_
    extends CreateDeleteUpdateBroadcastSAImpl
{

    private Context context_;

    private CreateDeleteUpdateBroadcastSAImpl_(Context context) {
        context_ = context;
    }

    /**
     * Built once on demand without locking; later contexts are ignored.
     */
    public static CreateDeleteUpdateBroadcastSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Injection state is cleared for wiring and restored afterwards.
            InjectionState beforeInjection = InjectionState.replace((InjectionState) null);
            instance_ = new CreateDeleteUpdateBroadcastSAImpl_(context.getApplicationContext());
            instance_.init_();
            InjectionState.replace(beforeInjection);
        }
        return instance_;
    }

    private void init_() {
        broadcastDetailFactory = BroadcastDetailFactoryImpl_.getInstance_(context_);
        createDeleteUpdateBroadcastSM =
                                        CreateDeleteUpdateBroadcastSMImpl_.getInstance_(context_);
    }

    private static CreateDeleteUpdateBroadcastSAImpl_ instance_;

}
