/*
 * Starts a live metadata request by handing a new GetLiveMetadataCallEvent to the inherited post,
 * which is built on the injected EventBus. exec returns nothing, so callers see any outcome only
 * through events.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.LiveMetadataDomain
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataCallEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class GetLiveMetadataUseCase @Inject constructor(eventBus: EventBus) :
    AbstractUseCase(eventBus) {

    @Inject
    lateinit var liveMetadataDomain: LiveMetadataDomain

    fun exec() {
        post(GetLiveMetadataCallEvent())
    }
}
