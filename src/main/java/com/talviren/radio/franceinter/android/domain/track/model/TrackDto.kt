/*
 * Turns API Track lists into flat TrackDto values, one for each track, in the same order.
 */
package com.talviren.radio.franceinter.android.domain.track.model

import com.talviren.android.cruiserapi.publicapi.model.Track
import javax.inject.Inject

data class TrackDto(
    val title: String,
    val artist: String,
    val image: String,
    val productionDate: Int?
) {
    class Mapper @Inject constructor() {

        /**
         * A missing title, artist or image becomes an empty string, and only the first artist and
         * first image are kept; productionDate stays nullable.
         */
        private fun fromTrack(track: Track): TrackDto = TrackDto(
            track.title ?: "",
            track.artists.firstOrNull()?.name ?: "",
            track.images.firstOrNull()?.url ?: "",
            track.productionDate
        )

        fun fromTracks(tracks: List<Track>): List<TrackDto> =
            tracks.map { fromTrack(track = it) }
    }
}
