/*
 * Runs the splash screen's startup sequence and tells the screen what to show through one-shot
 * view actions. `exec` checks remote config for the migration screen first, or else starts the
 * RGPD consent step. The consent step moves on to the ad interstitial, then to onboarding or the
 * final redirect. Two cancellable timeout jobs bound the waits for the consent answer and for the
 * ad, and callbacks from the screen feed back into the same chain. The model holds the deeplink,
 * the ad permission and whether the consent notice was shown, and these choose which branch is
 * taken.
 */
package com.talviren.radio.franceinter.android.screen.splash

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSplashscreenViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.embedblacklist.usecase.GetEmbedBlacklistUseCase
import com.talviren.radio.franceinter.android.domain.migrationrf.MigrationRFUseCase
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase
import com.talviren.radio.franceinter.android.screen.base.MutableLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
    private val useCases: UseCases,
    private val migrationRFUseCase: MigrationRFUseCase,
    private val firebaseRemoteConfig: FirebaseRemoteConfig,
) : ViewModel() {

    class UseCases @Inject constructor(
        val getEmbedBlacklistUseCase: GetEmbedBlacklistUseCase,
        val rgpdUseCase: RgpdUseCase,
        val shouldShowOnBoardingUseCase: ShouldShowOnBoardingUseCase,
        val trackSplashscreenViewScreenUseCase: TrackSplashscreenViewScreenUseCase,
    )

    /**
     * Defaults allow the ad and mark no notice as shown; the `init*` and `rgpdShowNotice` methods
     * replace the model through `copy`.
     */
    data class Model(
        val hasDisplayRGPD: Boolean = false,
        val shouldShowAdInterstitial: Boolean = true,
        val deeplinkUri: Uri? = null,
    )

    sealed class ViewAction {
        object Exit : ViewAction()
        object HideAd : ViewAction()
        object ShowAd : ViewAction()
        object ShowOnboarding : ViewAction()
        object ShowRGPD : ViewAction()
        object ShowMigration : ViewAction()
    }

    companion object {
        /**
         * 7,000 ms, so an ad that has not loaded after 7 s is hidden and the flow goes on through
         * `adFinish`.
         */
        const val AD_TIMEOUT_DELAY = 7_000L
        /**
         * 6,000 ms, so if `shouldShowRgpd` has not answered within 6 s, `rgpdFinish` runs without
         * the consent result.
         */
        const val RGPD_TIMEOUT_DELAY = 6_000L
    }

    val viewAction = MutableLiveEvent<ViewAction>()
    private val model = MutableLiveData<Model>()
    /**
     * A null job means no timeout is pending, and `rgpdReady` treats a non-null RGPD job as "still
     * waiting".
     */
    private var jobAdTimeOut: Job? = null
    private var jobRgpdReadyTimeOut: Job? = null

    init {
        // Seeding the model here means the `copy` calls in the setters never run against a null
        // value.
        model.value = Model()
    }

    private val deeplinkUri
        get() = model.value?.deeplinkUri

    private val hasDisplayRGPD
        get() = model.value?.hasDisplayRGPD ?: false

    private val shouldShowAdInterstitial
        get() = model.value?.shouldShowAdInterstitial ?: true

    private fun adDelayTimeout() {
        // The wait runs on IO, and the code switches back to Main before firing actions and
        // continuing the flow.
        jobAdTimeOut = viewModelScope.launch(Dispatchers.IO) {
            delay(AD_TIMEOUT_DELAY)
            withContext(Dispatchers.Main) {
                viewAction.fire(ViewAction.HideAd)
                adFinish()
            }
        }
    }

    private fun adInvalidateDelayTimeout() {
        jobAdTimeOut?.cancel()
        jobAdTimeOut = null
    }

    private fun adStart() {
        viewAction.fire(ViewAction.ShowAd)
        adDelayTimeout()
    }

    private fun redirectionScreen() {
        // The callback is a completion listener, so the migration check runs whether the fetch
        // succeeded or failed.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (migrationRFUseCase.screenAvailable()) {
                viewAction.postFire(ViewAction.ShowMigration)
            } else {
                viewAction.postFire(ViewAction.Exit)
            }
        }
    }

    private fun rgpdDelayTimeout() {
        jobRgpdReadyTimeOut = viewModelScope.launch(Dispatchers.IO) {
            delay(RGPD_TIMEOUT_DELAY)
            withContext(Dispatchers.Main) {
                rgpdFinish()
            }
        }
    }

    private fun rgpdFinish() {
        // Clearing the job first closes the `rgpdReady` gate, so a late consent answer or the
        // timeout cannot run this a second time.
        rgpdInvalidateDelayTimeout()
        if (deeplinkUri != null) {
            redirectionScreen()
        } else {
            // A deeplink skips both the ad and onboarding, and the ad is also skipped once the
            // consent notice has been displayed.
            if (shouldShowAdInterstitial && !hasDisplayRGPD) {
                adStart()
            } else {
                adFinish()
            }
        }
    }

    private fun rgpdInvalidateDelayTimeout() {
        jobRgpdReadyTimeOut?.cancel()
        jobRgpdReadyTimeOut = null
    }

    // Ignored once the RGPD timeout has fired or been invalidated
    private fun rgpdReady(shouldConsentBeCollected: Boolean) {
        if (jobRgpdReadyTimeOut != null) {
            updateConsents()
            if (shouldConsentBeCollected) {
                viewAction.fire(ViewAction.ShowRGPD)
            } else {
                rgpdFinish()
            }
        }
    }

    private fun rgpdStart() {
        rgpdDelayTimeout()
        viewModelScope.launch(Dispatchers.IO) {
            // Every emission is passed on, but only the first one that arrives while the timeout
            // is pending gets past the gate in `rgpdReady`.
            useCases.rgpdUseCase.shouldShowRgpd().collect {
                withContext(Dispatchers.Main) {
                    rgpdReady(it)
                }
            }
        }
    }

    private fun showOnBoarding() {
        viewAction.fire(ViewAction.ShowOnboarding)
    }

    fun adFinish() {
        adInvalidateDelayTimeout()
        // Onboarding takes precedence, and otherwise the screen is redirected after a fresh
        // remote-config fetch.
        if (useCases.shouldShowOnBoardingUseCase.needOnBoardingToBeShown) {
            showOnBoarding()
        } else {
            redirectionScreen()
        }
    }

    fun exec() {
        // Same check as `redirectionScreen`, but when no migration is needed the consent step
        // starts instead of exiting.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener {
            if (migrationRFUseCase.screenAvailable()) {
                viewAction.postFire(ViewAction.ShowMigration)
            } else {
                rgpdStart()
            }
        }
    }

    fun getEmbedBlacklist() {
        useCases.getEmbedBlacklistUseCase.exec()
    }

    fun initDeeplinkUri(deeplinkUri: Uri?) {
        model.value = model.value?.copy(deeplinkUri = deeplinkUri)
    }

    fun initShouldShowAdInterstitial(shouldShowAdInterstitial: Boolean) {
        model.value = model.value?.copy(shouldShowAdInterstitial = shouldShowAdInterstitial)
    }

    /**
     * Failure, timeout and dismissal of the interstitial all end in `adFinish`.
     */
    fun interstitialDidFail() {
        adFinish()
    }

    fun interstitialDidLoad() {
        // Once loaded, the ad stays until `interstitialDisappear`, because the 7 s timeout no
        // longer applies.
        adInvalidateDelayTimeout()
    }

    fun interstitialDisappear() {
        adFinish()
    }

    fun rgpdHideNotice() {
        rgpdFinish()
    }

    fun rgpdShowNotice() {
        // The user is now reading the notice, so the 6 s timeout must not skip past it; the flag
        // also suppresses the ad later in `rgpdFinish`.
        rgpdInvalidateDelayTimeout()
        model.value = model.value?.copy(hasDisplayRGPD = true)
    }

    fun trackSplashscreenViewScreen() {
        useCases.trackSplashscreenViewScreenUseCase.exec()
    }

    fun updateConsents() {
        useCases.rgpdUseCase.updateConsents()
    }
}
