/*
 * Tracks a view of the search screen: exec stores a flag that picks one of two screen names, then
 * calls the inherited exec under the PROGRAMS feature domain.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackSearchShowViewScreenUseCase @Inject constructor(eventBus: EventBus) :
    AbstractTrackSimpleViewScreenUseCase(eventBus) {

    private var searchShowOnly: Boolean = false

    override val featureDomain = FeatureDomain.PROGRAMS
    /**
     * Read each time: true gives Recherche_favoris and false gives Recherche_programmes.
     */
    override val screenName get() = if (searchShowOnly) "Recherche_favoris" else "Recherche_programmes"

    fun exec(searchShowOnly: Boolean) {
        this.searchShowOnly = searchShowOnly
        super.exec()
    }
}
