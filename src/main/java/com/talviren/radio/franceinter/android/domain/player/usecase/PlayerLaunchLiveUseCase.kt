/*
 * Requests live playback by posting a PlayerLaunchLiveEvent built with true, through the post
 * inherited from AbstractUseCase; exec takes no arguments, so every call sends the same event.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PlayerLaunchLiveUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var playerDomain: PlayerDomain

    fun exec() {
        post(PlayerLaunchLiveEvent(true))
    }
}
