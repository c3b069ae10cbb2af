/*
 * Shows a one-page alarm onboarding and then hands off to MainActivity. Callers build the launch
 * Intent with the companion intent(), which packs an optional start Intent and an optional
 * deep-link Uri as extras. onCreate keeps the Uri and marks onboarding as shown as soon as the
 * page is displayed. The close and secondary buttons pass the original start Intent and Uri on.
 * The primary button drops the start Intent and sends the alarm deep link instead.
 */
package com.talviren.radio.franceinter.android.screen.onboardingalarm

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase
import com.talviren.radio.franceinter.android.screen.onboardingpager.OnboardingPagerItemUI
import com.talviren.radio.franceinter.android.ui.activity.MainActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class OnboardingAlarmActivity : Hilt_OnboardingAlarmActivity() {

    /**
     * Stays null when the launching Intent carried no Uri extra.
     */
    private var deeplinkUri: Uri? = null

    @Inject
    lateinit var onBoardingHasBeenShownUseCase: OnBoardingHasBeenShownUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deeplinkUri = intent.getParcelableExtra(EXTRA_KEY_DEEPLINK_URI)
        displayItems(
            listOf(
                OnboardingPagerItemUI(
                    imageResId = R.drawable.onboarding_alarm,
                    backgroundVisible = false,
                    titleResId = R.string.onboarding_alarm_title,
                    subtitleResId = R.string.onboarding_alarm_subtitle,
                    primaryLabelButtonResId = R.string.onboarding_add_alarm_button,
                    secondaryLabelButtonResId = R.string.onboarding_alarm_finish_button
                )
            )
        )
        // This runs on every onCreate, including recreation after a configuration change.
        onBoardingHasBeenShownUseCase.onBoardingHasBeenShown()
    }

    override fun onCloseButtonClicked() =
        closeAndlaunchMainActivity(getStartIntent(), deeplinkUri)

    /**
     * The start Intent extra is null here, and the alarm URI becomes the data of MainActivity's
     * Intent.
     */
    override fun onPrimaryButtonClicked() =
        closeAndlaunchMainActivity(null, Uri.parse(ALARM_DEEPLINK_URI))

    override fun onSecondaryButtonClicked() =
        closeAndlaunchMainActivity(getStartIntent(), deeplinkUri)

    private fun closeAndlaunchMainActivity(startIntent: Intent?, uri: Uri?) {
        // Once the activity is destroyed, no further launch is started.
        if (isDestroyed) return
        val intent = Intent(this, MainActivity::class.java)
        // The same key that brought the start Intent in carries it on to MainActivity, even when
        // the value is null.
        intent.putExtra(EXTRA_KEY_DEEPLINK_START_INTENT, startIntent)
        uri?.let { intent.data = it }
        startActivity(intent)
        // Passing 0 for both resources turns off the enter and exit animations.
        overridePendingTransition(0, 0)
        finish()
    }

    /**
     * The start Intent is read fresh from the launching Intent on each call, unlike deeplinkUri,
     * which is kept in a field.
     */
    private fun getStartIntent(): Intent? =
        intent.getParcelableExtra(EXTRA_KEY_DEEPLINK_START_INTENT)

    companion object {

        private const val ALARM_DEEPLINK_URI = "franceinter://alarms"

        private const val EXTRA_KEY_DEEPLINK_START_INTENT =
            "SplashActivity.deeplink.startintent"
        private const val EXTRA_KEY_DEEPLINK_URI =
            "SplashActivity.deeplink.uri"

        // @JvmStatic lets Java callers use this as a static method. The context, intent and uri
        // may all be null.
        @JvmStatic
        fun intent(context: Context?, intent: Intent?, uri: Uri?) =
            Intent(context, OnboardingAlarmActivity::class.java).apply {
                putExtra(EXTRA_KEY_DEEPLINK_START_INTENT, intent)
                putExtra(EXTRA_KEY_DEEPLINK_URI, uri)
            }
    }
}
