/*
 * Starts a rating-enabled query by posting GetRatingEnableCallEvent; the answer arrives later as a
 * GetRatingEnableSucceedEvent from RatingDomain, not as a return value.
 */
package com.talviren.radio.franceinter.android.domain.rating.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.rating.RatingDomain
import com.talviren.radio.franceinter.android.domain.rating.event.GetRatingEnableCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class GetRatingEnableUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    /**
     * Rating domain
     */
    @Inject
    lateinit var ratingDomain: RatingDomain

    /**
     * Method to execute the business process
     */
    fun exec() {
        // Each call posts a new event, which RatingDomain answers with one reply of its own.
        post(GetRatingEnableCallEvent())
    }
}
