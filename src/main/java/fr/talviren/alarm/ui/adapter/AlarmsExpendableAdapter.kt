package fr.talviren.alarm.ui.adapter

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.listener.StationSpinnerListener
import fr.talviren.alarm.ui.model.SelectStationType
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.util.AlarmUtils

import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale

class AlarmsExpendableAdapter(
    private val context: Context,
    private val listener: Listener,
    private val fontFamily: Typeface?
) : RecyclerView.Adapter<AlarmsExpendableAdapter.AlarmViewHolder>() {

    companion object {
        const val ANIMATION_DURATION = 300L
        /**
         * Sentinel meaning all rows are collapsed; never a valid adapter position.
         */
        const val NO_ALARM_EXPANDED_POSITION = -1
    }

    private var onNeedToFocusOnAlarmListener: ((Int) -> Unit)? = null
    private val notifyAnimation: TransitionSet by lazy {
        TransitionSet()
            .addTransition(
                ChangeBounds().setDuration(ANIMATION_DURATION)
                    .setInterpolator(DecelerateInterpolator())
            )
            .addTransition(
                Fade().setDuration(ANIMATION_DURATION)
                    .setInterpolator(DecelerateInterpolator())
            )
    }

    /**
     * Holds the adapter weakly so holders, which outlive binds, do not keep it alive; once it is
     * collected clicks are ignored.
     */
    private class AdapterViewHolderListener(adapter: AlarmsExpendableAdapter) :
        AlarmViewHolder.ViewHolderListener {
        private val refAdapter = WeakReference(adapter)

        override fun onItemClick(parent: ViewGroup, position: Int) {
            refAdapter.get()?.onItemClick(parent, position)
        }

        override fun onItemRemoved(parent: ViewGroup, position: Int) {
            refAdapter.get()?.onItemRemoved(parent, position)
        }
    }

    private val viewHolderListener = AdapterViewHolderListener(adapter = this)

    private val alarms = mutableListOf<Alarm>()
    private val stations = mutableListOf<StationItemDto>()

    private var expandedItemPosition: Int = NO_ALARM_EXPANDED_POSITION
    private var selectStationType: SelectStationType = SelectStationType.SPINNER
    private var isSelectedStationImageVisible: Boolean = true

    private fun onItemClick(parent: ViewGroup, position: Int) {
        updateExpandedItemPosition(
            parent = parent,
            expandedItemPosition = if (position != expandedItemPosition) position else NO_ALARM_EXPANDED_POSITION
        )
    }

    private fun onItemRemoved(parent: ViewGroup, position: Int) {
        // Only the expanded row's removal resets expansion; the position is read before the list
        // is updated, so other rows keep the stored index even if it now points at a different
        // alarm.
        if (expandedItemPosition == position) {
            updateExpandedItemPosition(
                parent = parent,
                expandedItemPosition = NO_ALARM_EXPANDED_POSITION,
                animated = alarms.count() != 1
            )
        }
    }

    /**
     * Interface for alarm list actions
     */
    interface Listener {
        fun onAlarmTimeChanged(id: Long?, hour: Int, minute: Int)
        fun onAlarmDaysChanged(id: Long?, days: List<Int>)
        fun onAlarmStationSelected(id: Long?, station: StationItemDto, hour: Int?, minute: Int?)
        fun onAlarmVolumeChanged(id: Long?, volume: Int)
        fun onAlarmDeleted(id: Long?)
        fun onAlarmEnableChanged(id: Long?, isEnable: Boolean)
    }

    /**
     * Null when no stations have been set.
     */
    fun getFirstStationItem(): StationItemDto? = stations.firstOrNull()

    /**
     * Get the alarm for the given id
     * @param id the alarm id
     * @return the Alarm matching [id], or NULL if there's no alarm associated with it
     */
    fun getItem(id: Long?): Alarm? {
        // A null id matches alarms whose id is also null.
        return alarms.find { it.id == id }
    }

    override fun getItemCount(): Int {
        return alarms.count()
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val pos = holder.adapterPosition
        // adapterPosition is used instead of the position argument and can be -1 (NO_POSITION)
        // while the data is being changed; such binds are skipped rather than reading outside the
        // list.
        if (alarms.isNullOrEmpty() || pos < 0 || pos >= alarms.size) {
            return
        }

        val alarm = alarms[pos]
        holder.bind(
            context = context,
            alarm = alarm,
            isExpanded = pos == expandedItemPosition,
            stations = stations,
            selectStationType = selectStationType,
            isStationImageVisible = isSelectedStationImageVisible
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        return AlarmViewHolder(
            parent = parent,
            adapterListener = listener,
            viewHolderListener = viewHolderListener,
            fontFamily = fontFamily
        )
    }

    /**
     * Set a list of alarms to display in the recyclerView
     * @param alarms the list of alarms to display
     * If the previous alarms list is not Empty, add a listener to find if a new Alarm has been added to scroll to the new alarm in the list
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAlarms(alarms: Array<Alarm>) {
        // The old list is copied before clearing so new alarms can be found by id afterwards.
        val previousAlarmList = this.alarms.toList()
        this.alarms.clear()
        this.alarms.addAll(alarms)
        notifyDataSetChanged()

        onNeedToFocusOnAlarmListener?.let {
            if (previousAlarmList.isNotEmpty()) {
                // Every alarm whose id is absent from the previous list is reported with its new
                // index; with two new alarms the listener runs twice, ending on the later one.
                // Nothing is reported when the previous list was empty, so the first load does not
                // scroll.
                alarms.forEachIndexed { index, alarm ->
                    previousAlarmList.indexOfFirst { previous -> previous.id == alarm.id }
                        .takeIf { it == -1 }?.let { _ ->
                            it(index)
                        }
                }
            }
        }
    }

    /**
     * Set a listener to get the current index of the alarm list when a new alarm has been added
     * @param listener a listener working with the index of the added alarm
     */
    fun setOnNeedToFocusOnAlarmListener(listener: (targetIndex: Int) -> Unit) {
        onNeedToFocusOnAlarmListener = listener
    }

    /**
     * Set a list of station to provide to the alarm station selection
     * @param stations the list of station items
     * @param selectStationType the type of component for the station selection
     * @param isSelectedStationImageVisible true to display or not the image of the selected station
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setStationItemsList(
        stations: List<StationItemDto>,
        selectStationType: SelectStationType,
        isSelectedStationImageVisible: Boolean
    ) {
        // Affects every row; all items are rebound with the new stations and selection type.
        this.stations.clear()
        this.stations.addAll(stations)
        this.selectStationType = selectStationType
        this.isSelectedStationImageVisible = isSelectedStationImageVisible
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateExpandedItemPosition(
        parent: ViewGroup,
        expandedItemPosition: Int,
        animated: Boolean = true
    ) {
        this.expandedItemPosition = expandedItemPosition
        if (animated) {
            // beginDelayedTransition must come before notifyDataSetChanged so the transition
            // captures the layout change caused by the rebind.
            TransitionManager.beginDelayedTransition(parent, notifyAnimation)
            notifyDataSetChanged()
        } else {
            notifyDataSetChanged()
        }
    }

    /**
     * View holder to set all needed information for an alarm item
     * @param parent the view holder parent
     * @param adapterListener a listener to get action performed on the alarm item
     * @param viewHolderListener a listener to get information about the selected alarm item
     * @param fontFamily the font family if one has been customized for the use of the alarm screen in the client application
     */
    class AlarmViewHolder(
        parent: ViewGroup,
        private val adapterListener: Listener,
        private val viewHolderListener: ViewHolderListener,
        private val fontFamily: Typeface?
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_view_alarm_rf,
            parent,
            false
        )
    ) {

        /**
         * Listener to transmit action info for the alarm item at the current position
         */
        interface ViewHolderListener {
            fun onItemClick(parent: ViewGroup, position: Int)
            fun onItemRemoved(parent: ViewGroup, position: Int)
        }

        // UI components
        // Alarm item header
        private val selectedRadioImageContainer: ConstraintLayout = itemView
            .findViewById(R.id.alarm_selected_station_image_container)
        private val selectedRadioImageView: ImageView = itemView
            .findViewById(R.id.alarm_selected_station_imageview)
        private val selectedRadioTintView: View = itemView
            .findViewById(R.id.alarm_selected_station_tint)

        private val timeTextView: TextView = itemView.findViewById(R.id.alarm_time)
        private val daysTextView: TextView = itemView.findViewById(R.id.alarm_days)
        private val stationTextView: TextView = itemView.findViewById(R.id.alarm_station)
        private val alarmExpandImageView: ImageView = itemView
            .findViewById(R.id.alarm_expand_button)
        private val enableSwitch: SwitchCompat = itemView.findViewById(R.id.alarm_activate)

        // View for station selection (spinner or radio buttons)
        // View group container and button choice
        private val stationSpinnerGroup: View = itemView.findViewById(R.id.alarm_station_group)
        private val stationSpinner: AppCompatSpinner = itemView
            .findViewById(R.id.alarm_station_spinner)
        private val stationRadioButtons: RadioGroup = itemView
            .findViewById(R.id.alarm_station_radio_buttons)

        // Radio volume
        private val volumeSeekBar: AppCompatSeekBar = itemView
            .findViewById(R.id.alarm_volume_seekbar)

        // Delete alarm button in the expanded screen
        private val deleteImageView: ImageView = itemView.findViewById(R.id.alarm_delete)

        // Group of views in the alarm item footer
        private val expandedContentLayout: View = itemView.findViewById(
            R.id.alarm_content_expanded
        )

        // Day of week names
        private val mondayTextView: TextView = itemView.findViewById(R.id.alarm_days_monday)
        private val tuesdayTextView: TextView = itemView.findViewById(R.id.alarm_days_tuesday)
        private val wednesdayTextView: TextView = itemView.findViewById(R.id.alarm_days_wednesday)
        private val thursdayTextView: TextView = itemView.findViewById(R.id.alarm_days_thursday)
        private val fridayTextView: TextView = itemView.findViewById(R.id.alarm_days_friday)
        private val saturdayTextView: TextView = itemView.findViewById(R.id.alarm_days_saturday)
        private val sundayTextView: TextView = itemView.findViewById(R.id.alarm_days_sunday)
        private val dayViews: Array<TextView> by lazy {
            arrayOf(
                mondayTextView,
                tuesdayTextView,
                wednesdayTextView,
                thursdayTextView,
                fridayTextView,
                saturdayTextView,
                sundayTextView
            )
        }

        // Labels
        private val volumeLabel: TextView = itemView.findViewById(R.id.alarm_volume_label)
        private val stationLabel: TextView = itemView
            .findViewById(R.id.alarm_station_label_textview)
        private val textViews: Array<TextView> by lazy {
            arrayOf(
                timeTextView,
                daysTextView,
                stationTextView,
                volumeLabel,
                stationLabel,
                *dayViews
            )
        }

        private val stationsSpinnerListener = StationSpinnerListener(
            callback = onPositionSelected@{ spinnerAdapter, position ->
                val station = spinnerAdapter.getItem(position) as? StationItemDto ?: return@onPositionSelected

                adapterListener.onAlarmStationSelected(
                    id = itemView.getTag(R.id.tag_alarm_id) as? Long,
                    station = station,
                    hour = itemView.getTag(R.id.tag_alarm_hour) as? Int,
                    minute = itemView.getTag(R.id.tag_alarm_minute) as? Int
                )
            })

        init {
            // Fonts are applied once per holder; textViews includes the seven day views.
            fontFamily?.let { theFontFamily ->
                textViews.forEach { it.typeface = theFontFamily }
            }

            // Each day view stores its Calendar day constant; selection is rebuilt from these
            // tags, so the day list sent out follows Monday-to-Sunday order of dayViews, not
            // Calendar numbering.
            mondayTextView.setTag(R.id.tag_alarm_day_value, Calendar.MONDAY)
            tuesdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.TUESDAY)
            wednesdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.WEDNESDAY)
            thursdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.THURSDAY)
            fridayTextView.setTag(R.id.tag_alarm_day_value, Calendar.FRIDAY)
            saturdayTextView.setTag(R.id.tag_alarm_day_value, Calendar.SATURDAY)
            sundayTextView.setTag(R.id.tag_alarm_day_value, Calendar.SUNDAY)

            selectedRadioImageView.setBackgroundResource(
                R.color.alarm_imageview_station_background_color
            )
            // Volume runs 0..10; alarm.volume outside that range is clamped by the SeekBar.
            volumeSeekBar.max = 10

            // adapterPosition is read at click time, not at creation, because the holder is reused
            // for different rows.
            itemView.setOnClickListener { viewHolderListener.onItemClick(parent, adapterPosition) }
            timeTextView.setOnClickListener(
                OnAlarmTimeClickListener(
                    itemView,
                    adapterListener
                )
            )
            enableSwitch.setOnCheckedChangeListener(
                OnAlarmEnableChangeListener(
                    itemView,
                    adapterListener
                )
            )

            dayViews.forEach {
                it.setOnClickListener(
                    OnAlarmDayEnableListener(
                        view = itemView,
                        dayViews = dayViews,
                        listener = adapterListener
                    )
                )
            }

            volumeSeekBar.setOnSeekBarChangeListener(
                OnAlarmVolumeChangeListener(
                    itemView,
                    adapterListener
                )
            )

            val onAlarmRemoved = OnAlarmRemovedListener(itemView, adapterListener)
            deleteImageView.setOnClickListener {
                // The delete is reported to the client first, then the adapter collapses the row
                // if it was expanded.
                onAlarmRemoved.onClick(it)
                viewHolderListener.onItemRemoved(parent, adapterPosition)
            }

            stationSpinner.onItemSelectedListener = stationsSpinnerListener
        }

        /**
         * Bind the alarm to the corresponding item view
         * @param context the given context
         * @param alarm the alarm model needed for binding
         * @param isExpanded true to give the current position corresponding to the expanded item index in this AlarmViewHolder
         * @param stations list of station items to use to bind the station in the header of the alarm item, and to provide data for the station selection
         * @param selectStationType the type of component for the station selection
         * @param isStationImageVisible true to display or not the image of the selected station
         */
        fun bind(
            context: Context,
            alarm: Alarm,
            isExpanded: Boolean,
            stations: List<StationItemDto>,
            selectStationType: SelectStationType,
            isStationImageVisible: Boolean
        ) {
            // Save alarm id, hour and minutes for use out of this view holder
            itemView.setTag(R.id.tag_alarm_id, alarm.id)
            itemView.setTag(R.id.tag_alarm_hour, alarm.hour)
            itemView.setTag(R.id.tag_alarm_minute, alarm.minute)
            itemView.setTag(R.id.tag_alarm_enable, alarm.enable)

            val isEnabled = alarm.enable

            expandedContentLayout.visibility = if (isExpanded) View.VISIBLE else View.GONE
            expandedContentLayout.isSelected = isExpanded
            itemView.isSelected = isExpanded

            // The 0 is the fallback index, so an alarm whose customValue matches no station shows
            // the first station; the stations[...] reads below rely on this and on the non-empty
            // checks.
            val stationItemIndex = stations.indexOfFirstCustomValue(alarm.customValue, 0)

            if (stations.isNotEmpty() && !isExpanded && isStationImageVisible) {
                selectedRadioImageContainer.visibility = View.VISIBLE
                selectedRadioTintView.visibility = if (isEnabled) View.GONE else View.VISIBLE
                // Only reached when stations is non-empty, so stationItemIndex (at least the
                // fallback 0) points at a real entry.
                stations[stationItemIndex].also { selectedStation ->
                    selectedRadioImageView.setStationIcon(selectedStation)
                    selectedRadioImageView.contentDescription = selectedStation.description
                    ViewCompat.setBackgroundTintList(
                        selectedRadioImageView,
                        ColorStateList.valueOf(selectedStation.iconBackgroundColor)
                    )
                }
            } else {
                selectedRadioImageContainer.visibility = View.GONE
            }

            // The header station label shows only on collapsed rows with stations; the expanded
            // view shows the picker instead.
            if (stations.isNotEmpty() && !isExpanded) {
                val station = stations[stationItemIndex]
                // Always VISIBLE here since this branch requires !isExpanded.
                val stationVisibility = if (isExpanded) View.INVISIBLE else View.VISIBLE
                stationTextView.visibility = stationVisibility
                stationTextView.isEnabled = isEnabled
                stationTextView.text = context.getString(
                    R.string.alarm_station_selected_label,
                    station.description.toString().lowercase(Locale.getDefault())
                )
            } else {
                stationTextView.visibility = View.GONE
            }

            timeTextView.isEnabled = isEnabled
            timeTextView.text = AlarmUtils.getTimeText(context, alarm.hour, alarm.minute)

            enableSwitch.isChecked = isEnabled
            // The expand arrow turns 180 degrees to point the other way when the row is open.
            alarmExpandImageView.rotation = if (isExpanded) 180f else 0f

            daysTextView.visibility = if (!isExpanded) View.VISIBLE else View.INVISIBLE
            daysTextView.isEnabled = isEnabled
            daysTextView.text =
                AlarmUtils.convertDaysAsString(context, alarm.days.toMutableList(), alarm.hour, alarm.minute)

            dayViews.forEach {
                it.getTag(R.id.tag_alarm_day_value)
                    ?.let { day ->
                        day as? Int
                    }
                    ?.let { day ->
                        it.isActivated = alarm.days.contains(element = day)
                    }
            }

            volumeSeekBar.progress = alarm.volume

            bindStation(
                stations = stations,
                selectedStationIndex = stationItemIndex,
                selectStationType = selectStationType
            )
        }

        /**
         * Bind and display the station component for selected station in the alarm in the corresponding list
         * @param stations list of station items to use to provide data for the station selection
         * @param selectedStationIndex the index of the station item in the list
         * @param selectStationType the type of component for the station selection
         */
        private fun bindStation(
            stations: List<StationItemDto>,
            selectedStationIndex: Int,
            selectStationType: SelectStationType
        ) {
            // With no stations, every station control is hidden whatever selectStationType is.
            if (stations.isEmpty()) {
                stationLabel.visibility = View.GONE
                stationSpinnerGroup.visibility = View.GONE
                stationRadioButtons.visibility = View.GONE
            } else {
                when (selectStationType) {
                    SelectStationType.SPINNER -> {
                        bindStationSpinner(stations, selectedStationIndex)
                    }
                    SelectStationType.RADIO_BUTTON -> {
                        bindStationRadioButtons(stations, selectedStationIndex)
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Bind and display the station selection as a spinner view to select a station in the alarm in the corresponding list
         * @param stations list of station items to use to provide data for the station selection
         * @param selectedStationIndex the index of the station item in the list
         */
        private fun bindStationSpinner(stations: List<StationItemDto>, selectedStationIndex: Int) {
            stationLabel.visibility = View.VISIBLE
            stationSpinnerGroup.visibility = View.VISIBLE
            stationRadioButtons.visibility = View.GONE

            // The spinner adapter is created once per holder with the stations list passed at that
            // time, and later binds only move the selection.
            if (stationSpinner.adapter == null) {
                stationSpinner.adapter = StationSpinnerAdapter(
                    context = itemView.context,
                    stations = stations,
                    fontFamily = fontFamily
                )
            }
            // Muting first keeps the programmatic setSelection below from being reported through
            // onAlarmStationSelected as if the user had picked a station; every rebind would
            // otherwise fire a spurious station change.
            stationsSpinnerListener.muteOnPositionSelected(selectedStationIndex)
            stationSpinner.setSelection(selectedStationIndex, false)
        }

        /**
         * Bind and display the station selection as radio buttons to select a station in the alarm in the corresponding list
         * @param stations list of station items to use to provide data for the station selection
         * @param selectedStationIndex the index of the station item in the list
         */
        private fun bindStationRadioButtons(
            stations: List<StationItemDto>,
            selectedStationIndex: Int
        ) {
            stationLabel.visibility = View.VISIBLE
            stationSpinnerGroup.visibility = View.GONE
            stationRadioButtons.visibility = View.VISIBLE

            // Buttons are rebuilt on every bind because a recycled holder may have shown another
            // alarm or station list.
            stationRadioButtons.removeAllViews()
            val params = RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val verticalPadding =
                itemView.context.resources.getDimension(R.dimen.alarm_screen_radio_button_padding)
            stations.forEachIndexed { index, station ->
                val radioButton = RadioButton(itemView.context)
                // Each button id is its station index, so checkedRadioButtonId in the click
                // handler maps straight back into stations; ids 0..n-1 are unique only within this
                // group.
                radioButton.id = index
                radioButton.isChecked = index == selectedStationIndex
                radioButton.layoutParams = params
                radioButton.text = station.description
                radioButton.setPadding(0, verticalPadding.toInt(), 0, verticalPadding.toInt())
                radioButton.setOnClickListener {
                    onAlarmStationSelected(
                        stations,
                        stationRadioButtons.checkedRadioButtonId
                    )
                }
                stationRadioButtons.addView(radioButton)
            }
        }

        /**
         * List item callback to perform action on the selected station
         * @param stations list of station items to use to get the selected station
         * @param index the index of the selected item
         */
        private fun onAlarmStationSelected(stations: List<StationItemDto>, index: Int) {
            val station = stations[index]
            adapterListener.onAlarmStationSelected(
                id = itemView.getTag(R.id.tag_alarm_id) as? Long,
                station = station,
                hour = itemView.getTag(R.id.tag_alarm_hour) as? Int,
                minute = itemView.getTag(R.id.tag_alarm_minute) as? Int
            )
        }
    }

    /**
     * Item view and listener are held weakly; when either is gone the click does nothing.
     */
    private abstract class OnItemClickListener(itemView: View, listener: Listener) :
        View.OnClickListener {
        protected val refItemView: WeakReference<View> = WeakReference(itemView)
        protected val refListener: WeakReference<Listener> = WeakReference(listener)
    }

    private class OnAlarmTimeClickListener(itemView: View, listener: Listener) :
        OnItemClickListener(itemView, listener) {

        override fun onClick(view: View) {
            val itemView = refItemView.get()
            itemView?.let {
                // The callback reads the id tag when the time is set, so it reports whichever
                // alarm the row shows then.
                var onTimeSetListener = TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
                    refListener.get()?.onAlarmTimeChanged(
                        id = itemView.getTag(R.id.tag_alarm_id) as? Long,
                        hour = hourOfDay,
                        minute = minute
                    )
                }
                // Non-null casts: the time dialog assumes bind has run and stored Int hour and
                // minute tags.
                val hourAlarm = itemView.getTag(R.id.tag_alarm_hour) as Int
                val minuteAlarm = itemView.getTag(R.id.tag_alarm_minute) as Int
                val dialog = TimePickerDialog(
                    itemView.context,
                    onTimeSetListener, hourAlarm,
                    minuteAlarm,
                    DateFormat.is24HourFormat(itemView.context)
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setCustomTitle(LinearLayout(dialog.context))

                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
                dialog.show()
            }
        }
    }

    private class OnAlarmClickListener(
        viewHolder: AlarmViewHolder,
        onItemClickListener: (position: Int) -> Unit
    ) : View.OnClickListener {
        private val refViewHolder: WeakReference<AlarmViewHolder> = WeakReference(viewHolder)
        private val refListener: WeakReference<((position: Int) -> Unit)> = WeakReference(
            onItemClickListener
        )

        override fun onClick(v: View) {
            refViewHolder.get()?.let { holder ->
                refListener.get()?.invoke(holder.adapterPosition)
            }
        }
    }

    private class OnAlarmEnableChangeListener(itemView: View, listener: Listener) :
        CompoundButton.OnCheckedChangeListener {
        private val refItemView = WeakReference(itemView)
        private val refListener = WeakReference(listener)

        override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
            // Rebinding sets enableSwitch.isChecked, which fires this listener; only changes on a
            // visible switch are forwarded, so binding a recycled or offscreen row does not report
            // an enable change.
            if (!buttonView.isShown) {
                return
            }

            refItemView.get()?.let {
                refListener.get()?.onAlarmEnableChanged(
                    isEnable = isChecked,
                    id = it.getTag(R.id.tag_alarm_id) as? Long
                )
            }
        }
    }

    private class OnAlarmDayEnableListener(
        view: View,
        private val dayViews: Array<TextView>,
        listener: Listener
    ) : OnItemClickListener(view, listener) {
        override fun onClick(view: View) {
            // The view state toggles first so the collected days include this click.
            view.isActivated = !view.isActivated

            refItemView.get()?.let { itemView ->
                refListener.get()?.let { listener ->
                    val id = itemView.getTag(R.id.tag_alarm_id) as? Long
                    val days = dayViews
                        .filter { it.isActivated }
                        .map { it.getTag(R.id.tag_alarm_day_value) as Int }
                    listener.onAlarmDaysChanged(id, days)
                }
            }
        }
    }

    private class OnAlarmVolumeChangeListener(itemView: View, listener: Listener) :
        SeekBar.OnSeekBarChangeListener {
        private val refItemView = WeakReference(itemView)
        private val refListener = WeakReference(listener)

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        /**
         * Volume is reported only when dragging ends, not on each progress step, to send one
         * change per gesture.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            refItemView.get()?.let {
                refListener.get()?.onAlarmVolumeChanged(
                    id = it.getTag(R.id.tag_alarm_id) as? Long,
                    volume = seekBar.progress
                )
            }
        }
    }

    private class OnAlarmRemovedListener(itemView: View, listener: Listener) :
        OnItemClickListener(itemView, listener) {

        override fun onClick(view: View) {
            refItemView.get()?.let {
                refListener.get()?.onAlarmDeleted(
                    id = it.getTag(R.id.tag_alarm_id) as? Long
                )
            }
        }
    }
}
