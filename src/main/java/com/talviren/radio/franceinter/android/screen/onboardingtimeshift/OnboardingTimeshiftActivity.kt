/*
 * Builds a three-page timeshift onboarding tour on top of the pager base activity. Once
 * super.onCreate has run, the pages are assembled and handed to displayItems. Each of the three
 * button callbacks finishes the activity, so any of them ends the tour.
 */
package com.talviren.radio.franceinter.android.screen.onboardingtimeshift

import android.os.Bundle
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.onboardingpager.OnboardingPagerBaseActivity
import com.talviren.radio.franceinter.android.screen.onboardingpager.OnboardingPagerItemUI

class OnboardingTimeshiftActivity : OnboardingPagerBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Every page takes the same arguments: a drawable, true, then title, subtitle and button
        // strings whose numeric suffix matches the page's position.
        val items = listOf(
            OnboardingPagerItemUI(
                R.drawable.onboarding_timeshift_01,
                true,
                R.string.onboarding_timeshift_title_1,
                R.string.onboarding_timeshift_subtitle_1,
                R.string.onboarding_timeshift_finish_button_1
            ),
            OnboardingPagerItemUI(
                R.drawable.onboarding_timeshift_02,
                true,
                R.string.onboarding_timeshift_title_2,
                R.string.onboarding_timeshift_subtitle_2,
                R.string.onboarding_timeshift_finish_button_2
            ),
            OnboardingPagerItemUI(
                R.drawable.onboarding_timeshift_03,
                true,
                R.string.onboarding_timeshift_title_3,
                R.string.onboarding_timeshift_subtitle_3,
                R.string.onboarding_timeshift_finish_button_3
            )
        )
        // The list is passed in the order built, so page 01 comes before 02 and 03.
        displayItems(items)
    }

    // The last page's button, the close button and (no page shows it) the second button end the tour.
    override fun onCloseButtonClicked() = finish()

    /**
     * Like the close and secondary callbacks, this closes the activity at once, and no handler
     * here keeps the user on the tour.
     */
    override fun onPrimaryButtonClicked() = finish()

    override fun onSecondaryButtonClicked() = finish()
}
