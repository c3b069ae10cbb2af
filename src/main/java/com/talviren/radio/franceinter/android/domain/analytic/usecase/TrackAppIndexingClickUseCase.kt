package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackAppIndexingClickEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * This use case goal is to notify to the analytic domain, that an app indexing click is done.
 */
class TrackAppIndexingClickUseCase @Inject constructor(eventBus: EventBus) :
    AbstractUseCase(eventBus) {

    @Inject
    lateinit var analyticDomain: AnalyticDomain

    /**
     * Posts the tracking value unchanged as an event on the bus. Nothing here checks it, so an
     * empty value is sent as is.
     */
    fun exec(appIndexingTrackingValue: String) {

        post(
            TrackAppIndexingClickEvent(
                appIndexingTrackingValue
            )
        )
    }
}
