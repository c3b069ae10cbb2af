/*
 * Asks for the player state to be saved for later resuming by posting a new SavePlayerStateEvent
 * through the post inherited from AbstractUseCase.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.player.event.SavePlayerStateEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class SavePlayerStateForResumingUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    fun exec() {
        post(SavePlayerStateEvent())
    }
}
