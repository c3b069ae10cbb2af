/*
 * Base class for screen-view tracking. Subclasses supply a feature domain and a screen name, and
 * may override up to three chapter values. exec() reads all five values at call time and posts one
 * TrackSimpleViewScreenEvent.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackSimpleViewScreenEvent
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import org.greenrobot.eventbus.EventBus

abstract class AbstractTrackSimpleViewScreenUseCase(eventBus: EventBus) :
    AbstractUseCase(eventBus) {

    abstract val featureDomain: FeatureDomain
    abstract val screenName: String

    /**
     * Each chapter defaults to null, so a subclass that overrides none posts three null chapters.
     */
    open fun chapter1() = null as String?
    open fun chapter2() = null as String?
    open fun chapter3() = null as String?

    fun exec() {
        post(
            TrackSimpleViewScreenEvent(
                featureDomain,
                screenName,
                chapter1(),
                chapter2(),
                chapter3()
            )
        )
    }
}
