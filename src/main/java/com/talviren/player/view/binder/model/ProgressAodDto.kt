/*
 * Describes a draggable bar for on-demand playback, with a played position and a secondary
 * position that are both scaled from milliseconds to 0..700 whenever they are read. It is built
 * through the nested Builder via progressAod. The labels show the position and the total duration.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.millisToNumericTimeString

data class ProgressAodDto(
    val visible: Boolean = true,
    val durationInMillis: Long = 0L,
    val positionInMillis: Long = 0L,
    val secondaryInMillis: Long = 0L,
    override val extras: Bundle?,
) : ProgressDto() {

    class Builder {
        var visible: Boolean = true
        var durationInMillis: Long = 0L
        var positionInMillis: Long = 0L
        var secondaryInMillis: Long = 0L
        var extras: Bundle? = null
        internal fun build() = ProgressAodDto(
            visible,
            durationInMillis,
            positionInMillis,
            secondaryInMillis,
            extras,
        )
    }

    override val isVisible: Boolean
        get() = visible

    override val isDraggable
        get() = true

    override val max: Int
        get() = 700

    override val progress: Int
        get() = getProgress(positionInMillis, durationInMillis)

    override val secondaryProgress: Int
        get() = getSecondaryProgress(secondaryInMillis, durationInMillis)

    override val startLabel: String
        get() = positionInMillis.millisToNumericTimeString()

    override val endLabel: String
        get() = durationInMillis.millisToNumericTimeString()

    private fun getProgress(position: Long, duration: Long): Int = if (position > 0 && duration > 0) {
        ((position.toFloat() / duration) * 700).toInt()
    } else {
        0
    }

    /**
     * The same scaling as progress, for example 45000 of 60000 ms gives 525; input of zero or
     * below gives 0.
     */
    private fun getSecondaryProgress(secondary: Long, duration: Long): Int = if (secondary > 0 && duration > 0) {
        ((secondary.toFloat() / duration) * 700).toInt()
    } else {
        0
    }
}
