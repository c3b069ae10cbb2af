/*
 * Checks AlarmProgramerDomainImpl's rules for the next ringing time from a fixed now, Wednesday 31
 * January 2024 at 09:30 in Europe/Paris. One-shot alarms ring today if their time is still ahead,
 * else tomorrow, and repeating ones take the next selected weekday. A pending snooze wins, and
 * disabled alarms are skipped when picking from a list. The default time zone is swapped in before
 * each test and restored after, so the expected times built with GregorianCalendar and the
 * programer's own calendar agree.
 */
package fr.talviren.alarm

import fr.talviren.alarm.data.repository.AlarmRepository
import fr.talviren.alarm.domain.programer.AlarmProgramerDomainImpl
import fr.talviren.alarm.model.Alarm
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/** The rules that give an alarm's next ringing time. */
class NextAlarmTimeTest {

    /**
     * Saved in setUp so that tearDown gives later tests back the zone they started with.
     */
    private lateinit var defaultZone: TimeZone

    /** The programer only needs the list it is given here. */
    private val programer = AlarmProgramerDomainImpl(object : AlarmRepository {
        override fun findAll(): Array<Alarm> = emptyArray()
        override fun findById(id: Long): Alarm? = null
        override fun insertOrUpdate(alarm: Alarm) = Unit
        override fun deleteById(id: Long) = Unit
        override fun deleteAll() = Unit
    })

    @Before
    fun setUp() {
        defaultZone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(defaultZone)

    /**
     * Local time in the default zone with seconds at 0. This constructor also leaves milliseconds
     * at 0, so values compare exactly.
     */
    private fun at(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        GregorianCalendar(year, month, day, hour, minute, 0).timeInMillis

    // Wednesday 31 January 2024, 09:30
    private val now: Long get() = at(2024, Calendar.JANUARY, 31, 9, 30)

    @Test
    fun oneShotAlarmRingsTodayWhenAheadElseTomorrowAcrossTheMonthEnd() {
        // 10:00 is after 09:30, so the alarm rings today.
        assertEquals(at(2024, Calendar.JANUARY, 31, 10, 0),
            programer.getNextTime(now, Alarm(hour = 10, minute = 0, enable = true)))
        // 09:30 equals now and is not ahead, so the alarm moves to the next day, 1 February,
        // across the month end.
        assertEquals(at(2024, Calendar.FEBRUARY, 1, 9, 30),
            programer.getNextTime(now, Alarm(hour = 9, minute = 30, enable = true)))
    }

    @Test
    fun repeatingAlarmTakesTheNextSelectedDayAndWrapsToNextWeek() {
        // Calendar weekday constants run from Sunday (1) to Saturday (7). The days below are
        // listed out of order, so their order must not matter.
        val monday = Calendar.MONDAY
        val friday = Calendar.FRIDAY
        // Today's time is past: next selected day of this week (Friday 2 February).
        assertEquals(at(2024, Calendar.FEBRUARY, 2, 7, 0),
            programer.getNextTime(now, Alarm(days = listOf(friday, monday), hour = 7, minute = 0, enable = true)))
        // No later day this week: next Monday (5 February).
        assertEquals(at(2024, Calendar.FEBRUARY, 5, 7, 0),
            programer.getNextTime(now, Alarm(days = listOf(monday), hour = 7, minute = 0, enable = true)))
        // Today (Wednesday) is selected and still ahead.
        assertEquals(at(2024, Calendar.JANUARY, 31, 18, 0),
            programer.getNextTime(now, Alarm(days = listOf(Calendar.WEDNESDAY), hour = 18, minute = 0, enable = true)))
    }

    @Test
    fun pendingSnoozeComesFirstAndDisabledAlarmsAreSkipped() {
        val snoozeAt = now + 5 * 60_000L
        // A snooze 5 minutes ahead is returned as is, ahead of the 07:00 time that would ring
        // tomorrow.
        assertEquals(snoozeAt, programer.getNextTime(now, Alarm(hour = 7, minute = 0, enable = true, snoozeAtMillis = snoozeAt)))
        // A snooze already past is ignored.
        assertEquals(at(2024, Calendar.FEBRUARY, 1, 7, 0),
            programer.getNextTime(now, Alarm(hour = 7, minute = 0, enable = true, snoozeAtMillis = now - 1)))

        // off at 10:00 would come first by time, so picking on shows that disabled alarms are
        // skipped; with only off in the list the result is null.
        val off = Alarm(id = 1, hour = 10, minute = 0, enable = false)
        val on = Alarm(id = 2, hour = 11, minute = 0, enable = true)
        assertEquals(on, programer.getNextAlarmFromList(now, arrayOf(off, on))!!.alarm)
        assertNull(programer.getNextAlarmFromList(now, arrayOf(off)))
    }
}
