/*
 * Passes the caller's ads choice to post as RgpdToggleAdsEvent, which RgpdDomain applies without
 * reading or changing the stored status.
 */
package com.talviren.radio.franceinter.android.domain.rgpd.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdDomain
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdToggleAdsEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class RgpdToggleAdsUseCase
        @Inject
        constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {
    // Injection makes sure an RgpdDomain exists, and its init registers it to handle the event.
    @Inject
    lateinit var rgpdDomain: RgpdDomain

    fun exec(enable: Boolean) {
        post(RgpdToggleAdsEvent(enable))
    }
}
