/*
 * Holds the state of an ad progress bar and exposes it through the ProgressDto overrides, which
 * derive bar values and labels each time they are read. Instances come from the nested Builder,
 * whose build is internal, so other modules reach it through progressAd. Position and duration
 * stay in milliseconds until they are scaled onto a fixed 0..700 range. The bar is never
 * draggable.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle
import com.talviren.player.view.extension.millisToNumericTimeString

data class ProgressAdDto(
    val visible: Boolean = true,
    val durationInMillis: Long = 0L,
    val positionInMillis: Long = 0L,
    val skipButtonVisible: Boolean = false,
    val adEndTimePrefixVisible: Boolean = false,
    val customActionEnable: Boolean = false,
    val adTimeLeftBeforeSkip: Long = 0L,
    override val extras: Bundle?,
) : ProgressDto() {

    /**
     * Mutable mirror of the constructor; unset fields keep these defaults, and extras starts as
     * null.
     */
    class Builder {
        var visible: Boolean = true
        var durationInMillis: Long = 0L
        var positionInMillis: Long = 0L
        var skipButtonVisible: Boolean = false
        var adEndTimePrefixVisible: Boolean = false
        var customActionEnable: Boolean = false
        var adTimeLeftBeforeSkip: Long = 0L
        var extras: Bundle? = null
        internal fun build() = ProgressAdDto(
            visible,
            durationInMillis,
            positionInMillis,
            skipButtonVisible,
            adEndTimePrefixVisible,
            customActionEnable,
            adTimeLeftBeforeSkip,
            extras,
        )
    }

    override val isVisible: Boolean
        get() = visible

    override val isDraggable
        get() = false

    override val isSkipButtonEnable: Boolean
        get() = skipButtonVisible

    override val isCustomActionEnable: Boolean
        get() = customActionEnable

    override val isAdTimeEndPrefixVisible: Boolean
        get() = adEndTimePrefixVisible

    override val max: Int
        get() = 700

    override val progress: Int
        get() = getProgress(positionInMillis, durationInMillis)

    /**
     * Equal to max, so the secondary track always fills the bar.
     */
    override val secondaryProgress: Int
        get() = 700

    override val startLabel: String
        get() = positionInMillis.millisToNumericTimeString()

    /**
     * A zero countdown gives an empty end label rather than a formatted zero time.
     */
    override val endLabel: String
        get() = if (adTimeLeftBeforeSkip == 0L) "" else adTimeLeftBeforeSkip.millisToNumericTimeString()

    /**
     * For example, 15000 of 30000 ms gives 0.5 * 700 = 350, truncated toward zero; a position or
     * duration of zero or below gives 0, which avoids dividing by zero.
     */
    private fun getProgress(position: Long, duration: Long): Int = if (position > 0 && duration > 0) {
        ((position.toFloat() / duration) * 700).toInt()
    } else {
        0
    }
}
