/*
 * Loads pages of shows for event-bus requests and answers on the same bus. Construction subscribes
 * the instance. Each GetAllShowCallEvent or GetShowsCallEvent is then handled on a background
 * thread: its item count becomes a page index, a page is read from ShowDatastore and mapped to
 * ShowDto, and the result goes back out as GetAllShowSucceedEvent, or as GetAllShowFailedEvent
 * when the datastore throws DataException.
 */
package com.talviren.radio.franceinter.android.domain.show

import android.util.Log

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.show.ShowDatastore
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.GetShowsCallEvent
import com.talviren.radio.franceinter.android.domain.show.event.GetAllShowCallEvent
import com.talviren.radio.franceinter.android.domain.show.event.GetAllShowFailedEvent
import com.talviren.radio.franceinter.android.domain.show.event.GetAllShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShowDomain(
        private val eventBus: EventBus,
        private val showDatastore: ShowDatastore
) {

    companion object {
        private val LOG_TAG = ShowDomain::class.java.simpleName
    }

    private val showDtoMapper: ShowDto.Mapper

    init {
        // Subscribing inside init means the handlers are live as soon as the constructor finishes.
        // Each new instance adds one more subscriber.
        eventBus.register(this)
        showDtoMapper = ShowDto.Mapper()
    }

    /**
     * ASYNC runs the handler off the posting thread, so the blocking datastore read does not hold
     * up the caller.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetAllShowCallEvent) {
        Log.d(LOG_TAG, "onEvent: $event")

        try {
            // Integer division turns an item count into a page number. For example, currentSize 40
            // with pageSize 20 gives page 2, and 45 also gives page 2. A pageSize of 0 throws
            // ArithmeticException, which the DataException catch does not handle.
            val pageIndex = event.currentSize / event.pageSize
            val shows = showDatastore.getAllShow(event.pageSize, pageIndex)
            // A full page counts as "more": 20 shows with pageSize 20 gives true, 7 gives false,
            // and 0 gives false. When the last page is exactly full, the next request comes back
            // empty.
            val hasMore = if (shows.size == 0) false else shows.size % event.pageSize == 0

            // currentSize is echoed back so receivers can tell where the returned page fits.
            eventBus.post(GetAllShowSucceedEvent(event.currentSize, showDtoMapper.fromShowList(shows), hasMore))
        } catch (e: DataException) {
            eventBus.post(GetAllShowFailedEvent(DomainException(e)))
        }

    }

    /**
     * Same paging as above, but limited to the given showIds. The answer uses the same success and
     * failure events, so subscribers cannot tell the two request kinds apart.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetShowsCallEvent) {
        Log.d(LOG_TAG, "onEvent: $event")

        try {
            val pageIndex = event.currentSize / event.pageSize
            val shows = showDatastore.getShows(event.showIds, event.pageSize, pageIndex)
            val hasMore = if (shows.size == 0) false else shows.size % event.pageSize == 0

            eventBus.post(GetAllShowSucceedEvent(event.currentSize, showDtoMapper.fromShowList(shows), hasMore))
        } catch (e: DataException) {
            eventBus.post(GetAllShowFailedEvent(DomainException(e)))
        }

    }
}
