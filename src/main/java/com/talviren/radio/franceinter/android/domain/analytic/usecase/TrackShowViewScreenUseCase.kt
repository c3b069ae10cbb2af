/*
 * Posts a TrackShowViewScreenEvent carrying the given show id through the base use case's post,
 * and leaves any further handling to whatever subscribes to that event on the bus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackShowViewScreenEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackShowViewScreenUseCase @Inject constructor(eventBus: EventBus)
    : AbstractUseCase(eventBus) {
    @Inject lateinit var analyticDomain: AnalyticDomain
    fun exec(showId: String) {
        post(TrackShowViewScreenEvent(showId))
    }
}
