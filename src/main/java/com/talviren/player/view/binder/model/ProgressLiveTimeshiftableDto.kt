/*
 * Maps a live, timeshiftable time window given in seconds onto a draggable 0 to 700 seek bar. The
 * playback position becomes progress, and secondaryProgress is recomputed from the system clock to
 * mark the live edge. Both pass through getProgress and then trimProgress. Instances come only
 * from Builder, because the constructor is internal.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.secToHourMinStringOrEmpty

data class ProgressLiveTimeshiftableDto internal constructor(
    val visible: Boolean = true,
    val currentTimeInMillis: Long,
    val firstTimeInSec: Long,
    val endTimeInSec: Long,
    override val extras: Bundle?
) : ProgressDto() {

    override val isVisible: Boolean
        get() = visible

    override val max: Int
        get() = 700

    override val progress: Int
        get() = trimProgress(getProgress(firstTimeInSec, endTimeInSec, currentTimeInMillis))

    // Recomputed on each access so the live edge follows the wall clock
    override val secondaryProgress: Int
        get() = trimProgress(getProgress(firstTimeInSec, endTimeInSec, System.currentTimeMillis()))

    override val startLabel: String
        get() = firstTimeInSec.secToHourMinStringOrEmpty()

    override val endLabel: String
        get() = endTimeInSec.secToHourMinStringOrEmpty()

    override val isDraggable: Boolean
        get() = true

    private fun getProgress(
        firstTimeInSec: Long,
        endTimeInSec: Long,
        currentTimeInMillis: Long
    ): Int {
        // Non-positive bounds or a zero-length window give 0, which also avoids dividing by a zero
        // duration.
        return if (firstTimeInSec <= 0 || endTimeInSec <= 0 || firstTimeInSec == endTimeInSec) {
            0
        } else {
            val durationInMillis = (endTimeInSec - firstTimeInSec).fromSecondsToMillis()
            if (currentTimeInMillis > 0 && durationInMillis > 0) {
                // Position is measured from the window start, so 350 000 ms into a 700 000 ms
                // window gives 700 * 0.5 = 350.
                val relativeTimeInMillis = currentTimeInMillis - firstTimeInSec.fromSecondsToMillis()
                (max * (relativeTimeInMillis.toFloat() / durationInMillis)).toInt()
            } else {
                0
            }
        }
    }

    /**
     * startTimeInSec here feeds firstTimeInSec, and unset times stay 0, so getProgress returns 0.
     */
    class Builder {
        var visible: Boolean = true
        var currentTimeInMillis: Long = 0
        var startTimeInSec: Long = 0
        var endTimeInSec: Long = 0
        var extras: Bundle? = null

        internal fun build(): ProgressLiveTimeshiftableDto = ProgressLiveTimeshiftableDto(
            visible,
            currentTimeInMillis,
            startTimeInSec,
            endTimeInSec,
            extras
        )
    }
}
