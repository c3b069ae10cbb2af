/*
 * Success reply holding the mapped TrackDto list for the requested range.
 */
package com.talviren.radio.franceinter.android.domain.track.event

import com.talviren.radio.franceinter.android.domain.track.model.TrackDto

data class GetTracksSucceedEvent(
        val tracks: List<TrackDto>
)
