/*
 * Supplies spinner rows for station choices, each showing the station's icon on a tinted
 * background beside its description. One builder serves both the closed spinner and its drop-down
 * list. It inflates a row only when no view is recycled and stores a ViewHolder in that view's
 * tag. It then binds the station at the requested position.
 */
package fr.talviren.alarm.ui.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import fr.talviren.alarm.ui.R
import fr.talviren.alarm.ui.extension.setStationIcon
import fr.talviren.alarm.ui.model.StationItemDto

/**
 * The resource ids passed to ArrayAdapter name this layout and its label view, but both view
 * overrides do their own binding instead.
 */
internal class StationSpinnerAdapter(
    context: Context,
    stations: List<StationItemDto>,
    private val fontFamily: Typeface?
) : ArrayAdapter<StationItemDto>(
    context,
    R.layout.item_view_alarm_station,
    R.id.alarm_station_item_label_textview,
    stations
) {

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup) =
        getItemView(position, view, parent)

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        return getItemView(position, view, parent)
    }

    /**
     * A recycled itemView is expected to come from this method and so carry a ViewHolder tag; if
     * getItem returns null, the view is returned without rebinding.
     */
    private fun getItemView(position: Int, itemView: View?, parent: ViewGroup) =
        (itemView ?: LayoutInflater.from(context).inflate(
            R.layout.item_view_alarm_station,
            parent,
            false
        ).apply {
            tag = ViewHolder(this, fontFamily)
        }).also { firstItemView ->
            getItem(position)?.let { stationItem ->
                (firstItemView.tag as ViewHolder).bind(stationItem)
            }
        }

    private class ViewHolder(view: View, fontFamily: Typeface?) {
        private val iconImageView: ImageView =
            view.findViewById(R.id.alarm_station_item_icon_imageview)

        private val labelTextView: TextView =
            view.findViewById(R.id.alarm_station_item_label_textview)

        init {
            // Applied once when the row is inflated, not on each bind.
            labelTextView.setTypeface(fontFamily)
        }

        fun bind(dto: StationItemDto) {
            iconImageView.setStationIcon(dto)
            iconImageView.contentDescription = dto.description
            // Tints the layout's existing background with the station color instead of replacing
            // it.
            ViewCompat.setBackgroundTintList(
                iconImageView,
                ColorStateList.valueOf(dto.iconBackgroundColor)
            )
            labelTextView.text = dto.description
        }

    }
}
