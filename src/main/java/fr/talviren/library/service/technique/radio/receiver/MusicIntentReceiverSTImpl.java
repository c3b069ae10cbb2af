/*
 * Reacts to one system broadcast only, and ignores every other action reaching onReceive. The two
 * effects run on the receiver's thread in a fixed order: pause first, then the bus post.
 */
package fr.talviren.library.service.technique.radio.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import fr.talviren.library.donnee.dto.bus.BusContext;
import fr.talviren.library.donnee.dto.bus.event.HeadsetState;
import fr.talviren.library.service.technique.radio.RadioHelper;

/**
 * Implementation of {@link MusicIntentReceiverST}: when the audio output is about to become
 * noisy (the headset is unplugged), the radio pauses and the radio bus hears UNPLUGGED, so the
 * video players pause too.
 */
public class MusicIntentReceiverSTImpl extends BroadcastReceiver implements MusicIntentReceiverST {

    /**
     * Not set in this class; it must be filled before the first matching broadcast, since
     * onReceive posts through it.
     */
    BusContext busContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            RadioHelper.pause(context);
            busContext.getRadioBus().post(HeadsetState.UNPLUGGED);
        }
    }
}
