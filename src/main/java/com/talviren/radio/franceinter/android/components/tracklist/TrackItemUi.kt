/*
 * Holds the values a track list row displays. Its nested Mapper builds one from a TrackDto, using
 * the injected Context to substitute resource strings for an empty title or artist.
 */
package com.talviren.radio.franceinter.android.components.tracklist

import android.content.Context
import androidx.annotation.DrawableRes

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.track.model.TrackDto

import javax.inject.Inject

data class TrackItemUi(
    val title: String,
    val artist: String,
    val date: String,
    val coverUrl: String,
    @DrawableRes val placeholderImageId: Int
) {
    class Mapper @Inject constructor(val context: Context) {
        /**
         * A track with an empty title gets the track_no_title string. Its image is used as
         * coverUrl unchanged, and every item gets the same placeholder drawable.
         */
        fun fromTrackDto(trackDto: TrackDto) = TrackItemUi(
            title = trackDto.title.ifEmpty { context.getString(R.string.track_no_title) },
            artist = trackDto.artist.ifEmpty { context.getString(R.string.track_no_artist) },
            // A production date of 0 or a missing one is shown as empty
            date = trackDto.productionDate.takeIf { it != 0 }?.toString().orEmpty(),
            coverUrl = trackDto.image,
            placeholderImageId = R.drawable.placeholder_tracklist
        )
    }
}
