/*
 * Creates or edits one alarm on screen. The factories store either an alarm id (edit) or an hour,
 * minute and days (creation), plus display options, in the arguments. onViewCreated gets an
 * EditAlarmViewModel and collects two flows. Every viewState rebinds the time, the enable switch,
 * the day toggles, the volume, the station picker and the selected-station image. Every viewAction
 * opens the time picker or reports to the host and leaves. User input goes to the view model's
 * update methods. Only the day toggles change their own view before reporting. The host activity
 * is the AlarmsListener, held between onAttach and onDetach.
 */
package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.adapter.StationSpinnerAdapter
import fr.talviren.alarm.ui.databinding.FragmentEditAlarmBinding
import fr.talviren.alarm.ui.extension.restoreStatusBarColorIfNeeded
import fr.talviren.alarm.ui.extension.setStatusBarOpaqueIfNeeded
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.listener.AlarmsListener
import fr.talviren.alarm.ui.listener.StationSpinnerListener
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.model.editalarm.viewaction.ViewAction
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationListViewState
import fr.talviren.alarm.ui.model.editalarm.viewstate.StationSelectedContainerViewState
import fr.talviren.alarm.ui.util.AlarmUtils
import fr.talviren.alarm.ui.util.InjectionUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The mode depends on whether EXTRA_KEY_ALARM_ID is in the arguments. Both isCreation and
 * onViewCreated branch on that key.
 */
internal class EditAlarmFragment : Fragment() {

    companion object {

        const val TAG_FRAGMENT_EDIT_ALARM = "TAG_FRAGMENT_EDIT_ALARM"

        /**
         * Argument keys written by the factories and read back in onViewCreated and the
         * argument-based properties.
         */
        private const val EXTRA_KEY_THEME = "EXTRA_KEY_THEME"
        private const val EXTRA_KEY_ADD_ACTION_BAR = "EXTRA_KEY_ADD_ACTION_BAR"
        private const val EXTRA_KEY_STATIONS = "EXTRA_KEY_STATIONS"
        private const val EXTRA_KEY_SELECT_STATION_TYPE = "EXTRA_KEY_SELECT_STATION_TYPE"
        private const val EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE = "EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE"
        private const val EXTRA_KEY_ALARM_ID = "EXTRA_KEY_ALARM_ID"
        private const val EXTRA_KEY_ALARM_HOUR = "EXTRA_KEY_ALARM_HOUR"
        private const val EXTRA_KEY_ALARM_MINUTE = "EXTRA_KEY_ALARM_MINUTE"
        private const val EXTRA_KEY_ALARM_DAYS = "EXTRA_KEY_ALARM_DAYS"

        /**
         * Creation factory: no alarm id is stored, so isCreation is true. The theme is stored as
         * its attrsEnumValue and the selection type as its ordinal. A null theme, station list or
         * day list leaves its key absent, and onViewCreated then falls back to
         * Theme.DEFAULT.attrsEnumValue or null.
         */
        @JvmStatic
        fun newInstance(
            theme: Theme?,
            addActionBar: Boolean,
            stations: ArrayList<StationItemDto>?,
            selectStationType: SelectStationType,
            selectedStationImageVisible: Boolean,
            alarmHour: Int,
            alarmMinute: Int,
            alarmDays: ArrayList<Int>?
        ) = EditAlarmFragment().apply {
            arguments = Bundle().apply {
                theme?.let { putInt(EXTRA_KEY_THEME, theme.attrsEnumValue) }
                putBoolean(EXTRA_KEY_ADD_ACTION_BAR, addActionBar)
                stations?.let { putParcelableArrayList(EXTRA_KEY_STATIONS, stations) }
                putInt(EXTRA_KEY_SELECT_STATION_TYPE, selectStationType.ordinal)
                putBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, selectedStationImageVisible)
                putInt(EXTRA_KEY_ALARM_HOUR, alarmHour)
                putInt(EXTRA_KEY_ALARM_MINUTE, alarmMinute)
                alarmDays?.let { putIntegerArrayList(EXTRA_KEY_ALARM_DAYS, alarmDays) }
            }
        }

        /**
         * Edit factory: stores the alarm id but no hour, minute or days; loadAlarm supplies those.
         * The theme is written, but onViewCreated passes no theme to loadAlarm.
         */
        @JvmStatic
        fun newInstance(
            theme: Theme?,
            addActionBar: Boolean,
            stations: ArrayList<StationItemDto>?,
            selectStationType: SelectStationType,
            selectedStationImageVisible: Boolean,
            alarmId: Long
        ) = EditAlarmFragment().apply {
            arguments = Bundle().apply {
                theme?.let { putInt(EXTRA_KEY_THEME, theme.attrsEnumValue) }
                putBoolean(EXTRA_KEY_ADD_ACTION_BAR, addActionBar)
                stations?.let { putParcelableArrayList(EXTRA_KEY_STATIONS, stations) }
                putInt(EXTRA_KEY_SELECT_STATION_TYPE, selectStationType.ordinal)
                putBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE, selectedStationImageVisible)
                putLong(EXTRA_KEY_ALARM_ID, alarmId)
            }
        }

    }

    private lateinit var binding: FragmentEditAlarmBinding
    /**
     * Read from the arguments on every access; false when there are no arguments or no key.
     */
    private val addActionBar: Boolean
        get() = arguments?.getBoolean(EXTRA_KEY_ADD_ACTION_BAR, false) ?: false
    /**
     * Non-null only while attached to a host that implements AlarmsListener. Every call goes
     * through ?. so other hosts get no events.
     */
    private var alarmsListener: AlarmsListener? = null
    /**
     * Assigned in onViewCreated, and every listener and collector that uses it is set up after
     * that assignment.
     */
    internal lateinit var viewModel: EditAlarmViewModel

    /**
     * A fragment with no arguments counts as creation. bindAlarm uses its own local of the same
     * name, based on alarm.id instead.
     */
    private val isCreation: Boolean
        get() = (arguments == null || !arguments!!.containsKey(EXTRA_KEY_ALARM_ID))

    /**
     * The array is built on each access because binding exists only after onCreateView and is
     * replaced when the view is recreated. Touching it earlier would throw on the uninitialised lateinit.
     */
    private val dayViews: Array<AppCompatTextView>
        get() = run {
        arrayOf(
            binding.alarmDaysMonday,
            binding.alarmDaysTuesday,
            binding.alarmDaysWednesday,
            binding.alarmDaysThursday,
            binding.alarmDaysFriday,
            binding.alarmDaysSaturday,
            binding.alarmDaysSunday
        )
    }

    /**
     * A selected spinner row is cast to a nullable StationItemDto. A null item is ignored;
     * otherwise the station's custom value and theme go to the view model.
     */
    private val stationsSpinnerListener = StationSpinnerListener { adapter, position ->
        (adapter.getItem(position) as StationItemDto?)?.let { station ->
            viewModel.updateAlarmCustomValueAndTheme(station)
        }
    }

    /**
     * Called only because onViewCreated calls setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_alarm, menu)
    }

    /*
     * DETACH/ATTACH
     * ------------------------------------------------------------------------------------------------------------------------
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement AlarmsListener leave the listener null.
        if (context is AlarmsListener) {
            alarmsListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        alarmsListener = null
    }

    /*
     * LIFECYCLE
     * ------------------------------------------------------------------------------------------------------------------------
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is made each time the view is created, which is why dayViews reads it on
        // every access.
        binding = FragmentEditAlarmBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Saving only asks the view model; the fragment reacts to any result only through the
     * ViewAction flow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_validate -> {
                viewModel.saveAlarm()
                true
            }
            // The home button is the up arrow enabled in onViewCreated.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> false
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            it.setStatusBarOpaqueIfNeeded()
        }

        // Runs on every resume, so returning to the screen sends the displayed event again.
        if (isCreation) {
            alarmsListener?.createAlarmDisplayedEvent()
        } else {
            alarmsListener?.editAlarmDisplayedEvent()
        }
    }

    override fun onPause() {
        super.onPause()

        // Undoes the status bar change made in onResume.
        activity?.let {
            it.restoreStatusBarColorIfNeeded()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the host is not an AppCompatActivity or there is no context, the method returns
        // before anything below runs.
        val activity = activity as? AppCompatActivity ?: return
        val context = context ?: return

        // Scoped to this fragment, so the same instance survives view and configuration recreation
        // and keeps the alarm being edited.
        viewModel = ViewModelProvider(
            this,
            InjectionUtils.provideEditAlarmViewModelFactory(context)
        ).get(EditAlarmViewModel::class.java)

        // repeatOnLifecycle stops collecting when the view drops below STARTED and starts again on
        // return. The three bind calls run in this order for each state.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { viewState ->
                    bindAlarm(viewState.alarm)
                    bindStation(viewState.stationListViewState)
                    bindStationSelectedContainer(viewState.stationSelectedContainerViewState)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Actions are collected for as long as the view's lifecycleScope lives, including while stopped.
            // A time picker or back navigation can therefore fire while the fragment is not
            // visible.
            viewModel.viewAction.collect { viewAction ->
                onObserveAction(viewAction)
            }
        }

        // savedInstanceState is null only on the first creation. After a recreation the retained
        // view model already holds the alarm, so loading again is skipped. A missing selection
        // type defaults to SPINNER's ordinal.
        arguments?.let { args ->

            if (savedInstanceState == null) {
                if (args.containsKey(EXTRA_KEY_ALARM_ID)) {
                    viewModel.loadAlarm(
                        args.getLong(EXTRA_KEY_ALARM_ID),
                        args.getParcelableArrayList<StationItemDto>(EXTRA_KEY_STATIONS)?.toList(),
                        args.getBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE),
                        args.getInt(EXTRA_KEY_SELECT_STATION_TYPE, SelectStationType.SPINNER.ordinal)
                    )
                } else {
                    viewModel.initAlarm(
                        args.getInt(EXTRA_KEY_THEME, Theme.DEFAULT.attrsEnumValue),
                        args.getInt(EXTRA_KEY_ALARM_HOUR),
                        args.getInt(EXTRA_KEY_ALARM_MINUTE),
                        args.getIntegerArrayList(EXTRA_KEY_ALARM_DAYS),
                        args.getParcelableArrayList<StationItemDto>(EXTRA_KEY_STATIONS)?.toList(),
                        args.getBoolean(EXTRA_KEY_SELECTED_STATION_IMAGE_VISIBLE),
                        args.getInt(EXTRA_KEY_SELECT_STATION_TYPE, SelectStationType.SPINNER.ordinal)
                    )
                }
            }
        }

        // The fragment's own toolbar is installed only on request. Otherwise it stays hidden and
        // the activity's existing action bar, if any, gets the up arrow.
        if (addActionBar) {
            activity.setSupportActionBar(binding.alarmsToolbar)
            binding.alarmsAppbar.visibility = View.VISIBLE
        } else {
            binding.alarmsAppbar.visibility = View.GONE
        }

        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.setTitle(if (isCreation) R.string.alarm_create_title else R.string.alarm_edit_title)
        setHasOptionsMenu(true)
        // The volume scale is 0 to 10, matching what bindAlarm writes and what the seek bar
        // reports.
        binding.alarmVolumeSeekbar.max = 10
        binding.alarmTime.setOnClickListener { viewModel.onDisplayChooseTime() }
        // The change is forwarded only while the switch is shown on screen.
        binding.alarmActivate.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isShown) {
                viewModel.updateAlarmEnable(isChecked)
            }
        }

        // Init tag dayOfWeek value of each day view (monday = 2 to sunday = 1, see java.util.Calendar).
        binding.alarmDaysMonday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.MONDAY)
        binding.alarmDaysTuesday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.TUESDAY)
        binding.alarmDaysWednesday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.WEDNESDAY)
        binding.alarmDaysThursday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.THURSDAY)
        binding.alarmDaysFriday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.FRIDAY)
        binding.alarmDaysSaturday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.SATURDAY)
        binding.alarmDaysSunday.setTag(R.id.tag_alarm_day_value, java.util.Calendar.SUNDAY)

        // Init listener on each day view :
        // - update days of the alarm in viewModel, according to activated days
        dayViews.forEach {
            // Each click flips this day, then sends the whole set of active days as Calendar
            // values in Monday-to-Sunday order. With Monday and Sunday active the list is [2, 1].
            it.setOnClickListener {
                it.isActivated = !it.isActivated
                viewModel.updateAlarmDays(
                    dayViews
                        .filter { dayView -> dayView.isActivated }
                        .map { activeDayView -> activeDayView.getTag(R.id.tag_alarm_day_value) as Int }
                )
            }
        }

        // Only the release of a drag is reported, so one update carries the final progress.
        // Progress set from code is not sent.
        binding.alarmVolumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.updateAlarmVolume(seekBar.progress)
            }
        })

        binding.alarmDeleteButton.setOnClickListener {
            viewModel.deleteAlarm()
        }

        // The spinner gets its adapter later, from bindStationSpinner, once a station list state
        // arrives.
        binding.alarmStationSpinner.onItemSelectedListener = stationsSpinnerListener
    }

    /*
     * METHODS
     * ------------------------------------------------------------------------------------------------------------------------
     */

    private fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Opens with the alarm's current time and uses the device's 12- or 24-hour setting. A chosen
     * time goes to updateAlarmTime; cancelling sends nothing.
     */
    private fun displayChooseTime(hour: Int, minute: Int) {
        TimePickerDialog(
            context,
            { _, selectedHourOfDay, selectedMinute ->
                viewModel.updateAlarmTime(
                    selectedHourOfDay,
                    selectedMinute
                )
            },
            hour,
            minute,
            DateFormat.is24HourFormat(context)
        ).apply {
            // These calls come before show(), so the picker is first displayed without a title.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCustomTitle(LinearLayout(context)) // remove title
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    /*
     * ACTIONS
     * ------------------------------------------------------------------------------------------------------------------------
     */

    internal fun onObserveAction(action: ViewAction) {
        // Creation and deletion both notify the host's tracking callbacks and then go back.
        when (action) {
            // Launch TimePicker to select hour and minute
            is ViewAction.OnDisplayChooseTime -> displayChooseTime(action.hour, action.minute)

            is ViewAction.OnAlarmCreated -> {
                // Reports the station custom value and the time of the created alarm before
                // leaving.
                alarmsListener?.onTrackUserCreateAlarmEvent(action.alarmCustomValue, action.hour, action.minute)
                onBackPressed()
            }

            // A single object, so it is matched without is.
            ViewAction.OnAlarmDeleted -> {
                Toast.makeText(context, R.string.alarm_edit_delete_message_success, Toast.LENGTH_SHORT).show()
                alarmsListener?.onTrackUserDeleteAlarmEvent()
                onBackPressed()
            }
        }
    }

    /*
     * BINDINGS
     * ------------------------------------------------------------------------------------------------------------------------
     */

    private fun bindAlarm(alarm: Alarm) = alarm.run {
        // Decided from the bound alarm, so the delete button follows alarm.id rather than the
        // arguments.
        val isCreation = alarm.id == null

        // The tint overlay is shown only while the alarm is disabled.
        binding.alarmSelectedStationTint.visibility = if (alarm.enable) View.GONE else View.VISIBLE
        binding.alarmTime.isEnabled = enable
        context?.let {
            binding.alarmTime.text = AlarmUtils.getTimeText(it, hour, minute)
        }
        binding.alarmActivate.isChecked = enable
        // Days come from the tags set in onViewCreated. A view without an Int tag keeps its
        // current state.
        dayViews.forEach { dayView ->
            val day = dayView.getTag(R.id.tag_alarm_day_value)

            if (day is Int) {
                dayView.isActivated = days.contains(day)
            }
        }
        // Written from the alarm; the seek bar's max of 10 bounds what it can show.
        binding.alarmVolumeSeekbar.progress = volume
        // creation grants deletion button hidden
        binding.alarmDeleteButton.visibility = if (isCreation) View.GONE else View.VISIBLE
    }

    private fun bindStation(stationListViewState: StationListViewState) {
        // NotVisible hides the label and both pickers. For any other state they are shown before a
        // binder narrows them.
        val isVisible = stationListViewState !is StationListViewState.NotVisible

        binding.alarmStationLabelTextview.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.alarmStationSpinner.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.alarmStationRadioButtons.visibility = if (isVisible) View.VISIBLE else View.GONE

        if (stationListViewState is StationListViewState.StationList) {
            when (stationListViewState.selectStationType) {
                // Each binder then hides whichever picker the selection type does not use.
                SelectStationType.SPINNER -> bindStationSpinner(
                    stationListViewState.stations,
                    stationListViewState.selectedStationPosition
                )
                SelectStationType.RADIO_BUTTON -> bindStationRadioButtons(
                    stationListViewState.stations,
                    stationListViewState.selectedStationPosition
                )
            }
        }
    }

    private fun bindStationSpinner(
        stations: List<StationItemDto>,
        selectedStationPosition: Int
    ) {
        binding.alarmStationLabelTextview.visibility = View.VISIBLE
        binding.alarmStationSpinner.visibility = View.VISIBLE
        binding.alarmStationRadioButtons.visibility = View.GONE

        // The adapter is made only on the first bind of this view. Later states only move the
        // selection.
        if (binding.alarmStationSpinner.adapter == null) {
            context?.let { context ->
                binding.alarmStationSpinner.adapter = StationSpinnerAdapter(
                    context,
                    stations,
                    null
                )
            }
        }
        // The listener is told the target position before setSelection moves the spinner there.
        // setSelection runs without animation.
        stationsSpinnerListener.muteOnPositionSelected(selectedStationPosition)
        binding.alarmStationSpinner.setSelection(selectedStationPosition, false)
    }

    private fun bindStationRadioButtons(
        stations: List<StationItemDto>,
        selectedStationPosition: Int
    ) {
        binding.alarmStationLabelTextview.visibility = View.VISIBLE
        binding.alarmStationSpinner.visibility = View.GONE
        binding.alarmStationRadioButtons.visibility = View.VISIBLE
        // The group is emptied and rebuilt on every state, so it always matches the latest list
        // and position.
        binding.alarmStationRadioButtons.removeAllViews()

        val radioButtonLayoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.MATCH_PARENT,
            RadioGroup.LayoutParams.WRAP_CONTENT
        )
        // Falls back to 0 padding when no context is attached.
        val padding = context?.resources?.getDimension(R.dimen.alarm_screen_radio_button_padding)?.toInt() ?: 0

        stations.forEachIndexed { index, station ->
            val radioButton = RadioButton(context)
            // The id equals the list index. The click handler can then read checkedRadioButtonId
            // as an index: the third button has id 2 and selects stations[2].
            radioButton.id = index
            radioButton.isChecked = index == selectedStationPosition
            radioButton.layoutParams = radioButtonLayoutParams
            radioButton.text = station.description
            radioButton.setPadding(0, padding, 0, padding)
            radioButton.setOnClickListener {
                viewModel.updateAlarmCustomValueAndTheme(stations[binding.alarmStationRadioButtons.checkedRadioButtonId])
            }

            binding.alarmStationRadioButtons.addView(radioButton)
        }
    }

    /**
     * ShowStation fills the icon, background color and content description from one
     * StationItemDto. NotVisible hides the whole image container.
     */
    internal fun bindStationSelectedContainer(stationSelectedContainerViewState: StationSelectedContainerViewState) =
        when (stationSelectedContainerViewState) {
            is StationSelectedContainerViewState.ShowStation -> {
                binding.alarmSelectedStationImageview.setStationIcon(stationSelectedContainerViewState.stationItemDto)
                binding.alarmSelectedStationImageview.setBackgroundColor(stationSelectedContainerViewState.stationItemDto.iconBackgroundColor)
                binding.alarmSelectedStationImageview.contentDescription =
                    stationSelectedContainerViewState.stationItemDto.description
            }
            is StationSelectedContainerViewState.NotVisible -> {
                binding.alarmSelectedStationImageContainer.visibility = View.GONE
            }
        }
}
