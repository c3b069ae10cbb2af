package com.talviren.radio.franceinter.android.data.track

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Track
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import java.util.Date
import javax.inject.Inject

/**
 * Tracks related source of data.
 *
 */
class TrackDatastore @Inject constructor(
    private val cruiser: PublicCruiser
) {

    /**
     * Retrieve tracks from cruiser for a time range.
     *
     * @param startTime The start timestamp from where to start get tracks
     * @param endTime The end timestamp where is end get tracks
     * @return The list of tracks
     * @throws DataException on cruiser error
     */
    @Throws(DataException::class)
    fun getTracksForTimeRange(
        startTime: Date,
        endTime: Date,
    ): List<Track> {
        // Only CruiserException is caught and rewrapped, so callers see DataException for API
        // failures while any other exception escapes unchanged.
        return try {
            // The API takes a list of depths; a single entry requests every track at TRACK_DEPTH
            // only.
            val depths = listOf(TRACK_DEPTH)
            cruiser.api.getTracks(
                "1",
                startTime,
                endTime,
                depths,
                ReqInclude.TRACK,
            )
        } catch (e: CruiserException) {
            // The warning keeps the original stack trace in the log before it is wrapped.
            Log.w(TAG, "Error when getting tracks from cruiser.", e)
            throw DataException(cause = e)
        }
    }

    companion object {
        private val TAG = TrackDatastore::class.java.simpleName

        /**
         * The track depth
         */
        const val TRACK_DEPTH = 3
    }
}
