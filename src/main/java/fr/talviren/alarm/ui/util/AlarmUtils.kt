package fr.talviren.alarm.ui.util

import android.content.Context
import android.text.format.DateFormat
import fr.talviren.alarm.ui.R
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Locale
import java.util.TimeZone

/**
 * A collection of utility methods, all static.
 */
object AlarmUtils {

    /**
     * Format used to display time like "08:30 PM".
     */
    private const val TIME_DISPLAY_FORMAT_12_AM_PM = "hh':'mm a"

    /**
     * Format used to display time like "20:30".
     */
    private const val TIME_DISPLAY_FORMAT = "HH':'mm"

    /** The max value for the seekbar volume slider.  */
    const val VOLUME_SEEKBAR_MAX = 10

    /**
     * Method that converts the alarm days into a readable text for the U.I.
     *
     * @param context   the context used to resolve the text
     * @param alarmDays the list of days
     * @param hour      the hour of the alarm
     * @param minute    the minute of the alarm
     * @return the readable text
     */
    @JvmStatic
    fun convertDaysAsString(
        context: Context,
        alarmDays: MutableList<Int>,
        hour: Int,
        minute: Int
    ): String {
        // Only used for the one-shot alarm case, to decide between today and tomorrow; repeating
        // days ignore it.
        val currentTimeMillis = Calendar.getInstance(TimeZone.getDefault()).timeInMillis
        val dayGroup = getDayGroup(alarmDays, hour, minute, currentTimeMillis)

        return when (dayGroup) {
            DayGroup.TODAY -> context.getString(R.string.alarm_today)
            DayGroup.TOMORROW -> context.getString(R.string.alarm_tomorrow)
            DayGroup.WEEK -> context.getString(R.string.alarm_week_days)
            DayGroup.ALL_DAYS -> context.getString(R.string.alarm_all_days)
            else -> {
                // Convert every element in days to a shortDay and comma separate them.
                if (alarmDays.size >= 2) {
                    // Sorts in place, so the caller's list is reordered; Calendar numbering puts
                    // Sunday (1) first and Saturday (7) last.
                    Collections.sort(alarmDays, sortAlarmDaysComparator)
                }
                // Indexed by Calendar day constants, so alarmDays values must be 1..7; index 0 is
                // unused.
                val shortWeekdays = DateFormatSymbols.getInstance().shortWeekdays

                // Example: [2, 4] gives the locale's short names for Monday and Wednesday joined
                // by ", ", with no trailing separator.
                var daysOfWeekStr = ""
                for (i in 0 until alarmDays.size) {
                    daysOfWeekStr += shortWeekdays[alarmDays[i]]
                    if (i < alarmDays.size - 1) {
                        daysOfWeekStr += ", "
                    }
                }
                daysOfWeekStr
            }
        }
    }

    @JvmStatic
    fun getDayGroup(
        daysOfWeek: List<Int>?,
        hour: Int,
        minute: Int,
        currentTimeMillis: Long
    ): DayGroup {
        // A null or empty list means a one-shot alarm, described relative to the current time.
        return if (daysOfWeek.isNullOrEmpty()) {
            if (isAlarmArriveToday(hour, minute, currentTimeMillis)) {
                DayGroup.TODAY
            } else {
                DayGroup.TOMORROW
            }
        } else if (daysOfWeek.size == 7) {
            DayGroup.ALL_DAYS
        } else if (daysOfWeek.size == 5 && !daysOfWeek.contains(Calendar.SATURDAY)
            && !daysOfWeek.contains(Calendar.SUNDAY)
        ) {
            DayGroup.WEEK
        } else if (daysOfWeek.size == 2 && daysOfWeek.contains(Calendar.SATURDAY)
            && daysOfWeek.contains(Calendar.SUNDAY)
        ) {
            DayGroup.WEEK_END
        } else if (daysOfWeek.size == 1) {
            DayGroup.ONE_DAY
        } else {
            DayGroup.SEVERAL_DAYS
        }
    }

    private fun isAlarmArriveToday(
        hour: Int,
        minute: Int,
        currentTimeMillis: Long
    ): Boolean {
        val alarmCalendar = Calendar.getInstance(TimeZone.getDefault())
        alarmCalendar.timeInMillis = currentTimeMillis
        // Keeps today's date and replaces only the time; milliseconds are left from the current
        // time.
        alarmCalendar.set(Calendar.HOUR_OF_DAY, hour)
        alarmCalendar.set(Calendar.MINUTE, minute)
        alarmCalendar.set(Calendar.SECOND, 0)
        // Equal time counts as already passed, so an alarm set for exactly now reads as tomorrow.
        return currentTimeMillis < alarmCalendar.timeInMillis
    }

    /**
     * Method that formats the given time, using 24 hour format when the device uses it.
     *
     * @param context The context
     * @param hour    the hour to display
     * @param minute  the minute to display
     * @return the formatted time
     */
    @JvmStatic
    fun getTimeText(context: Context, hour: Int, minute: Int): String {
        val timeFormat =
            if (DateFormat.is24HourFormat(context)) TIME_DISPLAY_FORMAT else TIME_DISPLAY_FORMAT_12_AM_PM
        val dateFormat = SimpleDateFormat(timeFormat, Locale.getDefault())
        // Only hour and minute are set; the date part is irrelevant to the chosen patterns.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return dateFormat.format(calendar.time)
    }

    /**
     * Sort alarms by Sunday, Monday ... Saturday.
     */
    private val sortAlarmDaysComparator = Comparator<Int?> { o1, o2 ->
        if (o1 == null || o2 == null) {
            0
        } else {
            o1.compareTo(o2)
        }
    }

    /**
     * Groups of days an alarm can be described with.
     */
    enum class DayGroup {
        TODAY,
        TOMORROW,
        WEEK,
        WEEK_END,
        ALL_DAYS,
        ONE_DAY,
        SEVERAL_DAYS
    }
}
