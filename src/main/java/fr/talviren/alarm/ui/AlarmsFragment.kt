/*
 * Shows the user's alarms in a list with a label for the next alarm, and lets the user create,
 * edit and toggle alarms. The alarm list comes from RfAlarmManager update callbacks, registered in
 * onResume and removed in onPause, so the list only refreshes while the fragment is resumed.
 * Station data and the station-image flag come from the fragment arguments through AlarmsViewModel
 * LiveData into the adapter. Clicks on the create button, on an alarm row and on a toggle go
 * either to the host's AlarmsListener, for navigation, or to the view model, for toggles.
 */
package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import fr.talviren.alarm.ui.adapter.AlarmsAdapter
import fr.talviren.alarm.ui.databinding.FragmentAlarmsBinding
import fr.talviren.alarm.ui.extension.colorPrimary
import fr.talviren.alarm.ui.extension.restoreStatusBarColorIfNeeded
import fr.talviren.alarm.ui.extension.setStatusBarOpaqueIfNeeded
import fr.talviren.alarm.ui.listener.AlarmsListener
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.util.InjectionUtils

class AlarmsFragment : Fragment(), AlarmsAdapter.Listener {
    /**
     * Created on first use, so requireContext() is only called once the fragment is attached.
     */
    private val rfAlarmManager: RfAlarmManager by lazy { RfAlarmManager.newInstance(requireContext()) }
    /**
     * Exists only between onCreateView and onDestroyView, so every call made through it with ?.
     * does nothing while no view exists.
     */
    private var alarmsAdapter: AlarmsAdapter? = null
    /**
     * Set only when the host context implements AlarmsListener, so it may stay null for the whole
     * lifetime.
     */
    private var alarmsListener: AlarmsListener? = null
    private lateinit var binding: FragmentAlarmsBinding
    private lateinit var viewModel: AlarmsViewModel

    /**
     * Takes the same parameters as the update callback: it refreshes the list first and then the
     * label, and both depend only on the alarms array and nextAlarm.
     */
    private fun displayAlarms(nextAlarm: NextAlarm?, alarms: Array<Alarm>) {
        displayAlarms(alarms)
        displayNextAlarmLabel(alarms, nextAlarm)
    }

    private fun displayAlarms(alarms: Array<Alarm>) {
        // With an empty array the placeholder is shown, and displayNextAlarmLabel hides the label.
        binding.alarmsPlaceHolderGroups.visibility =
            if (alarms.isEmpty()) View.VISIBLE else View.GONE
        alarmsAdapter?.setAlarms(alarms)
    }

    private fun displayNextAlarmLabel(alarms: Array<Alarm>, nextAlarm: NextAlarm?) {
        // The label shows whenever at least one alarm exists. Even then, if nextAlarm is null, it
        // shows the empty text with the alarm-off icon instead of a time.
        val shouldDisplayNextAlarmTextView = alarms.isNotEmpty()
        binding.alarmsNextAlarmLabelTextview.visibility =
            if (shouldDisplayNextAlarmTextView) View.VISIBLE else View.GONE
        if (shouldDisplayNextAlarmTextView) {
            if (nextAlarm == null) {
                binding.alarmsNextAlarmLabelTextview.setText(R.string.alarm_next_alarm_empty_label)
                binding.alarmsNextAlarmLabelTextview.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alarm_off,
                    0,
                    0,
                    0
                )
            } else {
                // A minimum resolution of 1000 ms lets the relative span go down to seconds, and
                // the span is measured from the moment this runs. It is only recomputed on the
                // next update callback.
                binding.alarmsNextAlarmLabelTextview.text = resources.getString(
                    R.string.alarm_next_alarm_label,
                    DateUtils.getRelativeTimeSpanString(
                        nextAlarm.atTimeMillis,
                        System.currentTimeMillis(),
                        1000
                    )
                )
                binding.alarmsNextAlarmLabelTextview.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_alarm_on,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Gives false when there are no arguments or the key is missing.
     */
    private val addActionBar: Boolean
        get() = arguments?.getBoolean(EXTRA_KEY_ADD_ACTION_BAR, false) ?: false

    /**
     * Gives true when no listener is attached, so the create button still works for hosts that are
     * not an AlarmsListener.
     */
    private val userCanCreateAlarm: Boolean
        get() = alarmsListener?.userCanCreateAlarmEvent() ?: true

    private fun onBackPressed() {
        activity?.onBackPressed()
    }

    private fun onCreateAlarmClicked() {
        // The listener is told before the dialog appears, so the event fires even if the user then
        // cancels the picker.
        alarmsListener?.createAlarmSelectedEvent()

        // Display time picker
        val defaultHour = 8
        // The picker opens at 08:00. Choosing a time passes hour and minute with null as the third
        // argument.
        val defaultMinute = 0
        val timePickerDialog = TimePickerDialog(
            context,
            { _: TimePicker?, hourOfDay: Int, minute: Int ->
                alarmsListener?.navigateToCreateAlarmEvent(
                    hourOfDay,
                    minute,
                    null
                )
            },
            defaultHour,
            defaultMinute,
            DateFormat.is24HourFormat(context)
        )
        // requestWindowFeature has to run before show() builds the dialog window. Together with
        // the empty LinearLayout set as a custom title, this leaves the picker with no title area.
        timePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        timePickerDialog.setCustomTitle(LinearLayout(timePickerDialog.context))
        timePickerDialog.setCancelable(true)
        timePickerDialog.setCanceledOnTouchOutside(true)
        timePickerDialog.show()
    }

    private fun setSelectedStationImageVisible(isVisible: Boolean) {
        alarmsAdapter?.selectedStationImageVisible = isVisible
    }

    private fun setStations(stations: List<StationItemDto>) {
        alarmsAdapter?.setStations(stations)
    }

    private fun updateAlarmEnable(alarmId: Long, enable: Boolean) {
        viewModel.updateAlarmEnable(alarmId, enable)
    }

    // region lifecycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AlarmsListener) {
            alarmsListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmsBinding.inflate(layoutInflater, container, false)
        // The adapter is rebuilt each time a view is created. It is attached to the RecyclerView
        // later, in onViewCreated.
        alarmsAdapter = AlarmsAdapter(requireContext(), this)

        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the adapter here stops LiveData and update callbacks from pushing data into a
        // destroyed view.
        alarmsAdapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        alarmsListener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar's home/up item is handled, and it returns true. Every other item gives
        // false so that other handlers can process it.
        if (item.itemId == android.R.id.home) onBackPressed() else return false
        return true
    }

    override fun onPause() {
        super.onPause()
        activity?.restoreStatusBarColorIfNeeded()
        // Function references compare equal, so this removes the listener added in onResume
        rfAlarmManager.removeOnUpdateListener(::displayAlarms)
    }

    override fun onResume() {
        super.onResume()
        activity?.setStatusBarOpaqueIfNeeded()
        // The ::displayAlarms reference resolves to whichever overload matches the listener type
        // that addOnUpdateListener expects.
        rfAlarmManager.addOnUpdateListener(::displayAlarms)
        alarmsListener?.alarmsDisplayedEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the fragment is not hosted by an AppCompatActivity, everything below is skipped,
        // including creating the view model and the observers.
        val context = context ?: return
        val activity = activity as? AppCompatActivity ?: return

        viewModel = ViewModelProvider(
            this,
            InjectionUtils.provideAlarmsViewModelFactory(context)
        ).get(AlarmsViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // though the fragment survives.
        viewModel.stations.observe(viewLifecycleOwner) { setStations(it) }
        viewModel.selectedStationImageVisible.observe(viewLifecycleOwner) {
            setSelectedStationImageVisible(
                it
            )
        }

        // init runs only on first creation. After a configuration change the retained view model
        // already holds these values, and calling init again would overwrite any changes.
        if (savedInstanceState == null) {
            // When there are no arguments, both values are null and the view model falls back to
            // an empty list and true.
            viewModel.init(
                arguments?.getParcelableArrayList<StationItemDto>(EXTRA_KEY_STATIONS)?.toList(),
                arguments?.getBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE)
            )
        }

        // Manage action bar
        if (addActionBar) {
            activity.setSupportActionBar(binding.alarmsToolbar)
            binding.alarmsAppbar.visibility = View.VISIBLE
        } else {
            binding.alarmsAppbar.visibility = View.GONE
        }
        // Up navigation is enabled on whichever action bar the activity has, whether or not this
        // fragment's toolbar was installed.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.setTitle(R.string.alarm_title)
        // Needed so that onOptionsItemSelected receives the home item.
        setHasOptionsMenu(true)
        binding.alarmsRecyclerview.adapter = alarmsAdapter
        binding.alarmsCreateAlarmButton.setOnClickListener {
            // The check runs on every click, so the listener can allow or block creation at any
            // time.
            if (userCanCreateAlarm) onCreateAlarmClicked()
        }

        binding.alarmsCreateAlarmButton.backgroundTintList =
            ColorStateList.valueOf(requireContext().colorPrimary())
    }

    // region AlarmsAdapter.Listener
    override fun onAlarmEnableChanged(alarmId: Long, enable: Boolean) {
        updateAlarmEnable(alarmId = alarmId, enable = enable)
    }

    override fun onAlarmSelected(alarmId: Long) {
        alarmsListener?.navigateToEditAlarmEvent(alarmId)
    }

    companion object {
        const val TAG_FRAGMENT_ALARMS = "TAG_FRAGMENT_ALARMS"

        private const val EXTRA_KEY_ADD_ACTION_BAR = "EXTRA_KEY_ADD_ACTION_BAR"
        private const val EXTRA_KEY_STATIONS = "EXTRA_KEY_STATIONS"
        private const val EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE =
            "EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE"

        /**
         * A null station list is simply not stored, and then the view model uses an empty list.
         */
        @JvmStatic
        fun newInstance(
            addActionBar: Boolean,
            stations: ArrayList<StationItemDto>?,
            isSelectedStationImageVisible: Boolean,
        ): AlarmsFragment {
            val fragment = AlarmsFragment()
            val args = Bundle()
            args.putBoolean(EXTRA_KEY_ADD_ACTION_BAR, addActionBar)
            stations?.let {
                args.putParcelableArrayList(EXTRA_KEY_STATIONS, stations)
            }
            args.putBoolean(
                EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE,
                isSelectedStationImageVisible
            )
            fragment.arguments = args
            return fragment
        }
    }
}
