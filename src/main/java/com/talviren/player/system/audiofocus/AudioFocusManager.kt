/*
 * Requests and releases music audio focus through AudioManagerCompat and passes system focus
 * changes to the two callbacks. hasAudioFocus records whether focus is held. requestAudioFocus
 * builds a new request only when focus is not held, and releaseAudioFocus abandons the last
 * request built. This instance is also the change listener, so onAudioFocusChange keeps
 * hasAudioFocus current and calls the gain or loss callback.
 */
package com.talviren.player.system.audiofocus

import android.content.Context
import android.media.AudioManager

import androidx.media.AudioAttributesCompat
import androidx.media.AudioFocusRequestCompat
import androidx.media.AudioManagerCompat

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger

class AudioFocusManager(
    val logger: Logger,
    val context: Context,
    val onAudioFocusGained: () -> Unit,
    val onAudioFocusLost: (canDuckAudio: Boolean) -> Unit
) : AudioManager.OnAudioFocusChangeListener {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var hasAudioFocus = false
    /**
     * This is built on the first request that runs while focus is not held; release checks
     * isInitialized, so releasing before any request does nothing.
     */
    private lateinit var audioFocusRequest: AudioFocusRequestCompat

    fun requestAudioFocus() {
        logger.d(TAG, "requestAudioFocus")

        if (!hasAudioFocus) {
            val audioAttributes = AudioAttributesCompat.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()

            audioFocusRequest = AudioFocusRequestCompat.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setOnAudioFocusChangeListener(this)
                .setAudioAttributes(audioAttributes)
                .build()

            // The flag turns true only on a granted result; any other result leaves it false, so
            // the next call builds and sends a fresh request.
            hasAudioFocus = AudioManagerCompat.requestAudioFocus(audioManager, audioFocusRequest) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
    }

    fun releaseAudioFocus() {
        logger.d(TAG, "releaseAudioFocus")

        if (this::audioFocusRequest.isInitialized && hasAudioFocus) {
            // The flag stays true if abandoning did not return granted, so a later release tries
            // again.
            hasAudioFocus = AudioManagerCompat.abandonAudioFocusRequest(audioManager, audioFocusRequest) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {
        logger.d(TAG, "onAudioFocusChange - focusChange : $focusChange")

        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            hasAudioFocus = true
            onAudioFocusGained.invoke()
        } else if (focusChange in AUDIO_FOCUS_LOSS_STATE_LIST) {
            hasAudioFocus = false
            // canDuckAudio is true only for AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK; AUDIOFOCUS_LOSS
            // and AUDIOFOCUS_LOSS_TRANSIENT pass false.
            onAudioFocusLost.invoke(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)
        } else {
            // Other codes, such as the transient gain values, leave hasAudioFocus unchanged and
            // fire no callback.
            logger.w(TAG, "onAudioFocusChange - Ignoring unsupported focusChange : $focusChange")
        }
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(AudioFocusManager::class.java)

        private val AUDIO_FOCUS_LOSS_STATE_LIST = arrayOf(
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
        )
    }

}
