/*
 * Stops a PlayerService once a delay passes while its player is idle. stopAfterDelay replaces any
 * pending message with a new delayed one, and cancel drops it. When the message fires on the main
 * looper, handleMessage reads the session's playback state and calls stop() only if the player is
 * not in use.
 */
package com.talviren.player

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import java.lang.ref.WeakReference

internal class PlayerDelayedStopHandler(
    playerService: PlayerService,
    private val logger: Logger,
) : Handler(Looper.getMainLooper()) {

    /**
     * Held weakly so that a queued message does not keep the service alive; if the service has
     * been collected, handleMessage returns without doing anything.
     */
    private val weakReference: WeakReference<PlayerService> =
        WeakReference(playerService)

    override fun handleMessage(msg: Message) {
        val service = weakReference.get() ?: return

        if (service.mediaSession.isPlayerInUse(logger = logger)) {
            logger.d(TAG, "Ignoring delayed stop since the media player is in use, playing or buffering.")
            return
        }

        logger.d(TAG, "Stopping service after delay.")
        service.stop()
    }

    // Playing, buffering or connecting counts as in use; failures to read the state count as not in use
    private fun MediaSessionCompat?.isPlayerInUse(logger: Logger?): Boolean {
        return try {
            // A null session makes this!! throw NullPointerException, which the catch below turns
            // into false, so the service is then stopped.
            when (this!!.controller.playbackState.state) {
                PlaybackStateCompat.STATE_PLAYING,
                PlaybackStateCompat.STATE_BUFFERING,
                PlaybackStateCompat.STATE_CONNECTING,
                -> true
                else -> false
            }
        } catch (e: IllegalStateException) {
            logger?.w(TAG, e, "Accessing MediaSessionCompat failed on delayed stop handler fired: ")
            false
        } catch (e: NullPointerException) {
            logger?.w(TAG, e, "Retrieving player state failed on delayed stop handler fired: ")
            false
        }
    }

    fun stopAfterDelay() {
        // reset the delay handler to enqueue a message to stop the service if
        // nothing else happens.
        removeCallbacksAndMessages(null)
        // STOP_DELAY is 30000 ms, so the stop fires 30 seconds after the last call unless cancel
        // or another stopAfterDelay call clears it first.
        sendEmptyMessageDelayed(0, STOP_DELAY.toLong())
    }

    fun cancel() {
        removeCallbacksAndMessages(null)
    }

    companion object {
        /** Delay in milliseconds before the service is stopped. */
        private const val STOP_DELAY = 30000
        private val TAG = LogHelper.makeLogTag(PlayerService::class.java)
    }
}
