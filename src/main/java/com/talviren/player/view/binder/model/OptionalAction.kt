/*
 * Closed set of player actions made of fourteen singletons and one data class, so a when over it
 * can be exhaustive without an else branch.
 */
package com.talviren.player.view.binder.model

import android.os.Bundle

/**
 * Describe the optional player actions
 */

sealed class OptionalAction {
    object Previous : OptionalAction()
    object Next : OptionalAction()
    object Forward : OptionalAction()
    object Replay : OptionalAction()
    object SkipAd : OptionalAction()
    object Backward : OptionalAction()
    object ReturnToLive : OptionalAction()
    object PreviousDisable : OptionalAction()
    object NextDisable : OptionalAction()
    object ForwardDisable : OptionalAction()
    object ReplayDisable : OptionalAction()
    object BackwardDisable : OptionalAction()
    object Queue : OptionalAction()
    object QueueDisable : OptionalAction()
    /**
     * Equality compares all four fields, but Bundle keeps reference equality, so equal-looking
     * extras in separate Bundles make two Customs unequal.
     */
    data class Custom(
        val action: String,
        val label: CharSequence,
        val iconResId: Int,
        val extras: Bundle? = null
    ) : OptionalAction()
}
