/*
 * Holds the single shared instance of the broadcast write service. The first getInstance_ call
 * builds it on the application context and wires its factory and business service, and later calls
 * return that same object whatever context they pass.
 */
package fr.talviren.library.service.applicatif.bd.broadcast;

import android.content.Context;

import fr.talviren.library.contrainte.factory.domainobject.broadcast.BroadcastDetailFactoryImpl_;
import fr.talviren.library.service.metier.broadcast.CreateDeleteUpdateBroadcastSMImpl_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreateDeleteUpdateBroadcastSAImpl_
    extends CreateDeleteUpdateBroadcastSAImpl
{

    private Context context_;

    private CreateDeleteUpdateBroadcastSAImpl_(Context context) {
        context_ = context;
    }

    public static CreateDeleteUpdateBroadcastSAImpl_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared for wiring and restored afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Storing the application context keeps the long-lived instance from holding an
            // activity. instance_ is set before init_, so a nested request for this service
            // returns it rather than building another.
            instance_ = new CreateDeleteUpdateBroadcastSAImpl_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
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
