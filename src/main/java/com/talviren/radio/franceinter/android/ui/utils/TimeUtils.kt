package com.talviren.radio.franceinter.android.ui.utils

import android.text.format.DateUtils
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {
    private const val LOG_TAG = "TimeUtils"

    private const val SIMPLE_DATE_PATTERN = "dd/MM/yyyy"
    private const val WEB_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS"
    private const val SAME_DATE_PATTERN = "yyyyMMdd"

    /**
     * Get the matching [Date] object for a [Long] value or null
     *
     * @param dateStamp long for a date
     * @return [Date] or null
     */
    fun toDate(dateStamp: Long?): Date? = dateStamp?.let { Date(it) }

    /**
     * Parse the raw [String] date with a [SimpleDateFormat] using the UTC time zone.
     *
     * @param rawDate The String to parsed
     * @return a parsed to [Date] or null
     */
    fun parseSimpleDate(rawDate: String?): Date? {
        // A null rawDate returns null without logging.
        return try {
            rawDate?.let { simpleDateFormat.parse(it) }
        } catch (e: ParseException) {
            Log.w(LOG_TAG, "Date parsing failed", e)
            null
        }
    }

    /**
     * Parse the raw [String] date with a [SimpleDateFormat] using the UTC time zone.
     *
     * @param rawDate The String to parsed
     * @return a parsed to [Date] or null
     */
    fun parseWebDate(rawDate: String?): Date? {
        return try {
            rawDate?.let { webDateFormat.parse(it) }
        } catch (e: ParseException) {
            Log.w(LOG_TAG, "Date parsing failed", e)
            null
        }
    }

    /**
     * Compare two [Date]'s in order to know if the dates belong to the same day
     *
     * @param date1 Date to compare with
     * @param date2 Date to compare with
     * @return true if the dates are in the same day
     */
    @JvmStatic
    fun areDateSameDay(date1: Date?, date2: Date?): Boolean {
        if (date1 != null && date2 != null) {
            // Uses the default locale and time zone, unlike the UTC parsers, so the day compared
            // is the device's local day.
            val sdf = SimpleDateFormat(SAME_DATE_PATTERN)
            return sdf.format(date1) == sdf.format(date2)
        }
        return false
    }

    /**
     * Compare two [Date]'s in order to know if dates are in same month
     *
     * @param date1 Date to compare
     * @param date2 Date to compare
     * @return true if both dates are in same month
     */
    @JvmStatic
    fun areDateSameMonth(date1: Date?, date2: Date?): Boolean {
        if (date1 != null && date2 != null) {
            val calendar1 = Calendar.getInstance()
            val calendar2 = Calendar.getInstance()
            calendar1.time = date1
            calendar2.time = date2
            // Year is compared too, so the same month in different years is not a match.
            return calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH] &&
                    calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR]
        }
        return false
    }

    /**
     * Compare the given [Date] with current date in order to know if dates are in the same year
     *
     * @param date the Date desired to be compared with
     * @return true if the dates are in the same year
     */
    @JvmStatic
    fun isDateCurrentYear(date: Date?): Boolean {
        val calendar = Calendar.getInstance()
        val calendarNow = Calendar.getInstance()
        // A null date is not in the current year.
        if (date == null) return false
        calendar.time = date
        calendarNow.time = Date()
        return calendar[Calendar.YEAR] == calendarNow[Calendar.YEAR]
    }

    /**
     * Check if a [Date] represented by a [Long] value is today
     *
     * @param time Value to check
     * @return true if the time is today
     */
    @JvmStatic
    fun isToday(time: Long): Boolean = DateUtils.isToday(time)

    /**
     * Check if a [Date] is yesterday
     *
     * @param time Value to check
     * @return true if the time is yesterday
     */
    @JvmStatic
    fun isYesterday(time: Date): Boolean = DateUtils.isToday(time.time + DateUtils.DAY_IN_MILLIS)

    /**
     * Check if a [Date] is tomorrow
     *
     * @param time Value to check
     * @return true if the time is tomorrow
     */
    @JvmStatic
    fun isTomorrow(time: Date): Boolean = DateUtils.isToday(time.time - DateUtils.DAY_IN_MILLIS)

    /**
     * simpleDateFormat as it is needed with "UTC" in order to parse the dates as we need this way in
     * the WS side, all the way
     *
     * @return the static/unique instance
     */
    private val simpleDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(SIMPLE_DATE_PATTERN, Locale.ROOT).apply {
            // Parsed dates are UTC midnight, so they may show as the previous day in time zones
            // west of UTC.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * webDateFormat as it is needed with "UTC" in order to parse the dates as we need this way in
     * the WS side, all the way
     *
     * @return the static/unique instance
     */
    private val webDateFormat: SimpleDateFormat by lazy {
        // The pattern has no offset field, so input is read as UTC; these shared instances are not
        // thread-safe.
        SimpleDateFormat(WEB_DATE_PATTERN, Locale.ROOT).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
