package fr.talviren.library.service.technique.radio.receiver;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import fr.talviren.library.donnee.dto.bus.BusContext_;

/**
 * Class to receive intents for the application
 */
public final class RecupererIntentionReceiverSTImpl_ extends RecupererIntentionReceiverSTImpl {

    /**
     * Runs on each onReceive so both fields are set before the parent uses them.
     */
    private void init_(Context context) {
        notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        busContext = BusContext_.getInstance_(context);
    }

    /**
     * Méthode d'appel d'action des intents spécifique au service
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Must precede super.onReceive, which depends on the injected fields.
        init_(context);
        super.onReceive(context, intent);
    }

}
