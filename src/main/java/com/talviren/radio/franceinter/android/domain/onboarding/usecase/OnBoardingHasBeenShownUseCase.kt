/*
 * Records, through the preferences datastore, that the main onboarding or the favorites onboarding
 * has been shown; each method forwards one flag-setting call and returns nothing.
 */
package com.talviren.radio.franceinter.android.domain.onboarding.usecase

import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore

import javax.inject.Inject

class OnBoardingHasBeenShownUseCase @Inject constructor(private val preferencesDatastore: PreferencesDatastore) {

    fun onBoardingHasBeenShown() {
        preferencesDatastore.setOnBoardingHasBeenShown()
    }

    fun onFavoritesBoardingHasBeenShown() {
        preferencesDatastore.setFavoritesOnBoardingHasBeenShown()
    }
}
