/*
 * Hosts the alarm screens provided by AbstractAlarmActivity and forwards the screen and click
 * callbacks of the base activity to AlarmsViewModel for analytics. The view model checks whether
 * the display-overlays permission is needed when the alarm list appears or the user tries to
 * create an alarm. If it is needed, the view model pushes ShowDisplayOverlaysPermission. The
 * collector started in onCreate turns that event into a dialog that leads to the system settings.
 * newIntent builds the launching Intent with the extras the base activity reads.
 */
package com.talviren.radio.franceinter.android.screen.alarms

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import dagger.hilt.EntryPoints
import fr.talviren.alarm.ui.AbstractAlarmActivity
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.util.AlarmUtils
import java.util.ArrayList
import kotlinx.coroutines.launch

class AlarmsActivity : AbstractAlarmActivity() {

    /**
     * Resolved with EntryPoints.get on the application context, and used only to supply the
     * factory that builds AlarmsViewModel.
     */
    interface AlarmsActivityComponents {
        val viewModelFactory: ViewModelFactory<AlarmsViewModel>
    }

    /**
     * Built on first use, so the entry point is resolved only then. ViewModelProvider scopes the
     * instance to this activity, so the same view model survives configuration changes.
     */
    private val alarmViewModel: AlarmsViewModel by lazy {
        ViewModelProvider(this, getEntryPointInterface(this).viewModelFactory)[AlarmsViewModel::class.java]
    }

    private fun displayOverlaysPermission() {
        // The dialog cannot be cancelled, so the user must pick a button. The positive button
        // opens the overlay settings for this app's package, and the negative button only
        // dismisses. Nothing here records a refusal, so the dialog comes back whenever the view
        // model pushes the event again.
        AlertDialog.Builder(this)
            .setTitle(R.string.permission_overlays_title)
            .setMessage(R.string.permission_overlays_message)
            .setCancelable(false)
            .setPositiveButton(R.string.permission_overlays_button_positive) { _, _ ->
                startActivity(
                    Intent(
                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:$packageName")
                    )
                )
            }
            .setNegativeButton(R.string.permission_overlays_button_negative, null)
            .create()
            .show()
    }

    companion object {
        /**
         * The extra keys and values are read by AbstractAlarmActivity; the theme is passed as its
         * attrs enum value and the station selection type as its ordinal, not the enums themselves.
         */
        fun newIntent(context: Context, alarmStations: ArrayList<StationItemDto>): Intent =
            Intent(context, AlarmsActivity::class.java).apply {
                putExtra("EXTRA_KEY_THEME", Theme.INTER.attrsEnumValue)
                putExtra("EXTRA_KEY_STATIONS", alarmStations)
                putExtra("EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE", false)
                putExtra("EXTRA_KEY_SELECT_STATION_TYPE", SelectStationType.RADIO_BUTTON.ordinal)
            }
    }

    private fun getEntryPointInterface(context: Context): AlarmsActivityComponents =
        EntryPoints.get(context.applicationContext, AlarmsActivityComponents::class.java)

    override fun alarmsDisplayed() {
        // The boolean result is ignored here, and only the side effect of pushing the dialog event
        // matters.
        alarmViewModel.showOverlayPermissionIfNeeded()
        alarmViewModel.trackAlarmsViewScreenUseCase()
    }

    override fun createAlarmDisplayed() {
        alarmViewModel.trackCreateAlarmViewScreenUseCase()
    }

    override fun createAlarmSelected() {
        alarmViewModel.trackClick(TrackingClickConfig.AlarmAdd)
    }

    override fun editAlarmDisplayed() {
        alarmViewModel.trackEditAlarmViewScreenUseCase()
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Events are collected only while the activity is at least STARTED, so the dialog is never
        // built on a stopped activity. Collection restarts when the activity returns to the
        // foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                alarmViewModel.actionEvents().collect { event ->
                    when (event) {
                        is AlarmsActionEvent.ShowDisplayOverlaysPermission -> displayOverlaysPermission()
                    }
                }
            }
        }
    }

    override fun onTrackUserCreateAlarm(stationName: String, hour: Int, minute: Int) {
        stationName?.let {
            // Hour and minute become one formatted time string, which is what the view model sends
            // as tracking data.
            val time = AlarmUtils.getTimeText(applicationContext, hour, minute)
            alarmViewModel.trackOnTrackUserCreateAlarm(stationName, time)
        }
    }

    override fun onTrackUserDeleteAlarm() {
        alarmViewModel.trackClick(TrackingClickConfig.AlarmDelete)
    }

    /**
     * Creation is allowed only when no overlay permission is needed. When one is needed, this same
     * call also pushes the event that shows the permission dialog.
     */
    override fun userCanCreateAlarm(): Boolean = !alarmViewModel.showOverlayPermissionIfNeeded()
}
