/*
 * Gives the simple view-screen tracking base a fixed TOOLS feature domain and screen name; the
 * injected bus must not be null.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackSettingsViewScreenUseCase @Inject constructor(bus: EventBus?)
    : AbstractTrackSimpleViewScreenUseCase(bus!!) {
    override val featureDomain = FeatureDomain.TOOLS
    override val screenName = "Parametres"
}
