/*
 * Use case that stops nothing itself: it wraps the given client in a
 * StopRefreshLiveMetadataCallEvent and hands it to post from AbstractUseCase, built on the
 * injected EventBus.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.event.StopRefreshLiveMetadataCallEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class StopRefreshLiveMetadataUseCase @Inject constructor(
    eventBus: EventBus,
) : AbstractUseCase(eventBus) {

    /**
     * Each call creates a new event instance before passing it to post.
     */
    fun exec(liveMetadataClient: LiveMetadataClient) {
        post(StopRefreshLiveMetadataCallEvent(liveMetadataClient))
    }
}
