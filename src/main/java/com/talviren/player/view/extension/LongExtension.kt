package com.talviren.player.view.extension

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The quoted h is a literal, so 9:05 formats as "9h05".
 */
private const val HOUR_MIN_FORMAT = "H'h'mm"
private const val HOUR_MIN_2_PLACEHOLDER = "-:--"
private const val HOUR_MIN_PLACEHOLDER = "-h--"
private const val HOUR_MIN_FORMAT_2 = "%d:%02d"
private const val HOUR_MIN_SEC_FORMAT = "%d:%02d:%02d"
private const val SECOND_IN_MILLIS = 1_000L

/**
 * This formatter is shared at file level and SimpleDateFormat is not thread-safe, so concurrent
 * calls may clash. It uses the default locale and time zone as read when it is created.
 */
private val hourAndMinSdf = SimpleDateFormat(HOUR_MIN_FORMAT, Locale.getDefault())

/**
 * null safe method to convert milliseconds to seconds.
 *
 * @return seconds
 */
fun Long?.fromMillisToSeconds(): Long {
    // Integer division truncates, for example 1999ms gives 1s. A null value gives 0.
    return (this ?: 0L) / SECOND_IN_MILLIS
}

/**
 * null safe method to convert seconds to milliseconds.
 *
 * @return milliseconds
 */
fun Long?.fromSecondsToMillis(): Long {
    return (this ?: 0L) * SECOND_IN_MILLIS
}

/**
 * Converts a milliseconds value to time string format m:ss or h:mm:ss.
 *
 * @return time string format
 */
fun Long.millisToNumericTimeString(): String {
    // Negative durations show the placeholder rather than negative parts.
    if (this < 0) return HOUR_MIN_2_PLACEHOLDER

    // For example, 3_725_000ms gives 3725s, which formats as "1:02:05"; 65_000ms gives "1:05".
    val seconds = fromMillisToSeconds()
    val s = (seconds % 60)
    val m = (seconds % 3600 / 60)
    val h = (seconds / 3600)

    return when {
        h > 0 -> String.format(Locale.getDefault(), HOUR_MIN_SEC_FORMAT, h, m, s)
        else -> String.format(Locale.getDefault(), HOUR_MIN_FORMAT_2, m, s)
    }
}

private fun Long.secToHourMinOr(
    defaultValue: String,
): String {
    if (this < 0) return defaultValue

    // The seconds are taken as an epoch time and formatted in the local time zone, so the result
    // is a wall-clock time, not a duration.
    val cal = Calendar.getInstance()
    cal.timeInMillis = fromSecondsToMillis()
    return hourAndMinSdf.format(cal.time)
}

/**
 * Converts seconds value to H'h'mm string format or empty String if -1 or less.
 *
 * @return H'h'mm string format or empty String
 */
fun Long.secToHourMinStringOrEmpty(): String {
    // Negative input gives an empty string.
    return secToHourMinOr("")
}

/**
 * Converts seconds value to H'h'mm string format or placeholder if -1 or less.
 *
 * @return H'h'mm string format or placeholder
 */
fun Long.secToHourMinStringOrPlaceHolder(): String {
    return secToHourMinOr(HOUR_MIN_PLACEHOLDER)
}
