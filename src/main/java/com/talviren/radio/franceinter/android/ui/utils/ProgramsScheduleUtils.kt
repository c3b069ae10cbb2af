package com.talviren.radio.franceinter.android.ui.utils

import androidx.core.util.Pair
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object ProgramsScheduleUtils {

    /** Current day display will start at 5 o'clock and stop on next day at the same hour.  */
    private const val DATE_LIMIT_HOUR = 5
    private const val START_DATE_HOUR = 5
    private const val START_DATE_MINUTE = 0
    private const val END_DATE_HOUR = 4
    private const val END_DATE_MINUTE = 59

    /**
     * string format for the date
     */
    @JvmField
    val DAY_TAG_DATE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale.FRANCE)

    /**
     * get a list of dayTags according currentDate and the maximum of day days
     *
     * @return a list of dayTags
     */
    @JvmStatic
    fun getDayTags(currentDate: Date, max: Int, index: Int): List<String> {
        // A max of zero yields an empty list; a negative max also yields an empty list via the
        // empty loop.
        if (max == 0) {
            return ArrayList()
        }
        // index is clamped to 0..max-1 and counts how many days back the first tag lies.
        var myDay = index
        if (index < 0) {
            myDay = 0
        }
        if (index >= max) {
            myDay = max - 1
        }
        val cal = Calendar.getInstance()
        cal.time = currentDate

        // loading the previous day tag if the current time is before 5AM. This way the first tag will be the previous day.
        val diffusionHour = cal.get(Calendar.HOUR_OF_DAY)
        // Before 5:00 the broadcast day is still the previous calendar day, e.g. 02:30 on the 10th
        // belongs to the 9th.
        if (diffusionHour < DATE_LIMIT_HOUR) {
            cal.add(Calendar.DAY_OF_YEAR, -1)
        }
        val list: MutableList<String> = ArrayList()
        // Moves back so the tag at position index is the current broadcast day.
        cal.add(Calendar.DAY_OF_YEAR, -myDay)

        // create the array of tags
        for (i in 0 until max) {
            // Uses a shared SimpleDateFormat, which is not thread-safe.
            list.add(DAY_TAG_DATE_FORMAT.format(cal.time))
            cal.add(Calendar.DAY_OF_YEAR, 1)
        }
        return list
    }

    /**
     * get the date and the end date of the day according to the DAY_TAG_DATE_FORMAT (day.month.year)
     *
     * @return a Pair of date, the first is the start and the second the end
     */
    @Throws(ParseException::class)
    fun getPeriodDay(dayTag: String): Pair<Date, Date> {
        // parse throws ParseException on input not matching dd.MM.yyyy.
        val dayDate = DAY_TAG_DATE_FORMAT.parse(dayTag)
        return getPeriodDay(dayDate)
    }

    /**
     * get the date and the end date of the day
     *
     * @param date
     * @return a Pair of date, the first is the start and the second the end
     */
    fun getPeriodDay(date: Date): Pair<Date, Date> {
        val calStart = Calendar.getInstance()
        calStart.time = date
        // Seconds and milliseconds are kept from date and not reset.
        calStart[Calendar.HOUR_OF_DAY] = START_DATE_HOUR
        calStart[Calendar.MINUTE] = START_DATE_MINUTE
        val calEnd = Calendar.getInstance()
        calEnd.time = date
        // Ends the next calendar day at 04:59, e.g. 10th gives 10th 05:00 to 11th 04:59.
        calEnd.add(Calendar.DAY_OF_YEAR, 1)
        calEnd[Calendar.HOUR_OF_DAY] = END_DATE_HOUR
        calEnd[Calendar.MINUTE] = END_DATE_MINUTE
        return Pair(calStart.time, calEnd.time)
    }

    /**
     * Add or remove day from date in order to observe the day needed, you can use DATE_LIMIT_HOUR to
     * check if the date is the current day.
     *
     * @param currentDate
     * @param date
     * @return true if the start of the day following date is before currentDate, otherwise false
     */
    fun isDateNewDay(currentDate: Date, date: Date): Boolean {
        val calStartOfNewDay = Calendar.getInstance(Locale.getDefault())
        calStartOfNewDay.time = date
        // Before 5:00 the next boundary is 5:00 the same day; otherwise 5:00 the next day.
        // Milliseconds are not reset.
        if (calStartOfNewDay[Calendar.HOUR_OF_DAY] < DATE_LIMIT_HOUR) {
            calStartOfNewDay[Calendar.MINUTE] = 0
            calStartOfNewDay[Calendar.SECOND] = 0
            calStartOfNewDay[Calendar.HOUR_OF_DAY] = DATE_LIMIT_HOUR
        } else {
            calStartOfNewDay[Calendar.HOUR_OF_DAY] = DATE_LIMIT_HOUR
            calStartOfNewDay[Calendar.MINUTE] = 0
            calStartOfNewDay[Calendar.SECOND] = 0
            calStartOfNewDay.add(Calendar.DAY_OF_YEAR, 1)
        }
        // True once currentDate is past the broadcast-day boundary following date.
        return calStartOfNewDay.time.before(currentDate)
    }
}
