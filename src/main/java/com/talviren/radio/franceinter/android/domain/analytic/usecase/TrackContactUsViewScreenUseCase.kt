/*
 * Tracks the contact-us screen under the TOOLS domain with a fixed screen name; callers use the
 * inherited exec() with no chapters.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TrackContactUsViewScreenUseCase @Inject constructor(eventBus: EventBus) : AbstractTrackSimpleViewScreenUseCase(eventBus) {

    override val featureDomain: FeatureDomain = FeatureDomain.TOOLS
    override val screenName: String = "Contactez_Nous"
}
