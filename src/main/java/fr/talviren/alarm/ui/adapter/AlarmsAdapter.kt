/*
 * Feeds a RecyclerView with one row per alarm, showing its time, repeat days and enabled switch,
 * and, when stations are known, the station picked for the alarm's custom value. setAlarms
 * replaces the row data and refreshes every row, while setStations only replaces the lookup list
 * that later binds read. Each bind fills the row's views from the alarm, then attaches click and
 * switch listeners that report the alarm id to the Listener. Both listeners hold the Listener
 * through weak references, so rows never keep it alive.
 */
package fr.talviren.alarm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import fr.talviren.alarm.model.Alarm
import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.indexOfFirstCustomValue
import fr.talviren.alarm.ui.util.AlarmUtils

import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Adapter for displaying list of alarms.
 *
 * @param context the host context.
 * @param listener the [Listener] of list events.
 */
internal class AlarmsAdapter(
    private val context: Context,
    private val listener: Listener
) : RecyclerView.Adapter<AlarmsAdapter.AlarmsListViewHolder>() {

    /**
     * Backing list for the rows, where position n is alarms[n]; it is only ever replaced as a
     * whole by setAlarms.
     */
    private val alarms = mutableListOf<Alarm>()
    /**
     * Shared by every row bind; when it is empty, rows hide both the station label and the station
     * image.
     */
    private val stations = mutableListOf<StationItemDto>()
    /**
     * Read at each bind, so a change only shows on rows bound afterwards; false hides the station
     * image even when stations exist.
     */
    var selectedStationImageVisible = true

    /**
     * Receives user actions by alarm id; events are silently dropped once the weakly held instance
     * has been garbage collected.
     */
    internal interface Listener {
        fun onAlarmSelected(alarmId: Long)
        fun onAlarmEnableChanged(alarmId: Long, newEnableValue: Boolean)
    }

    override fun getItemCount() = alarms.size

    /**
     * The row is filled first and the listeners are attached afterwards, and only when the alarm
     * has an id, which is converted to Long before being captured.
     */
    override fun onBindViewHolder(viewHolder: AlarmsListViewHolder, position: Int) {
        val alarm = alarms[position]
        viewHolder.bind(context, alarm, stations, selectedStationImageVisible)

        alarm.id?.toLong()?.let { alarmId ->
            viewHolder.itemView.setOnClickListener(OnAlarmClickListener(alarmId, listener))
            viewHolder.enableSwitch.setOnCheckedChangeListener(
                OnAlarmEnableChangeListener(alarmId, listener)
            )
        }
    }

    /**
     * The second parameter is really the view type; all rows share one layout, inflated without
     * attaching so the RecyclerView can add it itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): AlarmsListViewHolder {
        val view =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.item_alarm, viewGroup, false)
        return AlarmsListViewHolder(view)
    }

    /**
     * Sets the alarms to display.
     * All previous displayed alarm items will be removed.
     *
     * @param alarms the new list of alarms to display.
     */
    fun setAlarms(alarms: Array<Alarm>) {
        // Copies the array's elements, so later changes to the caller's array do not reach the
        // list; notifyDataSetChanged then rebinds all visible rows.
        this.alarms.clear()
        this.alarms.addAll(alarms)
        notifyDataSetChanged()
    }

    /**
     * Sets the stations available for alarm selection.
     *
     * @param availableStations the list of stations.
     */
    fun setStations(availableStations: List<StationItemDto>?) {
        // A null list leaves stations empty. No notify call is made, so visible rows keep their
        // old station text until they are rebound, for example by setAlarms.
        stations.clear()
        availableStations?.let {
            stations.addAll(it)
        }
    }

    inner class AlarmsListViewHolder(alarmViewItem: View) :
        RecyclerView.ViewHolder(alarmViewItem) {

        /**
         * Views are looked up once per holder and reused each time a recycled row is rebound.
         */
        private val selectedRadioImageContainer = alarmViewItem.findViewById<ConstraintLayout>(
            R.id.alarm_selected_station_image_container
        )
        private val selectedRadioImageView =
            alarmViewItem.findViewById<ImageView>(R.id.alarm_selected_station_imageview)
        private val selectedRadioTintView =
            alarmViewItem.findViewById<View>(R.id.alarm_selected_station_tint)
        private val timeTextView = alarmViewItem.findViewById<TextView>(R.id.alarm_time)
        private val daysTextView = alarmViewItem.findViewById<TextView>(R.id.alarm_days)
        private val stationTextView = alarmViewItem.findViewById<TextView>(R.id.alarm_station)
        /**
         * Public so onBindViewHolder can install a new checked-change listener on every bind.
         */
        val enableSwitch = alarmViewItem.findViewById<SwitchCompat>(R.id.alarm_activate)

        init {
            // Default background for the image; bind replaces it with the station's own color
            // whenever the image is shown.
            selectedRadioImageView.setBackgroundResource(
                R.color.alarm_imageview_station_background_color
            )
        }

        fun bind(
            context: Context,
            alarm: Alarm,
            stationItemDtos: List<StationItemDto>,
            enableStationImage: Boolean
        ) {
            val isAlarmEnable = alarm.enable
            // Computed even when the list is empty, but only used as an index after the list is
            // known to be non-empty.
            val indexStationItem: Int = stationItemDtos.indexOfFirstCustomValue(
                alarm.customValue,
                0
            )
            if (stationItemDtos.isEmpty()) {
                stationTextView.visibility = View.GONE
            } else {
                stationTextView.visibility = View.VISIBLE
                val stationItem = stationItemDtos[indexStationItem]
                stationTextView.isEnabled = isAlarmEnable
                stationTextView.text = context.getString(
                    R.string.alarm_station_selected_label,
                    stationItem.description.toString().lowercase(Locale.getDefault())
                )
            }
            // The image needs both a non-empty station list and the adapter flag; otherwise the
            // whole container is hidden.
            if (stationItemDtos.isNotEmpty() && enableStationImage) {
                val stationItem = stationItemDtos[indexStationItem]
                selectedRadioImageContainer.visibility = View.VISIBLE
                selectedRadioImageView.setStationIcon(stationItem)
                selectedRadioImageView.contentDescription = stationItem.description
                selectedRadioImageView.setBackgroundColor(stationItem.iconBackgroundColor)
            } else {
                selectedRadioImageContainer.visibility = View.GONE
            }
            // The tint overlay is visible only for disabled alarms.
            selectedRadioTintView.visibility = if (isAlarmEnable) View.GONE else View.VISIBLE

            timeTextView.isEnabled = isAlarmEnable
            timeTextView.text = AlarmUtils.getTimeText(context, alarm.hour, alarm.minute)

            // Reflects the stored state; the listener reporting user changes is installed by
            // onBindViewHolder after this call.
            enableSwitch.isChecked = isAlarmEnable

            daysTextView.isEnabled = isAlarmEnable
            // Hands the formatter a mutable copy of the days together with the hour and minute.
            daysTextView.text = AlarmUtils.convertDaysAsString(
                context,
                alarm.days.toMutableList(),
                alarm.hour,
                alarm.minute
            )
        }
    }

    /**
     * The alarm id is fixed when the row is bound, so a click reports the alarm shown at that
     * bind.
     */
    private class OnAlarmClickListener(
        val alarmId: Long,
        listener: Listener
    ) : View.OnClickListener {

        private val refListener = WeakReference(listener)

        override fun onClick(view: View) {
            refListener.get()?.onAlarmSelected(alarmId)
        }
    }

    private class OnAlarmEnableChangeListener(
        val alarmId: Long,
        listener: Listener
    ) : CompoundButton.OnCheckedChangeListener {

        private val refListener = WeakReference(listener)

        override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // isShown is false when the switch or an ancestor is not visible or the view is not
            // attached to a window.
            if (!compoundButton.isShown) {
                // Ignore check changes while the switch is not shown.
                return
            }
            refListener.get()?.onAlarmEnableChanged(alarmId, isChecked)
        }
    }
}
