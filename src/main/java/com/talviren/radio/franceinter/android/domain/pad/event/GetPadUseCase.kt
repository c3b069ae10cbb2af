/*
 * Requests the pad by handing a new GetPadCallEvent to the inherited post. PadDomain subscribes to
 * that event and answers with a succeed, disable or failed event.
 */
package com.talviren.radio.franceinter.android.domain.pad.event

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.pad.PadDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class GetPadUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var padDomain: PadDomain

    fun exec() {
        post(GetPadCallEvent())
    }
}
