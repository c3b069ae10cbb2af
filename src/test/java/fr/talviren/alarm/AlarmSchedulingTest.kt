/*
 * Exercises RfAlarmManager against Robolectric's AlarmManager. Creating an enabled alarm stores
 * it, makes it the next alarm and schedules a ring intent at that alarm's time, and deleting it
 * removes both. A second test checks that an update listener can unregister itself from inside its
 * own callback. Storage calls run on a worker thread and update callbacks arrive on the main
 * looper, so each test drives those threads itself.
 */
package fr.talviren.alarm

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import fr.talviren.alarm.broadcast.AlarmIntentBuilder
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import java.util.Calendar
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

/** The alarm clock job: alarms are stored, and the next one is set in AlarmManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmSchedulingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Room refuses the main thread, as on a device: run the library's calls on a worker. */
    private fun <T> worker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun createdAlarmIsScheduledAndDeletingItClearsTheSchedule() {
        // Lets the shadow allow exact alarms, so scheduling is not refused for lack of that
        // permission.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val manager = RfAlarmManager.newInstance(context)
        // Two hours ahead, so the one-shot alarm is surely still pending whether it falls later
        // today or tomorrow.
        val soon = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }
        worker {
            manager.createOrUpdate(
                Alarm(hour = soon[Calendar.HOUR_OF_DAY], minute = soon[Calendar.MINUTE], enable = true, customValue = "LIVE")
            )
        }

        // single fails unless exactly one alarm was stored.
        val stored = worker { manager.getAll() }.single()
        val next = worker { manager.getNextAlarm() }
        assertNotNull(next)
        assertEquals(stored, next!!.alarm)

        // The shadow records the pending alarm; its trigger time must equal the next alarm's
        // computed time.
        val scheduled = shadowOf(alarmManager).peekNextScheduledAlarm()
        assertNotNull(scheduled)
        assertEquals(next.atTimeMillis, scheduled!!.triggerAtTime)
        // The PendingIntent's saved intent shows what will fire: the ring action, and the alarm
        // itself bundled under EXTRA_DATA and read back with the Mapper.
        val fired = shadowOf(scheduled.operation).savedIntent
        assertEquals(AlarmIntentBuilder.ACTION_RING, fired.action)
        assertEquals("LIVE", Alarm.Mapper().fromBundle(fired.getBundleExtra(AlarmIntentBuilder.EXTRA_DATA)!!).customValue)

        worker { manager.delete(stored.id!!) }
        // Deleting the only alarm leaves nothing to schedule, so the pending alarm is gone.
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm())
        assertEquals(0, worker { manager.getAll() }.size)
    }

    @Test
    fun aListenerCanStopListeningWhenItIsUpdated() {
        val manager = RfAlarmManager.newInstance(context)
        var updates = 0
        // lateinit lets the lambda refer to itself when it removes itself.
        lateinit var listener: (NextAlarm?, Array<Alarm>) -> Unit
        // The first call follows registration and the second follows the broadcast. The second
        // call removes the listener while it is being notified.
        listener = { _, _ -> if (++updates == 2) manager.removeOnUpdateListener(listener) }
        manager.addOnUpdateListener(listener)
        awaitMain { updates == 1 }
        // Asks the library to send its update callback again, which the listener must still
        // receive.
        context.sendBroadcast(AlarmIntentBuilder.buildCallbackOnUpdateAction(context))
        awaitMain { updates == 2 }
    }

    /** Runs the main looper, where the update task delivers, until the condition holds. */
    private fun awaitMain(condition: () -> Boolean) {
        // Up to 50 tries 100 ms apart, about five seconds, since the update is produced on another
        // thread and only delivered once the main looper runs.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        throw AssertionError("not reached")
    }
}
