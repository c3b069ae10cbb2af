/*
 * Keeps one application-wide instance of the broadcast-id write service, created on the first
 * getInstance_ call and reused for every later caller. init_ fills the business-service and
 * factory fields from their own shared instances, so a caller gets an object ready for update and
 * delete.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastIdFactoryImpl_;
import fr.talviren.library.service.metier.broadcast.CreateDeleteUpdateBroadcastIdSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateBroadcastIdSAImpl_
    extends CreateDeleteUpdateBroadcastIdSAImpl
{

    private Context context_;

    private CreateDeleteUpdateBroadcastIdSAImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateBroadcastIdSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // Saves the current notifier and restores it after init_, so nesting does not
            // leak the notifier.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Only the application context is stored, so the shared instance holds no
            // shorter-lived context. instance_ is assigned before init_ runs.
            instance_ = new CreateDeleteUpdateBroadcastIdSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        createDeleteUpdateBroadcastIdSM =
                                          CreateDeleteUpdateBroadcastIdSMImpl_.getInstance_(context_);
        broadcastIdFactory = BroadcastIdFactoryImpl_.getInstance_(context_);
    }

    private static CreateDeleteUpdateBroadcastIdSAImpl_ instance_;

}
