/*
 * Records an AOD time-shift delta in the state extras and the current item's extras, then may
 * reset the item's seek delta depending on the state.
 */
package com.talviren.player.playback

import android.os.Bundle

import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.utils.setTimeShiftSeekDelta

internal class UpdateTimeShiftDeltaLambda(
    private val stateExtras: Bundle,
    private val currentItem: QueueItem,
    private val state: Int
) {
    operator fun invoke(deltaMillis: Long) {
        stateExtras.setAodTimeShiftCurrentDeltaMillis(deltaMillis)
        currentItem.mediaDescription.extras?.setAodTimeShiftCurrentDeltaMillis(deltaMillis)
        // For example, in a stopped state the delta is still stored, but the description's seek
        // delta is reset to 0L.
        if (state.isStopped || state.isError || state.isSkippingToPrevious() || state.isSkippingToNext()) {
            currentItem.mediaDescription.setTimeShiftSeekDelta(0L)
        }
    }
}
