/*
 * Generated subclass that wires the service's manager, bus context and synchronisation singleton.
 * It also supplies an intent builder aimed at itself, so intents built through intent(context)
 * start this wired variant.
 */
package fr.talviren.library.service.applicatif.synchronisation;

import android.content.Context;

import fr.talviren.library.donnee.dto.bus.BusContext_;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class SynchroniserFluxDonneesServiceSAImpl_
    extends SynchroniserFluxDonneesServiceSAImpl
{


    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the fields are set before IntentService starts handling
        // intents.
        init_();
        super.onCreate();
    }

    private void init_() {
        mSynchronisationManager = SynchronisationManager_.getInstance_(this);
        busContext = BusContext_.getInstance_(this);
        synchroniserFluxDonneesSA = SynchroniserFluxDonneesSAImpl_.getInstance_(this);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SynchroniserFluxDonneesServiceSAImpl_.class);
        }

    }

}
