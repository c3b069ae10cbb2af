/*
 * Gives the simple view-screen tracking base a fixed PROGRAMS feature domain and screen name, so
 * its inherited exec reports this screen under them.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackProgramsAzViewScreenUseCase @Inject constructor(eventBus: EventBus) :
    AbstractTrackSimpleViewScreenUseCase(eventBus) {
    override val featureDomain = FeatureDomain.PROGRAMS
    override val screenName = "Liste_AZ"
}
