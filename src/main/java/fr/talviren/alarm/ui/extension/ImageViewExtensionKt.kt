/*
 * Loads a station's icon from its URL with Glide, showing its bundled drawable if loading fails.
 */
package fr.talviren.alarm.ui.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import fr.talviren.alarm.ui.model.StationItemDto

fun ImageView.setStationIcon(stationItemDto: StationItemDto) {
    Glide.with(this)
        .load(stationItemDto.iconUrl)
        .error(stationItemDto.iconResId)
        .into(this)
}
