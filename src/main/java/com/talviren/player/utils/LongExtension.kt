/*
 * Converts between millisecond and second counts and formats a Long timestamp as a UTC string,
 * such as "1970-01-01T00:00:00Z" for 0, through one shared formatter.
 */
package com.talviren.player.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

private const val SECONDS_IN_MILLIS = 1000L
private const val TIME_ZONED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

private val timeZonedSdf =
    SimpleDateFormat(TIME_ZONED_FORMAT, Locale.FRANCE).apply {
        // UTC with no daylight saving, matching the literal 'Z' that the pattern prints.
        timeZone = TimeZone.getTimeZone("UTC")
    }

private fun formatMillis(
    value: Long,
    format: SimpleDateFormat,
) = Calendar.getInstance()
    .apply {
        timeInMillis = value
    }
    .let {
        format.format(it.time)
    }

fun Long?.fromMillisToSeconds(): Long {
    // Null counts as 0 and division truncates toward zero, so 1999 becomes 1 and -1999 becomes -1.
    return (this ?: 0) / SECONDS_IN_MILLIS
}

fun Long?.fromSecondsToMillis(): Long {
    // Null counts as 0; Long multiplication wraps silently if the product exceeds the Long range.
    return (this ?: 0) * SECONDS_IN_MILLIS
}

fun Long.millisToTimeZonedDateString(): String = formatMillis(this, timeZonedSdf)

/**
 * Seconds are scaled to milliseconds first, so 60 gives "1970-01-01T00:01:00Z".
 */
fun Long.secToTimeZonedDateString(): String = formatMillis(fromSecondsToMillis(), timeZonedSdf)
