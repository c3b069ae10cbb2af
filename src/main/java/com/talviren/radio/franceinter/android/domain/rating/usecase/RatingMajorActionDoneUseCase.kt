/*
 * Posts a RatingMajorActionDoneEvent through the inherited post of AbstractUseCase on the injected
 * EventBus. Each exec call posts a new event instance, and the subscribers decide what happens
 * next.
 */
package com.talviren.radio.franceinter.android.domain.rating.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.rating.event.RatingMajorActionDoneEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * This class allows to trigger the [RatingMajorActionDoneEvent].
 */
class RatingMajorActionDoneUseCase @Inject constructor(
    eventBus: EventBus,
) : AbstractUseCase(eventBus) {
    /**
     * Triggers the [RatingMajorActionDoneEvent].
     */
    fun exec() {
        post(RatingMajorActionDoneEvent())
    }
}
