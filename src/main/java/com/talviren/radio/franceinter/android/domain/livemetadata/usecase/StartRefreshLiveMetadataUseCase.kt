/*
 * Use case that refreshes nothing itself: it wraps the given client in a
 * StartRefreshLiveMetadataCallEvent and hands it to post from AbstractUseCase, built on the
 * injected EventBus.
 */
package com.talviren.radio.franceinter.android.domain.livemetadata.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.event.StartRefreshLiveMetadataCallEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class StartRefreshLiveMetadataUseCase @Inject constructor(
    eventBus: EventBus,
) : AbstractUseCase(eventBus) {

    /**
     * Each call creates a new event instance before passing it to post.
     */
    fun exec(liveMetadataClient: LiveMetadataClient) {
        post(StartRefreshLiveMetadataCallEvent(liveMetadataClient))
    }
}
