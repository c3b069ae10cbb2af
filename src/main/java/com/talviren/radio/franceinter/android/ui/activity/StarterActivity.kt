/*
 * Shows no screen of its own: it passes the launch intent to the start-context use case and waits
 * on the event bus for a success or failure event. Both handlers run on the main thread and take
 * the same launch path, so the splash screen opens in either case, with default values after a
 * failure.
 */
package com.talviren.radio.franceinter.android.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextFailedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.event.GetAppStartContextSucceedEvent
import com.talviren.radio.franceinter.android.domain.appcontext.usecase.GetAppStartContextUseCase
import com.talviren.radio.franceinter.android.screen.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class StarterActivity : Hilt_StarterActivity() {
    companion object {
        private const val LOG_TAG = "StarterActivity"
    }

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var getAppStartContextUseCase: GetAppStartContextUseCase

    private fun launchSplash(
        isMainActivityRunning: Boolean,
        isAdInterstitielEnable: Boolean,
        startIntent: Intent?,
        deeplinkUri: Uri?
    ) {
        startActivity(
            SplashActivity.intent(
                this,
                isMainActivityRunning,
                isAdInterstitielEnable,
                startIntent,
                deeplinkUri
            )
        )
        // Finishing removes this activity from the back stack, so pressing back on the splash
        // screen does not return here.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before exec, so a result event posted while exec is still running
        // reaches this activity.
        eventBus.register(this)
        getAppStartContextUseCase.exec(intent)
    }

    override fun onDestroy() {
        // Unregistering stops events from reaching a destroyed activity and drops the bus's
        // reference to it.
        eventBus.unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetAppStartContextSucceedEvent) {
        Log.v(LOG_TAG, "onEvent: GetAppStartContextSucceedEvent - isAdInterstitielEnable: ${event.isAdInterstitielEnable}")
        launchSplash(event.isMainActivityRunning, event.isAdInterstitielEnable, event.startIntent, event.deeplinkUri)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: GetAppStartContextFailedEvent) {
        Log.w(LOG_TAG, "onEvent: GetAppStartContextFailedEvent, start Splash anyway.", event.domainException)
        // With these defaults the main activity counts as not running, with no interstitial, no
        // start intent and no deeplink.
        launchSplash(false, false, null, null)
    }
}
