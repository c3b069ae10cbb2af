/*
 * Fetches the tracks between two dates for the event bus. The constructor subscribes the instance.
 * A GetTracksCallEvent is handled on a background thread: TrackDatastore is queried for the time
 * range, the results are mapped to TrackDto, and the list is posted as GetTracksSucceedEvent, or
 * as GetTracksFailedEvent carrying a DomainException when a DataException is thrown.
 */
package com.talviren.radio.franceinter.android.domain.track

import android.util.Log

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.track.TrackDatastore
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.track.event.GetTracksCallEvent
import com.talviren.radio.franceinter.android.domain.track.event.GetTracksFailedEvent
import com.talviren.radio.franceinter.android.domain.track.event.GetTracksSucceedEvent
import com.talviren.radio.franceinter.android.domain.track.model.TrackDto

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrackDomain(
        private val eventBus: EventBus,
        private val trackDatastore: TrackDatastore
) {

    companion object {
        private val TAG = TrackDomain::class.java.simpleName
    }

    private val trackDtoMapper: TrackDto.Mapper

    init {
        // Registration in init makes the handler active as soon as the object exists.
        eventBus.register(this)
        trackDtoMapper = TrackDto.Mapper()
    }

    /**
     * ASYNC keeps the datastore query off the thread that posted the request.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetTracksCallEvent) {
        Log.v(TAG, "onEvent: $event")

        try {
            // Start and end dates are passed through unchanged, with no ordering check here.
            val tracks = trackDatastore.getTracksForTimeRange(event.startTime, event.endTime)
            eventBus.post(GetTracksSucceedEvent(trackDtoMapper.fromTracks(tracks)))
        } catch (e: DataException) {
            // Only DataException is turned into a failure event. Any other exception escapes the
            // handler.
            eventBus.post(GetTracksFailedEvent(DomainException(e)))
        }
    }
}
