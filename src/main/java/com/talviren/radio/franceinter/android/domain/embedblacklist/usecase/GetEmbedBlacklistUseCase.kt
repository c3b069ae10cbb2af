/*
 * Starts the blacklist load by posting an init event. The embedDomain field is never read here;
 * injecting it makes an EmbedDomain exist, and that class registers on the bus to handle the
 * event.
 */
package com.talviren.radio.franceinter.android.domain.embedblacklist.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.embedblacklist.EmbedDomain
import com.talviren.radio.franceinter.android.domain.embedblacklist.event.InitEmbedRenderWithBlacklistEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class GetEmbedBlacklistUseCase @Inject constructor(bus: EventBus) : AbstractUseCase(bus) {
    @Inject
    lateinit var embedDomain: EmbedDomain

    fun exec() {
        post(InitEmbedRenderWithBlacklistEvent())
    }
}
