/*
 * Drives the alarm screens through real activities under Robolectric, with StubServer answering.
 * The first test opens AlarmsActivity from the live screen's toolbar menu, then adds an alarm
 * through the time picker and edit fragment, edits it and deletes it. After each step it checks
 * both the list rows and what AlarmManager has scheduled. The second test schedules an alarm
 * through RfAlarmManager, fires its PendingIntent, and checks that AlarmActivity shows the trigger
 * time while the live plays. The third test runs without the overlay permission and checks that
 * the screen asks for it instead of creating an alarm. settle, shared from ServiceScreensTest,
 * runs after each action so the queued work finishes before views are read.
 */
package com.talviren.radio.franceinter.android.screen

import android.app.Activity
import android.app.AlarmManager
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.text.format.DateFormat
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.talviren.player.playback.mediaId
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.StartMainProgram
import com.talviren.radio.franceinter.android.screen.alarms.AlarmsActivity
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.ShadowSessionTransportControls
import com.talviren.radio.franceinter.android.service.player.ShadowSessionTransportControls.Companion.idleUntil
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.activity.AlarmActivity
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.util.AlarmUtils
import fr.talviren.alarm.ui.R as AlarmR
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import com.talviren.radio.franceinter.android.screen.ServiceScreensTest.Companion.settle
import stubs.webapi.StubServer

/** The alarm clock screens, opened from the live screen's menu: an alarm is added, edited and deleted. */
@RunWith(StartMainProgram.Runner::class)
@Config(application = InterApplication::class, qualifiers = "w411dp-h891dp")
class AlarmScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // StubServer starts once for the class, before any activity is built.
            StubServer.start()
        }
    }

    /**
     * Searches depth-first, the receiver first, and returns the first view of the type, or null
     * when the subtree has none.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    private fun openAlarmsFromTheLiveMenu(): AlarmsActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        // The live fragment is found by its tag. Its toolbar is the first Toolbar in its view
        // tree.
        val live = main.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_LIVE")!!
        // performIdentifierAction runs the menu item as a tap would, without showing the menu.
        live.requireView().find(Toolbar::class.java)!!.menu.performIdentifierAction(R.id.nav_menu_alarm, 0)
        settle()
        // Robolectric records started activities instead of launching them. The recorded intent is
        // reused so AlarmsActivity gets the same extras.
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(AlarmsActivity::class.java.name, next.component?.className)
        return Robolectric.buildActivity(AlarmsActivity::class.java, next).setup().get().also { settle() }
    }

    /**
     * Fails with a cast error or a NullPointerException if this is not AlarmsActivity, if no
     * fragment has the tag, or if the fragment has no view.
     */
    private fun Activity.fragmentView(tag: String): View =
        (this as AlarmsActivity).supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun pickTime(hour: Int, minute: Int) {
        // The most recent dialog must be the time picker. Setting the time and then pressing the
        // positive button does what a user's confirmation does.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(hour, minute)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    /**
     * Only rows the RecyclerView has laid out are children; with at most one alarm that is every
     * row.
     */
    private fun alarmRows(activity: AlarmsActivity): List<View> {
        val list = activity.fragmentView("TAG_FRAGMENT_ALARMS").findViewById<RecyclerView>(AlarmR.id.alarms_recyclerview)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns the earliest alarm scheduled through AlarmManager, or null when nothing is
     * scheduled.
     */
    private fun nextAlarm(context: Context) =
        shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).peekNextScheduledAlarm()

    @Test
    fun anAlarmIsAddedEditedAndDeletedThroughTheAlarmScreens() {
        // Both permissions are granted first. Without the overlay one, the create button asks for
        // the permission instead, as the third test shows.
        ShadowSettings.setCanDrawOverlays(true)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val alarms = openAlarmsFromTheLiveMenu()
        assertTrue(alarmRows(alarms).isEmpty())
        // A lambda, so the visibility is read again after the add.
        val empty = { alarms.fragmentView("TAG_FRAGMENT_ALARMS").findViewById<View>(AlarmR.id.alarms_no_content_title).visibility }
        assertEquals(View.VISIBLE, empty())

        // Add: the list's button asks for a time, then the edit screen takes a station and days.
        alarms.fragmentView("TAG_FRAGMENT_ALARMS").findViewById<View>(AlarmR.id.alarms_create_alarm_button).performClick()
        // The create button opens the time picker first. Confirming it opens the edit fragment.
        pickTime(6, 45)
        val create = alarms.fragmentView("TAG_FRAGMENT_EDIT_ALARM")
        assertEquals(AlarmUtils.getTimeText(alarms, 6, 45), create.findViewById<TextView>(AlarmR.id.alarm_time).text.toString())
        val stations = create.findViewById<RadioGroup>(AlarmR.id.alarm_station_radio_buttons)
        // The three stations follow AlarmDataRepository's order: live, actualities, favourites.
        // Child 1 is actualities, and the row's label below checks that choice.
        assertEquals(3, stations.childCount)
        stations.getChildAt(1).performClick()
        settle()
        create.findViewById<View>(AlarmR.id.alarm_days_monday).performClick()
        settle(5)
        create.findViewById<View>(AlarmR.id.alarm_days_thursday).performClick()
        settle(5)
        // menu_validate belongs to the activity's toolbar, not the fragment's view, so it is
        // looked up on the activity.
        alarms.findViewById<View>(AlarmR.id.menu_validate).performClick()
        settle()

        val rows = alarmRows(alarms)
        assertEquals(1, rows.size)
        assertEquals(View.GONE, empty())
        assertEquals(AlarmUtils.getTimeText(alarms, 6, 45), rows[0].findViewById<TextView>(AlarmR.id.alarm_time).text.toString())
        // The row label fills the station string's placeholder with the lowercased actualities
        // name.
        assertEquals(
            alarms.getString(AlarmR.string.alarm_station_selected_label, alarms.getString(R.string.alarms_stream_actualities).lowercase()),
            rows[0].findViewById<TextView>(AlarmR.id.alarm_station).text.toString(),
        )
        val now = System.currentTimeMillis()
        val at = Calendar.getInstance().apply { timeInMillis = nextAlarm(alarms)!!.triggerAtTime }
        // Repeating on Monday and Thursday puts the next trigger within a week. For example, on a
        // Tuesday it is Thursday at 6:45, and on a Thursday after 6:45 it is the next Monday.
        assertTrue(at.timeInMillis > now && at.timeInMillis <= now + 7 * 24 * 3600_000L)
        assertEquals(listOf(6, 45), listOf(at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE]))
        assertTrue(at[Calendar.DAY_OF_WEEK] in listOf(Calendar.MONDAY, Calendar.THURSDAY))

        // Edit: the row opens the alarm, a new time is saved.
        rows[0].performClick()
        settle()
        // In edit mode, tapping the time opens the picker again.
        alarms.fragmentView("TAG_FRAGMENT_EDIT_ALARM").findViewById<View>(AlarmR.id.alarm_time).performClick()
        settle()
        pickTime(7, 10)
        alarms.findViewById<View>(AlarmR.id.menu_validate).performClick()
        settle()
        assertEquals(AlarmUtils.getTimeText(alarms, 7, 10), alarmRows(alarms).single().findViewById<TextView>(AlarmR.id.alarm_time).text.toString())
        // Saving replaces the scheduled alarm, so the next trigger now falls at 7:10.
        val edited = Calendar.getInstance().apply { timeInMillis = nextAlarm(alarms)!!.triggerAtTime }
        assertEquals(listOf(7, 10), listOf(edited[Calendar.HOUR_OF_DAY], edited[Calendar.MINUTE]))

        // Delete: from the edit screen, the list is empty again and nothing is scheduled.
        alarmRows(alarms).single().performClick()
        settle()
        alarms.fragmentView("TAG_FRAGMENT_EDIT_ALARM").findViewById<View>(AlarmR.id.alarm_delete_button).performClick()
        settle()
        assertTrue(alarmRows(alarms).isEmpty())
        // Deleting also cancels the alarm in AlarmManager, so nothing is left to peek.
        assertNull(nextAlarm(alarms))
    }

    @Test
    @Config(shadows = [ShadowSessionTransportControls::class])
    fun aRingingAlarmShowsItsScreenOverTheLiveItPlays() {
        // Only exact alarms are granted here, because this alarm is created through RfAlarmManager
        // and never through the screens.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        val app = RuntimeEnvironment.getApplication() as InterApplication
        // Only the second part of the pair is kept; its mediaController is what the playback
        // checks read.
        val (_, domain) = ShadowSessionTransportControls.connect(app)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle()
        // One hour ahead keeps the alarm in the future. Only its hour and minute reach the Alarm.
        val soon = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }
        // The alarm is created on a single-thread executor. get() waits for it and rethrows any
        // failure, so the alarm is scheduled before nextAlarm reads it.
        Executors.newSingleThreadExecutor().submit {
            RfAlarmManager.newInstance(app).createOrUpdate(Alarm(hour = soon[Calendar.HOUR_OF_DAY], minute = soon[Calendar.MINUTE], enable = true, customValue = "LIVE"))
        }.get()
        val alarm = nextAlarm(app)!!
        // Sending the PendingIntent does what AlarmManager would do at trigger time.
        alarm.operation!!.send()
        settle()

        // nextStartedActivity returns null once none are left, which ends the sequence. Other
        // started activities are skipped, and first() throws if AlarmActivity never started.
        val ringing = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == AlarmActivity::class.java.name }
        val screen = Robolectric.buildActivity(AlarmActivity::class.java, ringing).setup().get()
        // The label shows the trigger time in the device's time format.
        assertEquals(DateFormat.getTimeFormat(screen).format(Date(alarm.triggerAtTime)), screen.findViewById<TextView>(AlarmR.id.alarm_hour_label_textview).text.toString())
        // customValue "LIVE" makes the alarm play the live, so the session must reach playing with
        // the live media id.
        assertTrue(idleUntil { domain.mediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING })
        assertEquals(MediaIdHelper.liveMediaIdFrom(), domain.mediaController!!.playbackState.mediaId)
        val stop = screen.findViewById<ViewGroup>(AlarmR.id.alarm_stop_action_view)
        // The stop view's label is its first child.
        assertEquals(screen.getString(AlarmR.string.alarm_action_stop), (stop.getChildAt(0) as TextView).text.toString())
        stop.performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutTheOverlayPermissionNoAlarmIsCreatedAndTheSettingIsOffered() {
        val alarms = openAlarmsFromTheLiveMenu()
        alarms.fragmentView("TAG_FRAGMENT_ALARMS").findViewById<View>(AlarmR.id.alarms_create_alarm_button).performClick()
        settle()
        // Instead of the time picker, the create button shows an AlertDialog with the permission
        // message.
        val asked = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(alarms.getString(R.string.permission_overlays_message), asked.findViewById<TextView>(android.R.id.message)!!.text.toString())

        asked.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(5)
        val settings = shadowOf(alarms).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        // The "package:" URI points the settings screen at this app's entry.
        assertEquals("package:" + alarms.packageName, settings.dataString)
        // No edit fragment was added, so creating an alarm never began.
        assertTrue(alarms.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_EDIT_ALARM") == null)
    }
}
