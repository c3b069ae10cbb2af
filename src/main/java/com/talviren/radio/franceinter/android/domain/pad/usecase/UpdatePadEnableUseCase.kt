/*
 * Switches the pad on or off by handing an UpdatePadEnableCallEvent that carries the flag to the
 * inherited post. PadDomain's subscriber stores the flag and posts no reply, so exec gives callers
 * no confirmation.
 */
package com.talviren.radio.franceinter.android.domain.pad.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.pad.PadDomain
import com.talviren.radio.franceinter.android.domain.pad.event.UpdatePadEnableCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class UpdatePadEnableUseCase @Inject constructor(eventBus: EventBus) :
    AbstractUseCase(eventBus) {

    @Inject
    internal lateinit var padDomain: PadDomain

    fun exec(isEnable: Boolean) {
        post(UpdatePadEnableCallEvent(isEnable))
    }
}
