/*
 * Turns a playable item id and a timeshift position into a GetTimeshiftLiveStepEvent posted on the
 * EventBus given to the constructor; exec returns nothing, so the caller gets no step data from
 * the call itself.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.event.GetTimeshiftLiveStepEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Retrieve information for timeshift.
 */
class GetTimeshiftLiveStepUseCase @Inject constructor(eventBus: EventBus) :
    AbstractUseCase(eventBus) {
    /**
     * Player domain
     */
    @Inject
    lateinit var playerDomain: PlayerDomain

    /**
     * Method to execute the business process
     */
    fun exec(currentPlayableItemId: String, timeMs: Long) {
        // The event takes the time first and the id second, the reverse of exec's parameter order.
        post(GetTimeshiftLiveStepEvent(timeMs, currentPlayableItemId))
    }
}
