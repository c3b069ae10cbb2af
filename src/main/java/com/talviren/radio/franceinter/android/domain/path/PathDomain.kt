/*
 * Resolves a URL into a path over the event bus. It handles GetPathCallEvent on an EventBus
 * background thread, queries the datastore, and posts a success or failure event tagged with the
 * same URL.
 */
package com.talviren.radio.franceinter.android.domain.path

import android.util.Log

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.path.PathDatastore
import com.talviren.radio.franceinter.android.domain.exception.DataNotFoundDomainException
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.path.event.GetPathCallEvent
import com.talviren.radio.franceinter.android.domain.path.event.GetPathFailedEvent
import com.talviren.radio.franceinter.android.domain.path.event.GetPathSucceedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Domain for Path API
 */
class PathDomain(private val eventBus: EventBus, private val pathDatastore: PathDatastore) {

    companion object {
        private const val LOG_TAG = "PathDomain"
    }

    /**
     * Registering at construction means an instance handles requests as soon as it is built.
     */
    init {
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetPathCallEvent) {
        Log.v(LOG_TAG, "onEvent: $event")

        try {
            val paths = pathDatastore.getPaths(event.url)
            // An empty list is thrown as a domain exception so it reaches the same failure event
            // as datastore errors; on success only the first path is sent.
            if (paths.isEmpty()) {
                throw DataNotFoundDomainException("Path not found from url: ${event.url}")
            }
            eventBus.post(GetPathSucceedEvent(paths[0], event.url))
        } catch (e: DataException) {
            eventBus.post(GetPathFailedEvent(DomainException(e), event.url ))
        } catch (e: DomainException) {
            eventBus.post(GetPathFailedEvent(e, event.url))
        }
    }
}
