/*
 * Posts a TrackPictureInPictureEvent carrying the given position through the post of
 * AbstractUseCase, on the EventBus given to its constructor, so the tracking happens wherever that
 * event is handled.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackPictureInPictureEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackPictureInPictureUseCase @Inject constructor(eventBus: EventBus) :
    AbstractUseCase(eventBus) {

    @Inject
    lateinit var analyticDomain: AnalyticDomain

    fun exec(position: Long) {
        post(TrackPictureInPictureEvent(position))
    }
}
