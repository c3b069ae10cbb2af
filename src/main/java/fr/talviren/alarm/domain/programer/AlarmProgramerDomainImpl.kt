/*
 * Finds when each alarm should next ring and picks the earliest of the enabled ones.
 * getNextAlarmFromList asks getNextTime for each enabled alarm. getNextTime takes the regular time
 * from getNextStandardTime and lets a pending snooze come first. Alarms without weekdays ring
 * today or tomorrow; alarms with weekdays go through nextCyclicTimeMillis and
 * getNextTimeMillisFromDays. Every date is built in the default time zone with zero seconds, and a
 * day past the month's end is left for GregorianCalendar to roll over.
 */
package fr.talviren.alarm.domain.programer

import fr.talviren.alarm.data.repository.AlarmRepository
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

class AlarmProgramerDomainImpl(private val alarmRepository: AlarmRepository) :
    AlarmProgramerDomain {

    override fun getNextAlarm(): NextAlarm? =
        getNextAlarmFromList(System.currentTimeMillis(), alarmRepository.findAll())

    /**
     * Returns null when no alarm is enabled, because minByOrNull gets an empty list; on a tie the
     * first enabled alarm in array order wins.
     */
    fun getNextAlarmFromList(currentTimeMillis: Long, alarms: Array<Alarm>): NextAlarm? {
        val enableAlarms = alarms.filter { it.enable }
        return enableAlarms.map { NextAlarm(getNextTime(currentTimeMillis, it), it) }
            .minByOrNull { it.atTimeMillis }
    }

    /**
     * Returns -1 for a disabled alarm; otherwise returns the epoch millis of the next hour:minute
     * that falls in a later minute than currentTimeMillis.
     */
    fun getNextStandardTime(currentTimeMillis: Long, alarm: Alarm): Long = when {
        alarm.enable.not() -> -1
        else -> {
            // Sorting is required: nextCyclicTimeMillis looks for the first day greater than
            // today, and the wrap-around treats days[0] as the earliest day.
            val days = alarm.days.sorted()

            val currentCalendar = Calendar.getInstance(TimeZone.getDefault()).apply {
                timeInMillis = currentTimeMillis
            }

            // Only hour and minute are compared, and equality counts as passed, so an 08:00 alarm
            // checked at 08:00:30 moves to its next occurrence.
            val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
            val currentMinute = currentCalendar.get(Calendar.MINUTE)

            // True when the alarm time of today is already reached
            val isPastHourTodayTime = alarm.hour < currentHour ||
                    (alarm.hour == currentHour && alarm.minute <= currentMinute)

            val currentDayOfMonth = currentCalendar.get(Calendar.DAY_OF_MONTH)

            when {
                // With no weekdays the alarm takes the next hour:minute, today or tomorrow.
                days.isEmpty() -> nextTimeMillis(
                    alarm,
                    isPastHourTodayTime,
                    currentCalendar,
                    currentDayOfMonth
                )
                else -> nextCyclicTimeMillis(
                    alarm,
                    days,
                    isPastHourTodayTime,
                    currentCalendar,
                    currentDayOfMonth
                )
            }
        }
    }

    fun getNextTime(
        currentTimeMillis: Long,
        alarm: Alarm
    ): Long {
        val nextStandardTimeMillis = getNextStandardTime(currentTimeMillis, alarm)

        // A snooze wins only if it lies between now and the regular time, both included. Example:
        // now 1 000, regular 5 000 and snooze 3 000 give 3 000. The default -1, or a snooze after
        // 5 000, gives 5 000. For a disabled alarm the range is empty, so -1 comes back.
        return when (alarm.snoozeAtMillis) {
            in currentTimeMillis..nextStandardTimeMillis -> alarm.snoozeAtMillis
            else -> nextStandardTimeMillis
        }
    }

    private fun nextTimeMillis(
        alarm: Alarm,
        isPastHourTodayTime: Boolean,
        currentCalendar: Calendar,
        currentDayOfMonth: Int
    ) = (if (isPastHourTodayTime) {
        // Day + 1 relies on lenient GregorianCalendar, so 31 January + 1 becomes 1 February.
        GregorianCalendar(
            currentCalendar[Calendar.YEAR],
            currentCalendar[Calendar.MONTH],
            currentDayOfMonth + 1,
            alarm.hour,
            alarm.minute,
            0
        )
    } else {
        GregorianCalendar(
            currentCalendar[Calendar.YEAR],
            currentCalendar[Calendar.MONTH],
            currentDayOfMonth,
            alarm.hour,
            alarm.minute,
            0
        )
    }).timeInMillis

    private fun nextCyclicTimeMillis(
        alarm: Alarm,
        days: List<Int>,
        isPastHourTodayTime: Boolean,
        currentCalendar: Calendar,
        currentDayOfMonth: Int
    ): Long {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and days are compared with it
        // directly; i is the first chosen day later this week, or -1.
        val dayOfWeek = currentCalendar[Calendar.DAY_OF_WEEK]
        val i = days.indexOfFirst { it > dayOfWeek }

        return when {
            // Today is used only if it is a chosen day whose time has not passed; otherwise the
            // search moves to a later day.
            days.contains(dayOfWeek) -> {
                when {
                    isPastHourTodayTime -> getNextTimeMillisFromDays(
                        alarm,
                        days,
                        i,
                        dayOfWeek,
                        currentCalendar,
                        currentDayOfMonth
                    )
                    else -> GregorianCalendar(
                        currentCalendar[Calendar.YEAR],
                        currentCalendar[Calendar.MONTH],
                        currentDayOfMonth,
                        alarm.hour,
                        alarm.minute,
                        0
                    ).timeInMillis
                }
            }
            else -> getNextTimeMillisFromDays(
                alarm,
                days,
                i,
                dayOfWeek,
                currentCalendar,
                currentDayOfMonth
            )
        }
    }

    private fun getNextTimeMillisFromDays(
        alarm: Alarm,
        days: List<Int>,
        i: Int,
        currentDayOfWeek: Int,
        currentCalendar: Calendar,
        currentDayOfMonth: Int
    ): Long {
        val calendar: Calendar
        if (i != -1) {
            // Example: days [2, 4, 6] with today 4 already passed gives i at 6, so the alarm is
            // two days ahead.
            val diffDays = days[i] - currentDayOfWeek
            calendar = GregorianCalendar(
                currentCalendar[Calendar.YEAR],
                currentCalendar[Calendar.MONTH],
                currentDayOfMonth + diffDays,
                alarm.hour,
                alarm.minute,
                0
            )
        } else {
            // No later day in this week: wrap around to the first day of next week
            val diffDays = 7 - (currentDayOfWeek - days[0])
            // Example: today 6 with days [2, 4] gives 7 - (6 - 2) = 3 days ahead; days [6] alone,
            // with today's time passed, gives 7, the same day next week.
            calendar = GregorianCalendar(
                currentCalendar[Calendar.YEAR],
                currentCalendar[Calendar.MONTH],
                currentDayOfMonth + diffDays,
                alarm.hour,
                alarm.minute,
                0
            )
        }
        return calendar.timeInMillis
    }
}
