/*
 * Runs the splash screen: it forwards consent events and interstitial ad callbacks to
 * SplashViewModel, then reacts to the actions it emits by loading an ad, showing the consent UI,
 * or leaving for onboarding, migration or the main screen. Launch data arrive as extras written by
 * the companion's intent() builder. On first creation the deeplink and ad flag are handed to the
 * view model before exec() starts the flow; a recreated activity only restores its exit flag. The
 * exit path runs an end animation whose listener then starts MainActivity.
 */
package com.talviren.radio.franceinter.android.screen.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.soltebex.SolteBexFactory
import com.soltebex.listener.MNGInterstitialListener
import com.talviren.radio.franceinter.android.databinding.ActivitySplashBinding
import com.talviren.radio.franceinter.android.screen.base.ViewModelFactory
import com.talviren.radio.franceinter.android.screen.migrationrf.MigrationRFActivity
import com.talviren.radio.franceinter.android.screen.onboardingalarm.OnboardingAlarmActivity
import com.talviren.radio.franceinter.android.screen.splash.SplashViewModel.ViewAction
import com.talviren.radio.franceinter.android.ui.activity.MainActivity
import com.talviren.radio.franceinter.android.ui.utils.AdsUtils
import com.talviren.radio.franceinter.android.ui.utils.ad.AdManager
import com.talviren.radio.franceinter.android.ui.view.SplashContentView
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.HideNoticeEvent
import io.didomi.sdk.events.ShowNoticeEvent
import io.didomi.sdk.functionalinterfaces.DidomiEventListener
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Activity de démarrage (splash-screen)
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SplashViewModel>
    /**
     * Lazy, so the first access must come after Hilt has injected viewModelFactory during
     * super.onCreate; the ad and consent listeners reach the view model through this property too.
     */
    private val splashViewModel: SplashViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SplashViewModel::class.java]
    }

    @Inject
    lateinit var didomi: Didomi

    @Inject
    lateinit var adManager: AdManager

    private lateinit var binding: ActivitySplashBinding
    private var deeplinkUri: Uri? = null
    /**
     * ANDed with the launch extra in shouldShowAdInterstitial, so setting it to false suppresses
     * the interstitial whatever the caller asked.
     */
    private var remoteConfigAdsEnabled = DEFAULT_ADS_ACTIVATION_VALUE

    /**
     * A missing extra counts as true, so an intent not built by intent() still shows the ad
     * whenever remoteConfigAdsEnabled is true.
     */
    private val shouldShowAdInterstitial: Boolean
        get() = remoteConfigAdsEnabled && intent.getBooleanExtra(EXTRA_KEY_SHOULD_SHOW_AD_INTERSTITIAL, DEFAULT_ADS_ACTIVATION_VALUE)

    /**
     * Null when the launch intent carries no such extra; the value is forwarded as-is to
     * onboarding or MainActivity.
     */
    private val startIntent: Intent?
        get() = intent.getParcelableExtra(EXTRA_KEY_DEEPLINK_START_INTENT)

    private val adInterstitialFactory: SolteBexFactory by lazy {
        SolteBexFactory(this)
    }

    /**
     * Load, failure and dismissal are reported to the view model, which decides what to emit next;
     * the shown callback has no effect on the flow.
     */
    private val adInterstitialListener: MNGInterstitialListener = object : MNGInterstitialListener {
        override fun interstitialDidFail(exception: Exception) {
            logAd("interstitialDidFail $exception")
            splashViewModel.interstitialDidFail()
        }

        override fun interstitialDidLoad() {
            logAd("interstitialDidLoad")
            splashViewModel.interstitialDidLoad()
        }

        override fun interstitialDidShown() {
            logAd("interstitialDidShown")
        }

        override fun interstitialDisappear() {
            logAd("interstitialDidLoad")
            splashViewModel.interstitialDisappear()
        }
    }

    private fun logAd(s: String) {
    }

    /**
     * Set once the end animation starts and kept in the saved state, so a recreated activity
     * replays the animation in onResume instead of waiting for a new view model action.
     */
    private var exitWithAnimation = false

    /**
     * Notice visibility and consent changes are relayed so the view model can pause or continue
     * the splash flow around the consent UI.
     */
    private val rgpdEventListener: DidomiEventListener = object : SplashDidomiEventListener() {
        override fun hideNotice(hideNoticeEvent: HideNoticeEvent) {
            splashViewModel.rgpdHideNotice()
        }

        override fun showNotice(showNoticeEvent: ShowNoticeEvent) {
            splashViewModel.rgpdShowNotice()
        }

        override fun consentChanged(consentChangedEvent: ConsentChangedEvent) {
            splashViewModel.updateConsents()
        }
    }

    /**
     * Only logs; it exists so AdManager can be told when this activity starts and stops.
     */
    private val adForegroundListener: AdManager.ForegroundListener = object : AdManager.ForegroundListener {
        override fun onBecameForeground() {
            Log.v(LOG_TAG, "Ad onAdBecameForeground")
        }

        override fun onBecameBackground() {
            Log.v(LOG_TAG, "Ad onAdBecameBackground")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the view model is initialised below, and kept for the onboarding and
        // main-screen launches.
        deeplinkUri = intent.getParcelableExtra(EXTRA_KEY_DEEPLINK_URI)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        didomi.addEventListener(rgpdEventListener)
        // The factory is configured before the observer is attached, so a ShowAd action can never
        // reach loadInterstitial on an unconfigured factory.
        adInterstitialFactory.setTimeOutGlobal(2)
        adInterstitialFactory.setInterstitialListener(adInterstitialListener)
        adInterstitialFactory.setPlacementId("/" + AdsUtils.getAdsId(this) + "/interstitial")
        // LiveData observation is bound to this activity's lifecycle, so actions are only
        // delivered while it is at least started.
        splashViewModel.viewAction.observe(this, { viewAction ->
            onObserveAction(viewAction)
        })
        // ViewModelProvider returns the same view model after a configuration change, so
        // initialising again would rerun exec() and the screen tracking.
        if (savedInstanceState == null) {
            splashViewModel.initDeeplinkUri(deeplinkUri)
            splashViewModel.initShouldShowAdInterstitial(shouldShowAdInterstitial)
            splashViewModel.getEmbedBlacklist()
            splashViewModel.exec()
            splashViewModel.trackSplashscreenViewScreen()
        } else {
            exitWithAnimation = savedInstanceState.getBoolean(STATE_INSTANCE_EXIT_WITH_ANIMATION)
        }
    }

    /**
     * Undoes the registrations made in onCreate so the Didomi singleton and the ad factory drop
     * their references to this activity.
     */
    override fun onDestroy() {
        didomi.removeEventListener(rgpdEventListener)
        adInterstitialFactory.releaseMemory()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (exitWithAnimation) {
            closeWithAnimation()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_INSTANCE_EXIT_WITH_ANIMATION, exitWithAnimation)
    }

    /**
     * Runs on every return to the foreground, so consent state is refreshed even if it changed
     * while the app was hidden.
     */
    override fun onStart() {
        super.onStart()
        binding.splashContentView.showLoading()
        splashViewModel.updateConsents()
        adManager.onActivityStarted(adForegroundListener)
    }

    override fun onStop() {
        adManager.onActivityStopped(this, adForegroundListener)
        super.onStop()
    }

    /**
     * Actions not matched here are ignored. When the ad SDK is not initialised, adFinish() is
     * called at once so the flow does not wait for a callback that will never come.
     */
    private fun onObserveAction(action: SplashViewModel.ViewAction) {
        if (action == ViewAction.ShowAd) {
            logAd("ViewAction.ShowAd adInterstitialFactory. adInterstitialFactory.isBusy=" + adInterstitialFactory.isBusy)
            if (SolteBexFactory.isInitialized()) {
                adInterstitialFactory.loadInterstitial()
            } else {
                splashViewModel.adFinish()
            }
        } else if (action == ViewAction.HideAd) {
            logAd("ViewAction.HideAd")
            adInterstitialFactory.releaseMemory()
        } else if (action == ViewAction.ShowRGPD) {
            didomi.setupUI(this)
        } else if (action == ViewAction.ShowOnboarding) {
            closeAndLaunchOnBoarding()
        } else if (action == ViewAction.ShowMigration) {
            closeAndMigrationRFActivity()
        } else if (action == ViewAction.Exit) {
            closeWithAnimation()
        }
    }

    private fun closeAndLaunchOnBoarding() {
        // Starting an activity from a destroyed one would fail, so a late call becomes a no-op.
        if (isDestroyed) {
            return
        }
        startActivity(OnboardingAlarmActivity.Companion.intent(this, startIntent, deeplinkUri))
        // Passing 0, 0 disables the transition animation between the two screens.
        overridePendingTransition(0, 0)
        finish()
    }

    private fun closeAndMigrationRFActivity() {
        startActivity(Intent(this, MigrationRFActivity::class.java))
        finish()
    }

    private fun closeAndLaunchMainActivity(deeplinkUri: Uri?) {
        if (isDestroyed) {
            return
        }
        val mainActivity = Intent(this, MainActivity::class.java)
        // The key is public so MainActivity can read the forwarded start intent. The deeplink
        // becomes the intent data only when one was given.
        mainActivity.putExtra(EXTRA_KEY_DEEPLINK_START_INTENT, startIntent)
        if (deeplinkUri != null) {
            mainActivity.data = deeplinkUri
        }
        startActivity(mainActivity)
        overridePendingTransition(0, 0)
        finish()
    }

    private fun closeWithAnimation() {
        // Set before the animation starts, so if the state is saved mid-animation, onResume
        // restarts it.
        exitWithAnimation = true
        binding.splashContentView.startEndAnimation(SplashAnimationEndListener(this))
    }

    /**
     * Holds only a weak reference, so a pending animation callback does not keep a finished
     * activity in memory; if the activity is gone, onFinish does nothing.
     */
    private class SplashAnimationEndListener(activity: SplashActivity) : SplashContentView.AnimationEndListener {
        private val refActivity: WeakReference<SplashActivity> = WeakReference(activity)
        override fun onFinish() {
            val activity = refActivity.get()
            if (activity != null) {
                activity.closeAndLaunchMainActivity(refActivity.get()?.deeplinkUri)
            }
        }
    }

    companion object {
        @JvmField
        val LOG_TAG = SplashActivity::class.java.simpleName
        private const val EXTRA_KEY_DEEPLINK_URI = "SplashActivity.deeplink.uri"
        const val EXTRA_KEY_DEEPLINK_START_INTENT = "SplashActivity.deeplink.startintent"
        private const val EXTRA_KEY_MAIN_ACTIVITY_IS_RUNNING = "SplashActivity.activity.is.running"
        private const val EXTRA_KEY_SHOULD_SHOW_AD_INTERSTITIAL = "SplashActivity.should.show.ad.interstitial"
        const val STATE_INSTANCE_EXIT_WITH_ANIMATION = "STATE_INSTANCE_FINISH_WITH_ANIMATION"
        private const val DEFAULT_ADS_ACTIVATION_VALUE = true
        private const val AD_TIMEOUT = 2000L
        private const val SOLTEBEX_TAG = "debugad_intersticial"

        /**
         * Builds the only launch intent that sets every extra this activity reads; a null
         * startIntent or deeplinkUri is stored as a null extra.
         */
        @JvmStatic
        fun intent(
            context: Context, activityIsRunning: Boolean,
            shouldShowAdInterstitial: Boolean, startIntent: Intent?, deeplinkUri: Uri?
        ): Intent {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra(EXTRA_KEY_MAIN_ACTIVITY_IS_RUNNING, activityIsRunning)
            intent.putExtra(EXTRA_KEY_SHOULD_SHOW_AD_INTERSTITIAL, shouldShowAdInterstitial)
            intent.putExtra(EXTRA_KEY_DEEPLINK_START_INTENT, startIntent)
            intent.putExtra(EXTRA_KEY_DEEPLINK_URI, deeplinkUri)
            return intent
        }
    }
}
