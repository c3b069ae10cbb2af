/*
 * Requests that playback stop by posting a new PlayerStopEvent through the post inherited from
 * AbstractUseCase; exec returns nothing, so any outcome comes from whoever handles that event.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.event.PlayerStopEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PlayerStopUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var playerDomain: PlayerDomain

    fun exec() {
        post(PlayerStopEvent())
    }
}
