/*
 * Converts track DTOs into display values. An empty title or artist is replaced by a localized
 * placeholder string, and a production date of zero becomes an empty string. fromDtos runs each
 * element through fromDto, keeping the list's order and size.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.content.Context

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.track.model.TrackDto

data class TrackUi(
        val title: String,
        val artist: String,
        val image: String,
        val productionDate: String
) {
    class Mapper(val context: Context) {

        fun fromDtos(dtos: List<TrackDto>): List<TrackUi> = dtos.map(::fromDto)

        fun fromDto(dto: TrackDto): TrackUi = TrackUi(
                title = if (dto.title.isEmpty()) {
                    context.getString(R.string.track_no_title)
                } else {
                    dto.title
                },
                artist = if (dto.artist.isEmpty()) {
                    context.getString(R.string.track_no_artist)
                } else {
                    dto.artist
                },
                image = dto.image,
                productionDate = if (dto.productionDate == 0) {
                    ""
                } else {
                    // Any non-zero value, including a negative one, is shown as its plain integer,
                    // so 1975 becomes "1975".
                    dto.productionDate.toString()
                }
        )

    }
}
