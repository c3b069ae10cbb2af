/*
 * Shows the alarm list in a MultiAlarmView and connects it to an AlarmsViewModel built through the
 * injected factory. User actions in the view, including the create button, are forwarded to the
 * view model. The view model's actionEvent and stationListLiveData then drive the view back: they
 * open the add-alarm flow, ask for the overlay permission, or replace the station list. Injection
 * must run in onCreate before onViewCreated creates the view model, and every later callback
 * assumes alarmsViewModel is set. An alarm can also be preset through arguments built by
 * newInstance, and these are applied once, on first creation.
 */
package com.talviren.radio.franceinter.android.screen.alarms

import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.base.MvvmFragment
import com.talviren.radio.franceinter.android.screen.extension.observeEvent
import com.talviren.radio.franceinter.android.ui.application.InterApplication
import fr.talviren.alarm.ui.MultiAlarmView
import fr.talviren.alarm.ui.dialog.AlarmDialog
import fr.talviren.alarm.ui.model.StationItemDto
import java.util.ArrayList

class AlarmsFragment : MvvmFragment() {

    companion object {
        const val TAG_FRAGMENT_ALARMS = "TAG_FRAGMENT_ALARMS"

        /**
         * Argument keys written by newInstance and read back by manageIntent; both sides must use
         * the same keys.
         */
        private const val EXTRA_KEY_HOURS = "EXTRA_KEY_HOURS"
        private const val EXTRA_KEY_MINUTES = "EXTRA_KEY_MINUTES"
        private const val EXTRA_KEY_DAYS = "EXTRA_KEY_DAYS"

        const val DEEP_LINK_PARAM_ALARM_HOURS = "hours"
        const val DEEP_LINK_PARAM_ALARM_MINUTES = "minutes"
        const val DEEP_LINK_PARAM_ALARM_DAYS = "days"

        /**
         * Request code for the overlay-settings screen opened from displayOverlaysPermission.
         */
        private const val OVERLAY_PERMISSION_REQUEST_CODE = 1

        @JvmStatic
        fun newInstance(): AlarmsFragment {
            return AlarmsFragment()
        }

        /**
         * All three values go into the bundle or none do. For example, hours = 7, minutes = 30,
         * days = null leaves an empty bundle, so manageIntent finds no keys and creates no alarm.
         */
        @JvmStatic
        fun newInstance(
            hours: Int?,
            minutes: Int?,
            days: ArrayList<Int>?
        ): AlarmsFragment {
            val fragment = AlarmsFragment()
            val bundle = Bundle()
            if (hours != null && minutes != null && days != null) {
                bundle.putInt(EXTRA_KEY_HOURS, hours)
                bundle.putInt(EXTRA_KEY_MINUTES, minutes)
                bundle.putIntegerArrayList(EXTRA_KEY_DAYS, days)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onViewCreated. onResume and trackScreen read it, so reaching them before the view
     * exists would throw.
     */
    private lateinit var alarmsViewModel: AlarmsViewModel

    override fun layoutId() = R.layout.fragment_alarms

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens here, ahead of onViewCreated, which reads viewModelFactory. The
        // battery-optimisation warning's show() is called on every onCreate, recreations included.
        activity?.apply {
            (application as InterApplication).applicationComponent.inject(fragment = this@AlarmsFragment)
            AlarmDialog.BatteryOptimizationWarning.Builder(this).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureFragment(
            view = view,
            hasBackButton = false,
            hasSettingsButton = true,
            hasNavigationBar = true,
            appBarElevation = 0f
        )

        // Scoping the provider to this fragment keeps the same view model across configuration
        // changes.
        alarmsViewModel =
            ViewModelProvider(this, viewModelFactory)[AlarmsViewModel::class.java]

        observeEvent(alarmsViewModel.actionEvent, ::onActionChanged)

        val multiAlarmView = requireView().findViewById<MultiAlarmView>(R.id.multi_alarm_view)

        observeEvent(
            alarmsViewModel.stationListLiveData,
            multiAlarmView::setStationItemsList
        )

        // The button belongs to MultiAlarmView's own layout. Its click is routed to the view model
        // instead of acting on the view directly.
        val floatingActionButton = multiAlarmView.findViewById<FloatingActionButton>(
            R.id.alarms_create_alarm_button
        )
        floatingActionButton.setColorFilter(Color.WHITE)
        floatingActionButton.setOnClickListener {
            alarmsViewModel.addAlarmSelected()
        }

        // The tint is applied only while a context is attached.
        if (context != null) {
            floatingActionButton.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context!!, R.color.colorPrimary)
            )
        }

        // Each callback only forwards to a view model tracking method, passing the hour and minute
        // through even when they are null.
        multiAlarmView.setTrackAlarmManagementUserActionListener(
            object :
                MultiAlarmView.TrackAlarmManagementUserActionListener {
                override fun onUserSelectAlarmStation(
                    station: StationItemDto,
                    selectedHour: Int?,
                    selectedMinute: Int?
                ) {
                    alarmsViewModel.trackAlarmSelectAlarmStation(
                        station,
                        selectedHour,
                        selectedMinute
                    )
                }

                override fun onUserCreateAlarmAction() {
                    alarmsViewModel.trackAlarmAdd()
                }

                override fun onUserDeleteAlarmAction() {
                    alarmsViewModel.trackAlarmRemove()
                }
            })

        // Skipped on restore so that the alarm from the arguments is not added a second time after
        // recreation.
        if (savedInstanceState == null) {
            manageIntent()
        }
    }

    /**
     * Runs on every resume, so returning from the overlay settings screen checks the permission
     * again and reloads the stations.
     */
    override fun onResume() {
        super.onResume()
        alarmsViewModel.needDisplayOverlaysPermission()
        alarmsViewModel.refreshStationList()
    }

    override fun getOptionsMenu(): Int {
        return R.menu.menu_fragment_default
    }

    override fun trackScreen() {
        alarmsViewModel.trackScreen()
    }

    /**
     * DisplayOverlaysPermission is matched by type, while DisplayAddAlarm is compared as a single
     * instance.
     */
    private fun onActionChanged(action: AlarmsViewModel.ViewAction) {
        when (action) {
            is AlarmsViewModel.ViewAction.DisplayOverlaysPermission -> displayOverlaysPermission()
            AlarmsViewModel.ViewAction.DisplayAddAlarm ->
                requireView().findViewById<MultiAlarmView>(R.id.multi_alarm_view)
                    .onCreateAlarmButtonClicked()
        }
    }

    private fun displayOverlaysPermission() {
        // Nothing is shown if the fragment has no context. One listener serves both buttons but
        // acts only on BUTTON_POSITIVE, which opens the system overlay-permission page for this
        // app through a package: URI. The negative button just closes the dialog.
        context?.let {
            val listener =
                DialogInterface.OnClickListener { _, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            val uri = Uri.parse("package:${it.packageName}")
                            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri)
                            startActivityForResult(
                                intent,
                                OVERLAY_PERMISSION_REQUEST_CODE
                            )
                        }
                    }
                }
            AlertDialog.Builder(it)
                .setTitle(R.string.permission_overlays_title)
                .setMessage(R.string.permission_overlays_message)
                .setPositiveButton(R.string.permission_overlays_button_positive, listener)
                .setNegativeButton(R.string.permission_overlays_button_negative, listener)
                .show()
        }
    }

    // Creates the alarm described by the fragment arguments, if all of them were given
    private fun manageIntent() {
        // The keys are checked before calling getInt, which would otherwise return 0 for a missing
        // key. A null day list becomes an empty one.
        if (arguments != null) {
            if (arguments!!.containsKey(EXTRA_KEY_HOURS) &&
                arguments!!.containsKey(EXTRA_KEY_MINUTES) &&
                arguments!!.containsKey(EXTRA_KEY_DAYS)
            ) {
                val hours = arguments!!.getInt(EXTRA_KEY_HOURS)
                val minutes = arguments!!.getInt(EXTRA_KEY_MINUTES)
                val days = arguments!!.getIntegerArrayList(EXTRA_KEY_DAYS)

                alarmsViewModel.addAlarm(hours, minutes, days ?: emptyList(), true)
            }
        }
    }
}
