/*
 * Tracks the message-writing screen under the LIVE domain with a fixed screen name; callers use
 * the inherited exec() with no chapters.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TrackCommunicationViewScreenUseCase @Inject constructor(eventBus: EventBus) : AbstractTrackSimpleViewScreenUseCase(eventBus) {

    override val featureDomain: FeatureDomain = FeatureDomain.LIVE
    override val screenName: String = "intervenir_message"
}
