/*
 * Tells callers whether onboarding screens should be shown. The general flag comes from a constant
 * and the favorites flag from stored preferences.
 */
package com.talviren.radio.franceinter.android.domain.onboarding

import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore

class OnBoardingDomain(private val preferencesDatastore: PreferencesDatastore) {

    /**
     * Always false while ONBOARDING_ENABLED is false, and preferences are never read for it.
     */
    val needOnBoardingToBeShown: Boolean
        get() = ONBOARDING_ENABLED
    val needFavoriteOnBoardingToBeShown: Boolean
        get() = preferencesDatastore.needFavoritesOnBoardingToBeShown()

    companion object {
        private const val ONBOARDING_ENABLED = false
    }
}
