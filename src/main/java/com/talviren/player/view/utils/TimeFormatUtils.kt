/*
 * Turns second or millisecond counts into short display strings for a player view, formatted with
 * the default locale. Each method maps a negative input to a dashed placeholder instead of a
 * number.
 */
package com.talviren.player.view.utils

import com.talviren.player.view.extension.fromMillisToSeconds

import java.text.SimpleDateFormat
import java.util.Locale

internal object TimeFormatUtils {
    private const val TIME_FORMAT_NUMERIC_LONG = "%d:%02d:%02d"
    private const val TIME_FORMAT_NUMERIC_SHORT = "%d:%02d"
    private const val TIME_FORMAT_NUMERIC_ONLY_SECONDS = "%02d"
    private const val TIME_FORMAT_NUMERIC_NONE = "-:--"
    private const val TIME_FORMAT_NUMERIC_NONE_SECOND_ONLY = "--"
    private const val TIME_FORMAT_HOURS_NONE = "-h--"
    private const val MINUTE_IN_SECONDS = 60
    private const val HOUR_IN_SECONDS = 3600
    /**
     * Shared formatter that prints hours then two-digit minutes. It formats the value as a date in
     * the default time zone, so the hour shown depends on that zone's offset.
     */
    private val TIME_FORMAT_HOURS_SDF = SimpleDateFormat("H'h'mm", Locale.getDefault())

    /**
     * Format time to n:nn if shorter than 1 hour, n:nn:nn otherwise
     */
    fun formatTimeNumeric(timeInSec: Long): String {
        if (timeInSec < 0) {
            return TIME_FORMAT_NUMERIC_NONE
        }
        val remainingSecond = timeInSec % MINUTE_IN_SECONDS
        // Minutes within the current hour: 3725 s gives 3725 % 3600 = 125, then 125 / 60 = 2.
        val remainingMinute = timeInSec % HOUR_IN_SECONDS / MINUTE_IN_SECONDS
        val hour = timeInSec / HOUR_IN_SECONDS
        // The hour field is dropped when zero, so 125 s prints 2:05 and 3725 s prints 1:02:05.
        return if (hour <= 0) {
            java.lang.String.format(Locale.getDefault(), TIME_FORMAT_NUMERIC_SHORT, remainingMinute, remainingSecond)
        } else {
            java.lang.String.format(
                Locale.getDefault(),
                TIME_FORMAT_NUMERIC_LONG,
                hour,
                remainingMinute,
                remainingSecond
            )
        }
    }

    /**
     * Format time to s
     */
    fun formatTimeSeconds(timeInMillis: Long): String {
        if (timeInMillis < 0) {
            return TIME_FORMAT_NUMERIC_NONE_SECOND_ONLY
        }
        // Only the seconds within the minute are kept, so an input converting to 125 s prints 05.
        val remainingSecond = timeInMillis.fromMillisToSeconds() % MINUTE_IN_SECONDS
        return java.lang.String.format(Locale.getDefault(), TIME_FORMAT_NUMERIC_ONLY_SECONDS, remainingSecond)
    }

    /**
     * Format time to h
     */
    fun formatTimeHours(timeInSec: Long): String {
        // Seconds are scaled to milliseconds because the formatter reads its input as an epoch
        // time.
        return if (timeInSec < 0) {
            TIME_FORMAT_HOURS_NONE
        } else TIME_FORMAT_HOURS_SDF.format(timeInSec * 1000L)
    }
}
