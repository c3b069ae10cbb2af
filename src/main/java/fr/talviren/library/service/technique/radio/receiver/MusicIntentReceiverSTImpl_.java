/*
 * Subclass that assigns the inherited busContext field from the given context on every broadcast,
 * then hands the intent to the parent receiver.
 */
package fr.talviren.library.service.technique.radio.receiver;

import android.content.Context;
import android.content.Intent;

import fr.talviren.library.donnee.dto.bus.BusContext_;

public final class MusicIntentReceiverSTImpl_ extends MusicIntentReceiverSTImpl {

    private void init_(Context context) {
        busContext = BusContext_.getInstance_(context);
    }

    /**
     * Initialise les dépendances puis délègue au receiver parent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs before super.onReceive, so busContext is already assigned when the parent code
        // runs.
        init_(context);
        super.onReceive(context, intent);
    }

}
