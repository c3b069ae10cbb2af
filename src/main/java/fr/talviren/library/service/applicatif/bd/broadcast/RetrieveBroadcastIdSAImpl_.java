/*
 * Provides one lazily created, application-wide instance of the broadcast-id read service. Its
 * init_ fills the business service and DTO factory from their own shared instances.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.dto.broadcast.BroadcastIdDtoFactoryImpl_;
import fr.talviren.library.service.metier.broadcast.RetrieveBroadcastIdSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RetrieveBroadcastIdSAImpl_
    extends RetrieveBroadcastIdSAImpl
{

    private Context context_;

    private RetrieveBroadcastIdSAImpl_(Context context) {
        context_ = context;
    }

    public static RetrieveBroadcastIdSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The previous notifier is restored once wiring ends, even for nested calls.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Later calls skip this block and return the first instance, ignoring the context they
            // pass. Only the application context is kept, so the instance does not pin a
            // shorter-lived one.
            instance_ = new RetrieveBroadcastIdSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        retrieveBroadcastIdSM = RetrieveBroadcastIdSMImpl_.getInstance_(context_);
        broadcastIdDtoFactory = BroadcastIdDtoFactoryImpl_.getInstance_(context_);
    }

    private static RetrieveBroadcastIdSAImpl_ instance_;

}
