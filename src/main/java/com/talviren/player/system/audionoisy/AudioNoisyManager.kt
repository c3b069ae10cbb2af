/*
 * Turns the system's audio-becoming-noisy broadcast, sent for example when headphones are
 * unplugged, into a call of the supplied callback. Callers pair registerAudioNoisyReceiver with
 * unregisterAudioNoisyReceiver on the same context, and a shared flag makes repeated calls of
 * either a no-op.
 */
package com.talviren.player.system.audionoisy

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

class AudioNoisyManager(
    val context: Context,
    val onAudioBecomeNoisy: () -> Unit,
) {
    @Volatile
    private var audioNoisyReceiverRegistered = false

    private val audioNoisyIntentFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)

    private val audioNoisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The action is checked again because onReceive may be handed a null intent.
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
                onAudioBecomeNoisy()
            }
        }
    }

    fun registerAudioNoisyReceiver() {
        if (!audioNoisyReceiverRegistered) {
            context.registerReceiver(audioNoisyReceiver, audioNoisyIntentFilter)
            audioNoisyReceiverRegistered = true
        }
    }

    fun unregisterAudioNoisyReceiver() {
        if (audioNoisyReceiverRegistered) {
            context.unregisterReceiver(audioNoisyReceiver)
            audioNoisyReceiverRegistered = false
        }
    }
}
