/*
 * Ties the live screen to the HOME feature domain by overriding the two values declared by
 * AbstractTrackSimpleViewScreenUseCase, and hands it the EventBus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackLiveScreenUseCase @Inject constructor(eventBus: EventBus) :
    AbstractTrackSimpleViewScreenUseCase(eventBus) {
    override val featureDomain = FeatureDomain.HOME
    override val screenName = "Direct"
}
