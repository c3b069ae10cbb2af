/*
 * Stores a live time-shift pause position in the current item's description extras and in the
 * playback-state extras.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.queue.QueueItem

internal class UpdateLiveTimeShiftPausePositionLambda(
    private val currentItem: QueueItem,
    private val stateExtras: Bundle
) {
    operator fun invoke(pausePositionMillis: Long) {
        // When the description has no extras, only the state bundle receives the position.
        currentItem.mediaDescription.extras?.setLiveTimeShiftCurrentPausePositionMillis(pausePositionMillis)
        stateExtras.setLiveTimeShiftCurrentPausePositionMillis(pausePositionMillis)
    }
}
