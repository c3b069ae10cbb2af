/*
 * Loads the tracks played between two dates from TrackDatastore and maps them to TrackDto values.
 * A DataException is turned into a DomainException, so the caller never sees the data-layer type.
 */
package com.talviren.radio.franceinter.android.domain.track.usecase

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.track.TrackDatastore
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.track.model.TrackDto
import java.util.Date
import javax.inject.Inject

class TracksUseCase @Inject constructor(
    private val trackDatastore: TrackDatastore,
    private val trackDtoMapper: TrackDto.Mapper
) {

    fun getTracks(startTime: Date, endTime: Date): List<TrackDto> {
        return try {
            val tracks = trackDatastore.getTracksForTimeRange(startTime, endTime)
            trackDtoMapper.fromTracks(tracks)
        } catch (exception: DataException) {
            Log.w(LOG_TAG, "failed to getTracks", exception)
            throw DomainException(cause = exception)
        }
    }

    companion object {
        private const val LOG_TAG = "TracksUseCase"
    }
}
