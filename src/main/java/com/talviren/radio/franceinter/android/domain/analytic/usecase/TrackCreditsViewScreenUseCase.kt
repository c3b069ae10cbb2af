/*
 * Tracks the credits screen under the TOOLS domain with a fixed screen name.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

/**
 * bus!! throws NullPointerException when the injected bus is null, because the base class needs a
 * non-null EventBus.
 */
class TrackCreditsViewScreenUseCase @Inject constructor(bus: EventBus?) : AbstractTrackSimpleViewScreenUseCase(bus!!) {
    override val featureDomain = FeatureDomain.TOOLS
    override val screenName = "A_propos"
}
