/*
 * Takes the feature domain and screen name as constructor arguments instead of fixing them, so
 * whatever builds it must supply both values.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackInteractionViewUseCase @Inject constructor(
    eventBus: EventBus,
    override val featureDomain: FeatureDomain,
    override val screenName: String
) : AbstractTrackSimpleViewScreenUseCase(eventBus)
