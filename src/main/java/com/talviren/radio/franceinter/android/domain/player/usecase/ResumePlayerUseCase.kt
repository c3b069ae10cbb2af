/*
 * Asks the player to resume by posting a new ResumePlayerEvent, taken from the appcontext event
 * package, through the post inherited from AbstractUseCase.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.appcontext.event.ResumePlayerEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class ResumePlayerUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    fun exec() {
        post(ResumePlayerEvent())
    }
}
