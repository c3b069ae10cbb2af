/*
 * Tracks a view of the schedule for a given day offset: exec stores the offset, then calls the
 * inherited exec, and screenName builds the name from the stored offset.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackProgramsByDayViewScreenUseCase @Inject constructor(eventBus: EventBus) :
    AbstractTrackSimpleViewScreenUseCase(eventBus) {

    private var deltaDay: Int = 0

    override val featureDomain = FeatureDomain.PROGRAMS
    override fun chapter1() = "Grille_horaire"

    /**
     * Computed on each read, so it follows the last exec call; for example deltaDay -2 gives
     * Grille_horaire_J_minus_2, 0 gives Grille_horaire_J_plus_0 and 3 gives
     * Grille_horaire_J_plus_3.
     */
    override val screenName: String get() {
        return if (deltaDay < 0) "${chapter1()}_J_minus_${-deltaDay}" else "${chapter1()}_J_plus_$deltaDay"
    }

    fun exec(deltaDay: Int) {
        this.deltaDay = deltaDay
        super.exec()
    }
}
