/*
 * Broadcast receiver that turns media-button presses into a play/pause toggle of the radio through
 * RadioHelper.toggle. Only ACTION_MEDIA_BUTTON intents are handled, and the pressed key is read
 * from the EXTRA_KEY_EVENT extra. The two fields are not read here; the subclass named with a
 * trailing underscore fills them before each call.
 */
package fr.talviren.library.service.technique.radio.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.service.technique.radio.RadioHelper;

/**
 * Class to receive intents for the application
 */
public class RecupererIntentionReceiverSTImpl extends BroadcastReceiver implements RecupererIntentionReceiverST {

    protected NotificationManager notificationManager;

    BusContext busContext;

    /**
     * Méthode d'appel d'action des intents spécifique au service
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            Log.d("RadioService", "ACTION_MEDIA_BUTTON " + event.getKeyCode());
            // Only the key-up of the headset hook or the play/pause key toggles, so one press
            // toggles once rather than on both key-down and key-up; other keys are ignored.
            if (KeyEvent.KEYCODE_HEADSETHOOK == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_UP) {
                RadioHelper.toggle(context);
            } else if (KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE == event.getKeyCode()
                    && event.getAction() == KeyEvent.ACTION_UP) {
                RadioHelper.toggle(context);
            }

        }
    }
}
