/*
 * Gives the simple view-screen tracking base a fixed HOME feature domain and screen name, so its
 * inherited exec reports this screen under them.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackSplashscreenViewScreenUseCase @Inject constructor(eventBus: EventBus) : AbstractTrackSimpleViewScreenUseCase(eventBus) {
    override val featureDomain = FeatureDomain.HOME
    override val screenName = "Splashscreen"
}
