package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.os.AsyncTask
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import fr.talviren.alarm.ui.adapter.StationSpinnerAdapter
import fr.talviren.alarm.ui.async.LoadFromLibraryTask
import fr.talviren.alarm.ui.databinding.MonoAlarmViewBinding
import fr.talviren.alarm.ui.listener.StationSpinnerListener
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.util.AlarmUtils
import java.util.Calendar

/**
 * Compound view editing a single alarm: the first one held by RfAlarmManager, or a default one
 * when none is stored. User edits are saved on a background thread, and saved changes come back
 * through syncView while the view is attached.
 */
class MonoAlarmView : NestedScrollView {

    /** Binding of [MonoAlarmViewBinding] layout **/
    private lateinit var binding: MonoAlarmViewBinding

    /** Font family for views **/
    private var fontFamily: Typeface? = null

    /** List refs for all days calendar textviews **/
    private val dayViews: Array<AppCompatTextView> by lazy {
        // This order must match CALENDAR_DAYS, because the click listener and syncDaysSelection
        // pair the two arrays by index.
        arrayOf(
            binding.alarmDaysMondayTextview,
            binding.alarmDaysTuesdayTextview,
            binding.alarmDaysWednesdayTextview,
            binding.alarmDaysThursdayTextview,
            binding.alarmDaysFridayTextview,
            binding.alarmDaysSaturdayTextview,
            binding.alarmDaysSundayTextview
        )
    }

    /**
     * List refs for all textviews
     * @see dayViews
     **/
    private val textViews: Array<AppCompatTextView> by lazy {
        (arrayOf(
            binding.alarmEnableTextview,
            binding.alarmNextTextview,
            binding.alarmTimeTextview,
            binding.alarmVolumeLabelTextview,
            binding.alarmStationLabelTextview
        ) + dayViews)
    }

    /**
     * Manager call on model changed
     * @see onAttachedToWindow
     * @see onDetachedFromWindow
     **/
    private val rfAlarmManager by lazy { RfAlarmManager.newInstance(context) }

    /** Stations shown in the spinner **/
    private val stations = mutableListOf<StationItemDto>()

    /**
     * Listener for the stations spinner [stations]
     * @see setStationItemsList
     * @see syncStationsSelection
     **/
    private val stationsSpinnerListener = StationSpinnerListener { adapter, position ->
        adapter.getItem(position)?.let {
            updateAlarmCustomValueAndTheme(it.customValue, it.theme)
        }
    }

    /** Default lock screen theme assigned to a newly created default alarm **/
    private var defaultLockScreenTheme: Theme = Theme.DEFAULT

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as root attaches the inflated layout directly as a child of this scroll
        // view.
        binding = MonoAlarmViewBinding.inflate(LayoutInflater.from(context), this)

        // Parse XML attributes
        parseAttributes(attrs)

        // Customize customizeTextViews with font family
        customizeTextViews(fontFamily)

        // SeekBar listener
        binding.alarmVolumeSeekbar.max = 10
        binding.alarmVolumeSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress set by syncAlarmVolume is ignored here, so refreshing the UI does not
                // write the model back and trigger another syncView.
                if (fromUser.not()) return
                updateAlarmVolume(progress)
            }

            override fun onStartTrackingTouch(bar: SeekBar) = Unit

            override fun onStopTrackingTouch(bar: SeekBar) = Unit
        })

        // Days calendar listener each dayview
        dayViews.forEach { textView ->
            textView.setOnClickListener { view ->
                view.isActivated = view.isActivated.not()
                // The index walks dayViews in step with CALENDAR_DAYS, so each view maps to the
                // Calendar constant at the same position.
                var index = 0

                // The list is rebuilt from all seven views on every click. With Monday and Friday
                // active it is [Calendar.MONDAY, Calendar.FRIDAY], always in Monday-first order.
                updateAlarmDays(mutableListOf<Int>().apply {
                    dayViews.forEach {
                        if (it.isActivated) add(CALENDAR_DAYS[index]) else remove(CALENDAR_DAYS[index])
                        index++
                    }
                })
            }
        }

        // Enable overlay switch listener
        binding.alarmClickOverlayView.setOnClickListener { updateAlarmEnable(true) }

        // Stations spinner listener
        // @see setStationItemsList
        // @see syncStationsSelection
        binding.alarmStationSpinner.onItemSelectedListener = stationsSpinnerListener

        // Initial get alarms and sync view with first one
        // If list empty, a default alarm will be synced in the UI but without updating the model
        LoadFromLibraryTask(rfAlarmManager) { nextAlarm, alarms ->
            syncView(nextAlarm, alarms)
        }.execute()
    }

    /** Parse XML attributes and assigned [fontFamily] and [defaultLockScreenTheme] **/
    private fun parseAttributes(attrs: AttributeSet?) {
        // Missing attributes fall back to the fields' initial values, a null font and
        // Theme.DEFAULT.
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MonoAlarmView)

        if (mTypedArray.hasValue(R.styleable.MonoAlarmView_alarm_font_family)) {
            val style = mTypedArray.getResourceId(
                R.styleable.MonoAlarmView_alarm_font_family,
                View.NO_ID
            )
            fontFamily = ResourcesCompat.getFont(context, style)
        }

        if (mTypedArray.hasValue(R.styleable.MonoAlarmView_alarm_default_lock_screen_theme)) {
            defaultLockScreenTheme = Theme.parseFromAttrsEnumValue(
                mTypedArray.getInt(
                    R.styleable.MonoAlarmView_alarm_default_lock_screen_theme,
                    Theme.DEFAULT.attrsEnumValue
                )
            )
        }

        // The TypedArray must be recycled after its last read and must not be used afterwards.
        mTypedArray.recycle()
    }

    private fun customizeTextViews(typeface: Typeface?) {
        // A null typeface keeps the fonts defined in the layout.
        typeface ?: return
        textViews.forEach { it.typeface = typeface }
    }

    /**
     * Enable views and listeners based on state param [enable]
     * Handle [enable] = true by setting [enable] alarm model
     **/
    private fun enableScreen(enable: Boolean) {
        binding.alarmEnableTextview.setText(
            if (enable)
                R.string.alarm_title_enable
            else
                R.string.alarm_title_disable
        )
        binding.alarmEnableTextview.isEnabled = enable
        binding.alarmNextTextview.isEnabled = enable
        binding.alarmTimeTextview.isEnabled = enable

        dayViews.forEach {
            it.isEnabled = enable
        }

        binding.alarmVolumeLabelTextview.isEnabled = enable
        binding.alarmVolumeSeekbar.isEnabled = enable

        binding.alarmStationLabelTextview.isEnabled = enable
        binding.alarmStationSpinner.isEnabled = enable
        // The selected item view is dimmed to 0.4 alpha when disabled. It is null until the
        // adapter has produced a view.
        binding.alarmStationSpinner.getSelectedView()?.alpha = if (enable) 1f else 0.4f

        // Update enable switch with current status [enable]
        binding.alarmEnableSwitch.setOnCheckedChangeListener(null)
        binding.alarmEnableSwitch.isChecked = enable
        binding.alarmEnableSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateAlarmEnable(isChecked)
        }

        // Click overlay visible only if alarm state is disable [enable] = false
        binding.alarmClickOverlayView.isVisible = enable.not()
    }

    /**
     * Update views with current alarm state [alarms] and next trigger alarm [nextAlarm]
     **/
    internal fun syncView(nextAlarm: NextAlarm? = null, alarms: Array<Alarm>) {
        // The content stays hidden until the first sync, so the layout's initial values are never
        // shown.
        binding.alarmContentLayout.isVisible = true

        // Get first alarm in the list or default one as alarm
        val alarm = getFirstOrDefaultAlarm(alarms)

        // Synchronize enable alarm status
        enableScreen(alarm.enable)

        // Synchronize next alarm label to get details of the next trigger
        syncNextAlarmLabel(nextAlarm)

        // Synchronize current alarm current time model information
        syncAlarmTimeLabel(alarm.hour, alarm.minute)

        // Synchronize days calendar views current days selected
        syncDaysSelection(alarm.days.takeIf { alarm.enable } ?: emptyList())

        // Synchronize volume SeekBar progress
        syncAlarmVolume(alarm.volume)

        // Synchronize stations spinner with station customValue
        syncStationsSelection(alarm.customValue)
    }

    /**
     * Update station spinner selection with [customValue]
     * @see syncView
     * @see setStationItemsList
     **/
    private fun syncStationsSelection(customValue: String?) {
        // The wanted value is kept in the tag even when no stations are loaded yet, so
        // setStationItemsList can apply it once the list arrives.
        binding.alarmStationSpinner.tag = customValue
        if (stations.isEmpty()) return

        val position = stations.indexOfFirstCustomValue(customValue, 0)
        // The listener ignores this position once, so a programmatic selection does not save
        // customValue and theme back to the alarm.
        stationsSpinnerListener.muteOnPositionSelected(position)
        if (binding.alarmStationSpinner.selectedItemPosition != position) {
            binding.alarmStationSpinner.setSelection(position)
        }
    }

    /**
     * Synchronize next alarm label on UI
     **/
    private fun syncNextAlarmLabel(nextAlarm: NextAlarm?) {
        if (nextAlarm == null) {
            binding.alarmNextTextview.setText(R.string.alarm_next_alarm_empty_label)
            return
        }

        binding.alarmNextTextview.text = resources.getString(
            R.string.alarm_next_alarm_label,
            DateUtils.getRelativeTimeSpanString(
                nextAlarm.atTimeMillis,
                System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS
            )
        )
    }

    /**
     * Synchronize days calendar selection from alarm days
     * @see syncView
     * @see updateAlarmDays
     **/
    private fun syncDaysSelection(days: List<Int>) {
        // An alarm day outside CALENDAR_DAYS matches no view and is therefore not shown.
        CALENDAR_DAYS.forEachIndexed { index, day ->
            dayViews[index].isActivated = day in days
        }
    }

    /**
     * Synchronize alarm time hour and minute on textview
     * Show a dialog OnClick an update on time set
     * @see syncView
     * @see updateAlarmTime
     **/
    private fun syncAlarmTimeLabel(alarmHour: Int, alarmMinute: Int) {
        // Prepare and synchronize TextView for dialog timePicker
        binding.alarmTimeTextview.text = AlarmUtils.getTimeText(context, alarmHour, alarmMinute)

        // Setup OnClick and open a dialog timePicker and update selection on time set
        binding.alarmTimeTextview.setOnClickListener {
            TimePickerDialog(
                context,
                { _, hourOfDay, minute ->
                    updateAlarmTime(hourOfDay, minute)
                    // Rebuilding the label also replaces this click listener, so the next dialog
                    // opens on the newly chosen time.
                    syncAlarmTimeLabel(hourOfDay, minute)
                }, alarmHour, alarmMinute, DateFormat.is24HourFormat(context)
            ).run {
                // Disable window title
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                setCustomTitle(LinearLayout(context));
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                // Show dialog
                show()
            }
        }
    }

    /**
     * Synchronize alarm volume on SeekBar
     * @see syncView
     * @see updateAlarmVolume
     **/
    private fun syncAlarmVolume(alarmVolume: Int) {
        binding.alarmVolumeSeekbar.progress = alarmVolume
    }

    /**
     * Get first in alarms or default one
     * Occurs only when library has no alarms saved
     **/
    private fun getFirstOrDefaultAlarm(alarms: Array<Alarm>) =
        if (alarms.isEmpty()) newInstanceOfDefaultAlarm() else alarms.first()

    /**
     * Create a default alarm with [defaultLockScreenTheme]
     **/
    private fun newInstanceOfDefaultAlarm() = Alarm(
        theme = defaultLockScreenTheme.alarmTheme,
    )

    /**
     * Perform async updating of first alarm or default one with operation [transformation]
     * @see newInstanceOfDefaultAlarm
     * @see getFirstOrDefaultAlarm
     **/
    private fun updateAlarmAsynchrone(transformation: Alarm.() -> Alarm) = AsyncTask.execute {
        // Each update re-reads the stored alarms on the worker thread, applies only its own change
        // to the first one, and saves the result. When nothing is stored, the default alarm with
        // defaultLockScreenTheme is created with that change.
        rfAlarmManager.createOrUpdate(
            alarm = getFirstOrDefaultAlarm(rfAlarmManager.getAll()).transformation()
        )
    }

    /**
     * Perform async update alarm customValue and theme
     * Occurs only by changing the selected station spinner
     **/
    internal fun updateAlarmCustomValueAndTheme(customValue: String?, theme: Theme) =
        updateAlarmAsynchrone {
            copy(customValue = customValue.orEmpty(), theme = theme.alarmTheme)
        }

    /**
     * Perform async volume updating of first alarm or default one and save new model
     * Occurs only by changing the selected SeekBar progress
     **/
    private fun updateAlarmVolume(volume: Int) = updateAlarmAsynchrone {
        copy(volume = volume)
    }

    /**
     * Perform async days updating of first alarm or default one and save new model
     * Occurs only by changing the days calendar selection
     **/
    private fun updateAlarmDays(days: List<Int>) = updateAlarmAsynchrone {
        copy(days = days)
    }

    /**
     * Perform async enable updating of first alarm or default one and save new model
     * Occurs only by changing the enable alarm switch,
     * Or by clicking on the overlay view
     **/
    private fun updateAlarmEnable(isEnable: Boolean) = updateAlarmAsynchrone {
        copy(enable = isEnable)
    }

    /**
     * Perform async time updating of first alarm or default one and save new model
     * Occurs only by selecting time in the TimePickerDialog
     **/
    private fun updateAlarmTime(hour: Int, minute: Int) = updateAlarmAsynchrone {
        copy(hour = hour, minute = minute)
    }

    /**
     * Listening starts only while the view is attached, so updates are not delivered to a view
     * that is off screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Add syncView to RfAlarmModel update change listener
        // Add synchronization code to view
        rfAlarmManager.addOnUpdateListener(::syncView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Remove syncView to RfAlarmModel update change listener
        // Remove synchronization code view
        rfAlarmManager.removeOnUpdateListener(::syncView)
    }

    /**
     * Bind [stations] and create adapter for the spinner
     * @see syncView
     * @see updateAlarmCustomValueAndTheme
     **/
    fun setStationItemsList(stations: List<StationItemDto>) {
        // The previous list is always dropped. An empty list hides the station group and keeps the
        // adapter that was already set.
        this.stations.clear()

        if (stations.isEmpty()) {
            binding.alarmStationGroup.isVisible = false
        } else {
            this.stations.addAll(stations)
            // The adapter shares this.stations, so it reflects any later change made to that list.
            binding.alarmStationSpinner.adapter = StationSpinnerAdapter(
                context,
                this.stations,
                fontFamily
            )
            binding.alarmStationGroup.isVisible = true
            // This reapplies the customValue stored by an earlier syncView that ran before any
            // stations were set.
            binding.alarmStationSpinner.tag?.let { if (it is String) syncStationsSelection(it) }
        }
    }

    companion object {
        /** Hardcoded list of days (Calendar day) from UI views **/
        private val CALENDAR_DAYS =
            arrayOf(
                Calendar.MONDAY,
                Calendar.TUESDAY,
                Calendar.WEDNESDAY,
                Calendar.THURSDAY,
                Calendar.FRIDAY,
                Calendar.SATURDAY,
                Calendar.SUNDAY
            )
    }
}
