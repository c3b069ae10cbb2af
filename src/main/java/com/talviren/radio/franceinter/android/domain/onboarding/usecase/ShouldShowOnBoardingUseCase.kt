/*
 * Exposes read-only properties that ask the onboarding domain on every access, so each read
 * reflects its current answer rather than a cached value.
 */
package com.talviren.radio.franceinter.android.domain.onboarding.usecase

import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain

import javax.inject.Inject

class ShouldShowOnBoardingUseCase @Inject constructor(private val onBoardingDomain: OnBoardingDomain) {

    val needFavoriteOnBoardingToBeShown: Boolean
        get() = onBoardingDomain.needFavoriteOnBoardingToBeShown

    val needOnBoardingToBeShown: Boolean
        get() = onBoardingDomain.needOnBoardingToBeShown
}
