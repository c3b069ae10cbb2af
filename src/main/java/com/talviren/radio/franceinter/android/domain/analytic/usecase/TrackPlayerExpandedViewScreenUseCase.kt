/*
 * Gives the simple view-screen tracking base a fixed PLAYER feature domain and screen name; the
 * injected bus must not be null, or construction throws.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackPlayerExpandedViewScreenUseCase @Inject constructor(bus: EventBus?) :
    AbstractTrackSimpleViewScreenUseCase(bus!!) {
    override val featureDomain = FeatureDomain.PLAYER
    override val screenName = "Grand_Lecteur"
}
