/*
 * Tracks the categories tab under the ACTUALITIES domain with a fixed screen name and no chapters;
 * callers use the inherited exec().
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TrackCategoriesViewScreenUseCase @Inject constructor(eventBus: EventBus) : AbstractTrackSimpleViewScreenUseCase(eventBus) {

    override val featureDomain: FeatureDomain = FeatureDomain.ACTUALITIES
    override val screenName: String = "Categories_tabbar"
}
