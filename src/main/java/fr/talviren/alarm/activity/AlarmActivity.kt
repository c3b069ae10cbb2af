/*
 * onCreate first sets the lock-screen and screen-on window behaviour, then inflates the layout and
 * shows the ring time. Each button hands the alarm data to AlarmEventManager and then finishes the
 * activity. data is read from the intent on every access, and falls back to an empty Bundle when
 * the extra is missing.
 */
package fr.talviren.alarm.activity

import android.os.Build
import android.os.Bundle
import android.text.format.DateFormat
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import fr.talviren.alarm.databinding.ActivityAlarmBinding
import fr.talviren.alarm.service.AlarmEventManager
import java.util.Date

/**
 * The ringing screen that [AlarmEventManager] starts at the alarm time, over the lock screen:
 * it shows the time and lets the user snooze, stop, or stop and continue listening in the app.
 */
class AlarmActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAlarmBinding

    /**
     * Lazy and built on the application context, so the manager holds no reference to this
     * activity.
     */
    private val alarmEventManager by lazy { AlarmEventManager(applicationContext) }

    private val data: Bundle
        get() = intent.getBundleExtra(EXTRA_DATA_KEY) ?: Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 27 the activity methods replace the deprecated window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // Keeps the screen lit for as long as this window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = ActivityAlarmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no time extra, the label shows the current time.
        val atTimeMillis = intent.getLongExtra(EXTRA_AT_TIME_KEY, System.currentTimeMillis())
        // getTimeFormat follows the user's locale and 12- or 24-hour setting.
        binding.alarmHourLabelTextview.text = DateFormat.getTimeFormat(this).format(Date(atTimeMillis))

        binding.alarmSnoozeActionView.setOnClickListener {
            alarmEventManager.onAlarmSnoozed(data)
            finish()
        }
        binding.alarmStopActionView.setOnClickListener {
            alarmEventManager.onAlarmStopped(data)
            finish()
        }
        binding.alarmContinueActionView.setOnClickListener {
            // Continuing passes no alarm data, unlike snoozing and stopping.
            alarmEventManager.onAlarmContinued()
            finish()
        }
    }

    companion object {
        /**
         * Same strings as AlarmIntentBuilder.EXTRA_AT_TIME and EXTRA_DATA, so extras written under
         * either pair of keys read the same here.
         */
        const val EXTRA_AT_TIME_KEY = "fr.talviren.alarm.ALARM_EXTRA_AT_TIME_KEY"
        const val EXTRA_DATA_KEY = "fr.talviren.alarm.ALARM_EXTRA_DATA_KEY"
    }
}
