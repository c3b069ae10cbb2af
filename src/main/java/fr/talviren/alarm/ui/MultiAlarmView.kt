/*
 * A ConstraintLayout that lists the alarms held by RfAlarmManager, lets the user create, edit and
 * delete them, and shows a "next alarm" label, or a placeholder when there are no alarms. Setup
 * happens in init: it inflates the binding, reads the XML attributes, styles the texts, wires the
 * adapter and runs LoadFromLibraryTask for the first render. Adapter events come back through
 * OnAlarmItemActionListener to the private update methods. Each of those funnels into
 * createOrUpdateAlarmAsynchronous, which reads and saves on a background thread. While the view is
 * attached, fresh data comes back through the manager's update listener into syncView, and
 * background work reaches views only through post.
 */
package fr.talviren.alarm.ui

import android.app.TimePickerDialog
import android.content.Context
import android.os.AsyncTask
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import fr.talviren.alarm.RfAlarmManager
import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.model.NextAlarm
import fr.talviren.alarm.ui.adapter.AlarmsExpendableAdapter
import fr.talviren.alarm.ui.async.LoadFromLibraryTask
import fr.talviren.alarm.ui.databinding.MultiAlarmViewBinding
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import java.lang.ref.WeakReference
import android.graphics.Typeface

class MultiAlarmView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned first thing in init; textViews and every binding access depend on it.
     */
    private lateinit var binding: MultiAlarmViewBinding
    /**
     * Built lazily from the view's context on first use, which happens in init when
     * LoadFromLibraryTask is created.
     */
    private val rfAlarmManager: RfAlarmManager by lazy {
        RfAlarmManager.newInstance(context)
    }
    /**
     * Lazy, so fontFamily is captured when the adapter is first touched
     * (setOnNeedToFocusOnAlarmListener in init, after parseAttributes); touching it earlier would
     * hand the adapter a null font.
     */
    private val alarmsAdapter: AlarmsExpendableAdapter by lazy {
        AlarmsExpendableAdapter(
            context,
            OnAlarmItemActionListener(this),
            fontFamily
        )
    }
    /**
     * Both stay null unless the matching XML attribute is set; null leaves the default typeface in
     * place.
     */
    private var fontFamily: Typeface? = null
    private var fontFamilyBold: Typeface? = null

    /**
     * Views that take the regular font as a group; it currently holds only the next-alarm label.
     */
    private val textViews: Array<AppCompatTextView> by lazy {
        arrayOf(binding.alarmsNextAlarmLabelTextview)
    }

    /**
     * These initializers run before the init block below, so parseAttributes overrides them;
     * moving them under the init block would reset the parsed values.
     */
    private var defaultLockScreenTheme: Theme = Theme.DEFAULT
    private var defaultSelectStationType: SelectStationType = SelectStationType.SPINNER
    private var defaultSelectedStationImageVisible: Boolean = true

    /**
     * Several callbacks (created, deleted, enable changed) fire from background threads; selection
     * and create-button clicks fire on the main thread.
     */
    var trackAlarmManagementUserActionListener: TrackAlarmManagementUserActionListener? = null

    init {
        init(attrs)
    }

    /**
     * Looks up the alarm in the adapter by id and falls back to a new default alarm when the id is
     * null or unknown. It then applies the modifier and saves, all inside AsyncTask.execute, so
     * the modifier also runs off the main thread.
     */
    private fun createOrUpdateAlarmAsynchronous(
            alarmId: Long? = null,
            alarmModifier: (Alarm) -> Alarm = { it }
    ) {
        AsyncTask.execute {
            val alarm = alarmsAdapter.getItem(alarmId) ?: newInstanceOfDefaultAlarm()
            rfAlarmManager.createOrUpdate(alarmModifier(alarm))
        }
    }

    /**
     * A null typeface skips its views: the no-content title takes the bold font, while the message
     * and the textViews take the regular one.
     */
    private fun customizeTextViews(
            fontFamily: Typeface?,
            boldFontFamily: Typeface?
    ) {
        fontFamily?.let { typeface -> textViews.forEach { it.typeface = typeface } }
        boldFontFamily?.let { binding.alarmsNoContentTitle.typeface = it }
        fontFamily?.let { binding.alarmsNoContentMessage.typeface = it }
    }

    /**
     * The alarm is read before deleting so the tracker still gets its values. An id not found
     * skips tracking but still calls delete, and a null id skips both; the placeholder is
     * refreshed in every case.
     */
    private fun deleteAlarm(alarmId: Long?) {
        AsyncTask.execute {
            alarmId?.let {
                val alarm = rfAlarmManager.getAlarm(it)
                alarm?.also {
                    this.trackAlarmManagementUserActionListener?.onAlarmDeleted(
                        it.customValue,
                        it.hour,
                        it.minute,
                        it.days
                    )
                }
                rfAlarmManager.delete(it)
            }
            managePlaceHolder()
        }
    }

    /**
     * Out-of-range positions are ignored; with 3 items, position 3 does nothing. Otherwise the
     * list scrolls to the item and expands it.
     */
    internal fun focusOnAlarm(position: Int) {
        if (position in 0 until alarmsAdapter.itemCount) {
            binding.alarmsRecyclerview.smoothScrollToPosition(position)
            alarmsAdapter.updateExpandedItemPosition(binding.alarmsRecyclerview, position, false)
        }
    }

    /**
     * Takes the first station item's value, or an empty string when no station list was given.
     */
    private fun getDefaultCustomValue(): String {
        return alarmsAdapter.getFirstStationItem()?.customValue ?: ""
    }

    /**
     * Falls back to the XML default theme when no station list was given.
     */
    private fun getDefaultTheme(): Theme {
        return alarmsAdapter.getFirstStationItem()?.theme ?: defaultLockScreenTheme
    }

    /**
     * Binding must exist before parseAttributes, which sets the placeholder image; fonts are
     * applied only after parsing has filled them. The load callback refreshes the placeholder and
     * fills the list with the stored alarms.
     */
    private fun init(attrs: AttributeSet?) {
        binding = MultiAlarmViewBinding.inflate(LayoutInflater.from(context), this)
        parseAttributes(attrs)
        customizeTextViews(fontFamily, fontFamilyBold)

        alarmsAdapter.setOnNeedToFocusOnAlarmListener {
            focusOnAlarm(it)
        }
        binding.alarmsRecyclerview.adapter = alarmsAdapter
        binding.alarmsCreateAlarmButton.setOnClickListener(OnCreateAlarmButtonClickListener(this))
        LoadFromLibraryTask(rfAlarmManager) { nextAlarm, alarms ->
            managePlaceHolder()
            syncView(nextAlarm, alarms)
        }.execute()
    }

    /**
     * The emptiness check runs in the background and the result is posted to the UI thread; the
     * placeholder group and the next-alarm label are always shown in opposite states.
     */
    private fun managePlaceHolder() {
        AsyncTask.execute {
            val noAlarm = rfAlarmManager.getAll().isEmpty()
            post {
                binding.alarmsPlaceHolderGroups.isVisible = noAlarm
                binding.alarmsNextAlarmLabelTextview.isVisible = !noAlarm
            }
        }
    }

    /**
     * Enabled, with the current default station value and theme; all other fields keep Alarm's
     * defaults.
     */
    private fun newInstanceOfDefaultAlarm(): Alarm {
        return Alarm(
            enable = true,
            customValue = getDefaultCustomValue(),
            theme = getDefaultTheme().alarmTheme
        )
    }

    /**
     * Each attribute is applied only if present in XML; the TypedArray is recycled once all reads
     * are done.
     */
    private fun parseAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiAlarmView)
        if (typedArray.hasValue(R.styleable.MultiAlarmView_alarm_font_family)) {
            val fontFamilyResId =
                typedArray.getResourceId(R.styleable.MultiAlarmView_alarm_font_family, -1)
            fontFamily = ResourcesCompat.getFont(context, fontFamilyResId)
        }
        if (typedArray.hasValue(R.styleable.MultiAlarmView_alarm_bold_font_family)) {
            val fontFamilyBoldResId =
                typedArray.getResourceId(R.styleable.MultiAlarmView_alarm_bold_font_family, -1)
            fontFamilyBold = ResourcesCompat.getFont(context, fontFamilyBoldResId)
        }
        if (typedArray.hasValue(R.styleable.MultiAlarmView_alarm_place_holder_drawable)) {
            val placeHolderDrawableId =
                typedArray.getResourceId(R.styleable.MultiAlarmView_alarm_place_holder_drawable, -1)
            binding.alarmsNoContentImage.setImageResource(placeHolderDrawableId)
        }
        if (typedArray.hasValue(R.styleable.MultiAlarmView_alarm_default_lock_screen_theme)) {
            // The XML enum integer is mapped to a Theme; an absent attribute keeps Theme.DEFAULT.
            val themeEnumValue = typedArray.getInt(
                R.styleable.MultiAlarmView_alarm_default_lock_screen_theme,
                Theme.DEFAULT.attrsEnumValue
            )
            defaultLockScreenTheme = Theme.parseFromAttrsEnumValue(themeEnumValue)
        }
        if (typedArray.hasValue(R.styleable.MultiAlarmView_alarm_default_select_station_type)) {
            // Reads the attribute's enum integer and maps it, with SPINNER's ordinal as the
            // fallback.
            val selectStationTypeOrdinal = typedArray.getInt(
                R.styleable.MultiAlarmView_alarm_default_select_station_type,
                SelectStationType.SPINNER.ordinal
            )
            defaultSelectStationType =
                SelectStationType.parseFromAttrsEnumValue(selectStationTypeOrdinal)
        }

        if (typedArray.hasValue(R.styleable.MultiAlarmView_alarm_default_selected_station_image_visible)) {
            defaultSelectedStationImageVisible =
                typedArray.getBoolean(
                    R.styleable.MultiAlarmView_alarm_default_selected_station_image_visible,
                    true
                )
        }
        typedArray.recycle()
    }

    /**
     * No next alarm gives the empty text with the "off" icon. Otherwise the label embeds a
     * relative span at second resolution, e.g. an alarm two hours ahead yields something like "in
     * 2 hours", with the "on" icon on the start side.
     */
    private fun syncNextAlarmLabel(nextAlarm: NextAlarm?) {
        if (nextAlarm == null) {
            binding.alarmsNextAlarmLabelTextview.setText(R.string.alarm_next_alarm_empty_label)
            binding.alarmsNextAlarmLabelTextview.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_alarm_off,
                0,
                0,
                0
            )
        } else {
            binding.alarmsNextAlarmLabelTextview.text = resources.getString(
                R.string.alarm_next_alarm_label,
                DateUtils.getRelativeTimeSpanString(
                    nextAlarm.atTimeMillis,
                    System.currentTimeMillis(),
                    DateUtils.SECOND_IN_MILLIS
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

    /**
     * Called both by the initial load and by the manager's update listener; list data is set
     * before the label.
     */
    internal fun syncView(nextAlarm: NextAlarm?, alarmsByTime: Array<Alarm>) {
        alarmsAdapter.setAlarms(alarmsByTime)
        syncNextAlarmLabel(nextAlarm)
    }

    /**
     * Used when a station is picked: replaces both the station value and the theme of that alarm.
     */
    private fun updateAlarmCustomValueAndTheme(
            alarmId: Long?,
            customValue: String,
            theme: Theme
    ) {
        createOrUpdateAlarmAsynchronous(alarmId) {
            it.copy(
                customValue = customValue,
                theme = theme.alarmTheme
            )
        }
    }

    /**
     * Replaces the whole day list of the alarm.
     */
    private fun updateAlarmDays(alarmId: Long?, days: List<Int>) {
        createOrUpdateAlarmAsynchronous(alarmId) {
            it.copy(days = days)
        }
    }

    private fun updateAlarmEnable(alarmId: Long?, isEnable: Boolean) {
        // The tracker receives the alarm's values before the change, together with the new enable
        // flag, on the background thread.
        createOrUpdateAlarmAsynchronous(alarmId) { alarm ->
            this.trackAlarmManagementUserActionListener?.onAlarmEnableChanged(
                isEnable,
                alarm.customValue,
                alarm.hour,
                alarm.minute,
                alarm.days
            )
            alarm.copy(enable = isEnable)
        }
    }

    /**
     * Changes only hour and minute; the other fields are kept by copy.
     */
    private fun updateAlarmTime(alarmId: Long?, hour: Int, minute: Int) {
        createOrUpdateAlarmAsynchronous(alarmId) {
            it.copy(
                hour = hour,
                minute = minute
            )
        }
    }

    /**
     * Changes only the volume; the other fields are kept by copy.
     */
    private fun updateAlarmVolume(alarmId: Long?, volume: Int) {
        createOrUpdateAlarmAsynchronous(alarmId) {
            it.copy(volume = volume)
        }
    }

    /**
     * Paired with the removal in onDetachedFromWindow, so updates reach the view only while it is
     * attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        rfAlarmManager.addOnUpdateListener(::syncView)
    }

    /**
     * Opens a time picker preset to 8:00 that follows the system 24-hour setting. On confirm,
     * emptiness is checked before saving, so only the very first alarm gets auto-expanded at
     * position 0, posted to the UI thread.
     */
    fun onCreateAlarmButtonClicked() {
        TimePickerDialog(
                context,
                { _, hour, minute ->
                    AsyncTask.execute {
                        val isFirstAlarmCreation = rfAlarmManager.getAll().isEmpty()
                        val newAlarm = Alarm(
                            hour = hour,
                            minute = minute,
                            enable = true,
                            customValue = getDefaultCustomValue(),
                            theme = getDefaultTheme().alarmTheme
                        )
                        rfAlarmManager.createOrUpdate(newAlarm)
                        this.trackAlarmManagementUserActionListener?.onAlarmCreated(
                            newAlarm.customValue,
                            newAlarm.hour,
                            newAlarm.minute,
                            newAlarm.days
                        )
                        if (isFirstAlarmCreation) {
                            this.post {
                                alarmsAdapter.updateExpandedItemPosition(
                                    binding.alarmsRecyclerview,
                                    0,
                                    false
                                )
                            }
                        }
                        managePlaceHolder()
                    }
                },
                8,
                0,
                DateFormat.is24HourFormat(context)
        ).apply {
            // Drops the dialog title and uses an empty LinearLayout as the custom title; tapping
            // outside or pressing back closes it.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCustomTitle(LinearLayout(context))
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            show()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        rfAlarmManager.removeOnUpdateListener(::syncView)
    }

    /**
     * Forwards the XML defaults for selection type and image visibility along with the list.
     */
    fun setStationItemsList(stationItemsList: List<StationItemDto>) {
        alarmsAdapter.setStationItemsList(
            stationItemsList,
            defaultSelectStationType,
            defaultSelectedStationImageVisible
        )
    }

    /**
     * Callbacks reporting user actions on alarms, each with the alarm's station value, time and
     * days where relevant.
     */
    interface TrackAlarmManagementUserActionListener {
        fun onAlarmCreated(customValue: String, hour: Int, minute: Int, days: List<Int>)
        fun onAlarmDeleted(customValue: String, hour: Int, minute: Int, days: List<Int>)
        fun onAlarmEnableChanged(
                enabled: Boolean,
                customValue: String,
                hour: Int,
                minute: Int,
                days: List<Int>
        )
        fun onAlarmSelected(station: StationItemDto, hour: Int?, minutes: Int?)
        fun onAlarmCreateButtonClicked()
    }

    /**
     * Holds the view weakly, so the listener does not keep the view alive; once it is collected, a
     * click does nothing. The tracker is told before the dialog opens.
     */
    private class OnCreateAlarmButtonClickListener(
            multiAlarmView: MultiAlarmView
    ) : View.OnClickListener {
        private val refMultiAlarmView = WeakReference(multiAlarmView)
        override fun onClick(view: View) {
            refMultiAlarmView.get()?.trackAlarmManagementUserActionListener?.onAlarmCreateButtonClicked()
            refMultiAlarmView.get()?.onCreateAlarmButtonClicked()
        }
    }

    /**
     * Forwards adapter events to the view through a weak reference. A null alarm id reaches
     * createOrUpdateAlarmAsynchronous, which then creates a new default alarm.
     */
    private class OnAlarmItemActionListener(
            multiAlarmView: MultiAlarmView
    ) : AlarmsExpendableAdapter.Listener {
        private val refMultiAlarmView = WeakReference(multiAlarmView)
        override fun onAlarmDeleted(alarmId: Long?) {
            refMultiAlarmView.get()?.deleteAlarm(alarmId)
        }

        override fun onAlarmTimeChanged(alarmId: Long?, hour: Int, minute: Int) {
            refMultiAlarmView.get()?.updateAlarmTime(alarmId, hour, minute)
        }

        override fun onAlarmEnableChanged(alarmId: Long?, isEnable: Boolean) {
            refMultiAlarmView.get()?.updateAlarmEnable(alarmId, isEnable)
        }

        override fun onAlarmDaysChanged(alarmId: Long?, days: List<Int>) {
            refMultiAlarmView.get()?.updateAlarmDays(alarmId, days)
        }

        override fun onAlarmVolumeChanged(alarmId: Long?, volume: Int) {
            refMultiAlarmView.get()?.updateAlarmVolume(alarmId, volume)
        }

        override fun onAlarmStationSelected(
            alarmId: Long?,
            stationItemDto: StationItemDto,
            hour: Int?,
            minutes: Int?
        ) {
            // The selection is reported first, then the alarm's station value and theme are saved.
            refMultiAlarmView.get()?.trackAlarmManagementUserActionListener?.onAlarmSelected(
                stationItemDto,
                hour,
                minutes
            )
            refMultiAlarmView.get()?.updateAlarmCustomValueAndTheme(
                alarmId,
                stationItemDto.customValue,
                stationItemDto.theme
            )
        }
    }
}
