/*
 * Writes a live time-shift delta into the current item's description extras and into the
 * playback-state extras.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.queue.QueueItem

internal class UpdateLiveTimeShiftDeltaLambda(
    private val currentItem: QueueItem,
    private val stateExtras: Bundle
) {
    operator fun invoke(deltaMillis: Long) {
        // Null description extras are skipped, but the state bundle is written regardless.
        currentItem.mediaDescription.extras?.setLiveTimeShiftCurrentDeltaMillis(deltaMillis)
        stateExtras.setLiveTimeShiftCurrentDeltaMillis(deltaMillis)
    }
}
