/*
 * Turns the stream an alarm plays into the item the alarm screens show for it. Every item gets the
 * same icon, background colour and theme; only the description and custom value change with the
 * stream. The injected context supplies both the colour and the localized strings.
 */
package com.talviren.radio.franceinter.android.screen.alarms.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.alarm.model.AlarmStationStream
import fr.talviren.alarm.ui.model.StationItemDto
import fr.talviren.alarm.ui.model.Theme
import javax.inject.Inject

class StationItemMapper @Inject constructor(
    val context: Context,
) {
    /**
     * customValue holds the constant's name, such as LIVE, not the localized label that
     * description builds.
     */
    fun from(from: AlarmStationStream): StationItemDto {
        return StationItemDto(
            iconResId = R.drawable.ic_france_inter,
            iconBackgroundColor = ContextCompat.getColor(context, R.color.redFranceInter),
            description = description(from),
            customValue = from.name,
            theme = Theme.INTER,
        )
    }

    /**
     * The when has no else branch, so adding a value to AlarmStationStream stops this from
     * compiling until a string is chosen for it.
     */
    private fun description(stream: AlarmStationStream): String {
        return when (stream) {
            AlarmStationStream.LIVE -> {
                context.getString(R.string.alarms_stream_live)
            }

            AlarmStationStream.ACTUALITIES -> {
                context.getString(R.string.alarms_stream_actualities)
            }

            AlarmStationStream.FAVORITES -> {
                context.getString(R.string.alarms_stream_favorites)
            }
        }
    }
}
