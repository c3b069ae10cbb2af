/*
 * Converts between epoch-millisecond timestamps, text and Calendar values in the Europe/Paris
 * zone, and computes day windows that start at 05:00 rather than midnight. The Calendar helpers
 * change the Calendar they are called on and return it, so they can be chained: toCalendar, then
 * getDaysToSubstract, then setTheoricalStartDate, then substractDays. getDaysToSubstract must run
 * before setTheoricalStartDate, because the second call overwrites the hour the first one reads.
 */
package com.talviren.radio.franceinter.android.utils

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/* AOD DATE FORMAT */
private const val AOD_DATETIME_PATTERN = "EEEE dd MMMM yyyy"

/* TIMESTAMP TO STRING */
private const val DEFAULT_DATETIME_PATTERN = "dd-MM-yyyy HH:mm:ss"

/* TIMEZONES */
private val DEFAULT_LOCALE = Locale.FRANCE
private val LOCAL_TIMEZONE = TimeZone.getTimeZone("Europe/Paris")

/* CONSTANTS */
private const val UNDEFINED_TIMESTAMP = -1L
private const val START_DATE_HOUR = 0
private const val START_DATE_MINUTE = 0
private const val END_DATE_HOUR = 23
private const val END_DATE_MINUTE = 59

/* FORMATTING */
fun timestampToString(timestamp: Long, pattern: String): String {
    val date = Date(timestamp)
    // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
    // callers.
    val sdf = SimpleDateFormat(pattern, DEFAULT_LOCALE)
    sdf.timeZone = LOCAL_TIMEZONE
    return sdf.format(date)
}

fun String.toLocalTimestamp(): Long {
    val sdf = SimpleDateFormat(DEFAULT_DATETIME_PATTERN, DEFAULT_LOCALE)
    sdf.timeZone = LOCAL_TIMEZONE
    val date = sdf.parse(toString())
    // Input that cannot be parsed makes parse throw a ParseException instead of returning -1.
    return date?.time ?: UNDEFINED_TIMESTAMP
}

fun String.toLocalTimestampSec(): Long {
    // Integer division truncates toward zero, so the -1 fallback also becomes 0.
    return toLocalTimestamp() / 1000L
}

fun Long?.formatAodDate(): String? {
    // Null, zero and negative timestamps all give null.
    return this?.takeIf { it > 0L }?.let {
        timestampToString(it, AOD_DATETIME_PATTERN)
    }
}

fun Date.toDateString(context: Context): String {
    // No time zone is set here, so the device default zone is used, unlike timestampToString.
    val formatter = SimpleDateFormat(context.getString(R.string.item_date_default_format), Locale.FRANCE)
    return String.format(
        context.getString(R.string.item_date_default),
        formatter.format(this).capitalizeFirstLetter()
    )
}

fun Long.toDateString(context: Context): String? {
    return this.takeIf { it > 0L }?.let { Date(it) }?.toDateString(context)
}

fun DiffusionDto.toDateString(context: Context): String? {
    return this.startTimeMs?.toDateString(context)
}

fun Calendar.toDateString(pattern: String): String {
    // Uses the default locale and the device zone, not the time zone held by this Calendar.
    return SimpleDateFormat(pattern).format(time)
}

/* DATES / INTERVALS */
fun Long.isBefore(time: Long): Boolean {
    return this < time
}

fun Long.isAfter(time: Long): Boolean {
    return this > time
}

fun Long.getDaysBetweenDate(other: Long): Long {
    // Truncates toward zero: 36 hours gives 1 and -36 hours gives -1.
    return TimeUnit.DAYS.convert(this - other, TimeUnit.MILLISECONDS)
}

/**
 * A time of 03:30 gives 05:00 on the previous day, and 14:00 gives 05:00 on the same day.
 */
fun getTheoricalStartDate(timestamp: Long): Calendar {
    return timestamp.toCalendar().apply {
        val daysToRemove = getDaysToSubstract()
        val dailyStartTime = setTheoricalStartDate()
        dailyStartTime.substractDays(daysToRemove)
    }
}

fun getStartDate(timestamp: Long): Calendar {
    return timestamp.toCalendar().apply {
        set(Calendar.HOUR_OF_DAY, START_DATE_HOUR)
        set(Calendar.MINUTE, START_DATE_MINUTE)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

/**
 * Ends at 23:59:00.000, so the final 59 seconds of the day fall after this bound.
 */
fun getEndDate(timestamp: Long): Calendar {
    return timestamp.toCalendar().apply {
        set(Calendar.HOUR_OF_DAY, END_DATE_HOUR)
        set(Calendar.MINUTE, END_DATE_MINUTE)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}

fun getTheoricalStartDateMs(timestamp: Long): Long {
    return getTheoricalStartDate(timestamp).timeInMillis
}

fun getDaysBetweenTodayStartTime(timestamp: Long?): Long {
    val todayTimestamp = System.currentTimeMillis()
    val theoricalDeliveryTimestamp = getTheoricalStartDateMs(timestamp ?: todayTimestamp)
    val theoricalTodayStartTimestamp = getTheoricalStartDateMs(todayTimestamp)
    // Rounding absorbs the 23- and 25-hour days at DST changes. A null timestamp gives 0.
    return Math.round((theoricalDeliveryTimestamp - theoricalTodayStartTimestamp).toDouble() / TimeUnit.DAYS.toMillis(1))
}

fun Long?.isTimestampBetweenDateAndDaysBefore(dateTimestamp: Long, daysBefore: Int?): Boolean {
    val deliveryTimestamp = this
    // A null timestamp or window counts as inside, and a window of zero or fewer days counts as
    // outside.
    if (deliveryTimestamp == null || daysBefore == null) return true
    if (daysBefore <= 0) return false

    // With daysBefore 1 and dateTimestamp at 10:00, the range runs from 05:00 on the previous day
    // to dateTimestamp, both ends included.
    return dateTimestamp.toCalendar().run {
        val daysToRemove = getDaysToSubstract()
        val dailyStartTime = setTheoricalStartDate()
        dailyStartTime.substractDays(daysToRemove + daysBefore).timeInMillis
    }.rangeTo(dateTimestamp).contains(deliveryTimestamp)
}

/* CALENDAR */
fun Long.toCalendar(): Calendar {
    return Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris")).apply {
        timeInMillis = this@toCalendar
    }
}

fun Calendar.getDaysToSubstract(): Int {
    // If before 5am -> yesterday
    return if (get(Calendar.HOUR_OF_DAY) < 5) 1 else 0
}

fun Calendar.substractDays(days: Int): Calendar {
    // DAY_OF_YEAR arithmetic rolls over month and year boundaries.
    add(Calendar.DAY_OF_YEAR, days * -1)
    return this
}

fun Calendar.setTheoricalStartDate(): Calendar {
    set(Calendar.HOUR_OF_DAY, 5)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
    return this
}
