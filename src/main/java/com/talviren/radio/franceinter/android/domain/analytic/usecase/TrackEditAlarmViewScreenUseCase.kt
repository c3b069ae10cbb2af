/*
 * Ties the alarm edit screen to the TOOLS feature domain by overriding the two values declared by
 * AbstractTrackSimpleViewScreenUseCase, and hands it the EventBus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackEditAlarmViewScreenUseCase @Inject constructor(eventBus: EventBus) :
    AbstractTrackSimpleViewScreenUseCase(eventBus) {
    override val featureDomain = FeatureDomain.TOOLS
    override val screenName = "reveil_edit"
}
