/*
 * Holds a calendar event parsed from a push payload, with begin and end times in epoch
 * milliseconds.
 */
package com.talviren.radio.franceinter.android.domain.push

data class CalendarEventDto(
    val title: String,
    val description: String,
    val beginDateMs: Long,
    val endDateMs: Long,
    val location: String?,
)
