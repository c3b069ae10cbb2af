/*
 * Serves requests for the Inter station over the event bus. A call event is handled on a
 * background thread: it optionally clears the repository cache, fetches the station, and replies
 * on the same bus with a success or failure event. Registering in the constructor means that
 * building an instance is enough to start receiving requests.
 */
package com.talviren.radio.franceinter.android.domain.station

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.station.event.GetStationInterCallEvent
import com.talviren.radio.franceinter.android.domain.station.event.GetStationInterFailedEvent
import com.talviren.radio.franceinter.android.domain.station.event.GetStationInterSucceedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Domain implementation for fetching the Inter station
 */
class StationDomain(private val eventBus: EventBus,
                    private val stationRepository: StationRepository) {

    init {
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetStationInterCallEvent) {
        Log.v(LOG_TAG, "onEvent: $event")

        try {
            // Invalidating first makes the following cached read go back to the source instead of
            // returning the stored station.
            if(event.reload) {
               stationRepository.invalidateStationInterCache()
            }

            val station = stationRepository.getStationInterWithCache()

            eventBus.post(GetStationInterSucceedEvent(station))
        } catch (dataException: DataException) {
            eventBus.post(GetStationInterFailedEvent(DomainException(cause = dataException)))
        }

    }

    companion object {
        private const val LOG_TAG = "StationDomain"
    }
}
