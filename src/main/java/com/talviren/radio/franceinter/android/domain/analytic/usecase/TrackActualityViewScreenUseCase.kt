/*
 * Tracks a view of an actuality section under the ACTUALITIES domain, using the caller's section
 * label as the screen name.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class TrackActualityViewScreenUseCase @Inject constructor(eventBus: EventBus) : AbstractTrackSimpleViewScreenUseCase(eventBus) {

    override val featureDomain = FeatureDomain.ACTUALITIES
    override val screenName: String
        get() = actualitySectionLabel
    private var actualitySectionLabel: String = ""

    fun exec(actualitySectionLabel: String) {
        // The label must be stored before super.exec(), because screenName reads this field. It
        // stays set for later calls on the same instance.
        this.actualitySectionLabel = actualitySectionLabel
        super.exec()
    }
}
