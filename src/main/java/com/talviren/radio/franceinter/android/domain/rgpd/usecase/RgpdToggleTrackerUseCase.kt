/*
 * Passes the caller's tracking choice to post as RgpdToggleTrackerEvent, which RgpdDomain applies
 * to Adjust and Firebase without touching storage.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdToggleTrackerEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class RgpdToggleTrackerUseCase
        @Inject
        constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {
    // Injection makes sure an RgpdDomain exists, and its init registers it to handle the event.
    @Inject
    lateinit var rgpdDomain: RgpdDomain

    fun exec(enable: Boolean) {
        post(RgpdToggleTrackerEvent(enable))
    }
}
