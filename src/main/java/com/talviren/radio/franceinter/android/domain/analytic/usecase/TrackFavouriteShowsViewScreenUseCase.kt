/*
 * Ties the favourite shows screen to the PROGRAMS feature domain by overriding the two values
 * declared by AbstractTrackSimpleViewScreenUseCase, and hands it the EventBus.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackFavouriteShowsViewScreenUseCase @Inject constructor(eventBus: EventBus) :
    AbstractTrackSimpleViewScreenUseCase(eventBus) {
    override val featureDomain = FeatureDomain.PROGRAMS
    override val screenName = "Emissions_Favorites"
}
