/*
 * Serves rating-enabled queries over the EventBus: each GetRatingEnableCallEvent causes one read
 * of the datastore flag, posted back as a GetRatingEnableSucceedEvent.
 */
package com.talviren.radio.franceinter.android.domain.rating

import android.util.Log

import com.talviren.radio.franceinter.android.data.rating.RatingDatastore
import com.talviren.radio.franceinter.android.domain.rating.event.GetRatingEnableCallEvent
import com.talviren.radio.franceinter.android.domain.rating.event.GetRatingEnableSucceedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RatingDomain(
    private val eventBus: EventBus,
    private val ratingDatastore: RatingDatastore
) {

    companion object {
        private val LOG_TAG = RatingDomain::class.java.simpleName
    }

    init {
        eventBus.register(this);
    }

    /**
     * ASYNC runs the handler on an EventBus background thread, so the datastore read never blocks
     * the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetRatingEnableCallEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        eventBus.post(GetRatingEnableSucceedEvent(ratingDatastore.isRatingEnable))
    }

}
