/*
 * Models a non-draggable bar for a live program bounded by start and end times in seconds, with
 * hour-and-minute labels. Progress is recomputed from the system clock on every read, so two reads
 * of one instance can differ, and the result passes through trimProgress. It is built via
 * progressLive, whose deltaTimeInSec fills serverDeltaTimeInSec.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.secToHourMinStringOrEmpty

data class ProgressLiveDto(
    val visible: Boolean = true,
    val startTimeInSec: Long,
    val endTimeInSec: Long,
    val serverDeltaTimeInSec: Long = 0L,
    override val extras: Bundle?,
) : ProgressDto() {

    /**
     * The field named deltaTimeInSec maps positionally to serverDeltaTimeInSec.
     */
    class Builder {
        var visible: Boolean = true
        var startTimeInSec: Long = 0L
        var endTimeInSec: Long = 0L
        var deltaTimeInSec: Long = 0L
        var extras: Bundle? = null
        internal fun build() = ProgressLiveDto(
            visible,
            startTimeInSec,
            endTimeInSec,
            deltaTimeInSec,
            extras,
        )
    }

    override val isVisible: Boolean
        get() = visible

    override val isDraggable
        get() = false

    override val max: Int
        get() = 700

    override val progress: Int
        get() = trimProgress(getProgress(startTimeInSec, endTimeInSec, serverDeltaTimeInSec))

    /**
     * Live content has no secondary track.
     */
    override val secondaryProgress: Int
        get() = 0

    override val startLabel: String
        get() = startTimeInSec.secToHourMinStringOrEmpty()

    override val endLabel: String
        get() = endTimeInSec.secToHourMinStringOrEmpty()

    // Share of the start..end span reached at the current time shifted by the delta
    private fun getProgress(start: Long, end: Long, delta: Long): Int = if (start > 0 && end > 0 && start != end) {
        // Reached only when both bounds are positive and differ, so diffEnd is never zero.
        val diffStart = (delta - start).fromSecondsToMillis()
        val diffEnd = (end - start).fromSecondsToMillis()
        // The clock is read here, which makes progress change over time for the same instance.
        val currentTime = System.currentTimeMillis() + diffStart
        ((currentTime / diffEnd.toFloat()) * 700).toInt()
    } else {
        0
    }
}
