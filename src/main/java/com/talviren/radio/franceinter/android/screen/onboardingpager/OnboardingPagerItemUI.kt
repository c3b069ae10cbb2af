/*
 * Holds the drawable and string resource ids plus a background flag that describe one onboarding
 * pager page.
 */
package com.talviren.radio.franceinter.android.screen.onboardingpager

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * secondaryLabelButtonResId defaults to null, so a page may omit a second button label.
 */
data class OnboardingPagerItemUI(
    @DrawableRes val imageResId: Int,
    val backgroundVisible: Boolean,
    @StringRes val titleResId: Int,
    @StringRes val subtitleResId: Int,
    @StringRes val primaryLabelButtonResId: Int,
    @StringRes val secondaryLabelButtonResId: Int? = null,
)
