package com.talviren.radio.franceinter.android.domain.history.utils

import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory

/**
 * Utility class for managing [DiffusionHistory]
 */
object HistoryUtils {

    // 15sec
    private const val LISTENED_SECONDS_TO_BE_STARTED = 15

    // 25sec
    private const val REMAINING_SECONDS_TO_BE_LISTENED = 25

    /**
     * Return `true` if this diffusion is been listened
     */
    @JvmStatic
    fun isDiffusionListened(history: DiffusionHistory?): Boolean {
        var listened = false
        if (history != null) {
            // Null or zero duration or position means no data, so the result stays false.
            if (history.duration != null && history.duration != 0L &&
                history.currentPosition != null && history.currentPosition != 0L
            ) {
                val duration = checkNotNull(history.duration)
                val currentPosition = checkNotNull(history.currentPosition)
                // Listened when under 25000 ms remain, e.g. 600000 duration at 580000 position
                // leaves 20000, which is true.
                val isFinished =
                    duration - currentPosition < REMAINING_SECONDS_TO_BE_LISTENED * 1000
                listened = isFinished
            }
        }
        return listened
    }

    /**
     * Return `true` if this diffusion listening has been started
     */
    @JvmStatic
    fun isDiffusionStarted(history: DiffusionHistory?): Boolean {
        var started = false
        if (history != null) {
            if (history.duration != 0L && history.currentPosition != null && history.currentPosition != 0L) {
                val currentPosition = checkNotNull(history.currentPosition)
                // Started only beyond 15000 ms, e.g. 15000 exactly is false while 15001 is true.
                started = currentPosition > LISTENED_SECONDS_TO_BE_STARTED * 1000
            }
        }
        return started
    }
}
