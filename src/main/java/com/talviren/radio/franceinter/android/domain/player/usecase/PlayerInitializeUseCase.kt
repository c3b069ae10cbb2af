/*
 * Requests player initialization by posting a new PlayerInitializeEvent, built with null, through
 * the post inherited from AbstractUseCase, which receives the EventBus from the constructor;
 * nothing is returned.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.event.PlayerInitializeEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PlayerInitializeUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var playerDomain: PlayerDomain

    fun exec() {
        post(PlayerInitializeEvent(null))
    }
}
