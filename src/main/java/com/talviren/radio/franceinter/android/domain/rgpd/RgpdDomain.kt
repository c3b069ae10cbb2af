/*
 * Applies the user's consent choices to the advertising and analytics SDKs in response to events
 * on the shared EventBus. Registering in init means that creating the object is enough for it to
 * start receiving events. Each subscriber is ASYNC, so the bus runs it on a background thread and
 * posting never waits for the SDK calls. A full sync rereads both stored statuses from the
 * repository, while toggle events apply one boolean directly. A check request is answered by
 * posting a new event rather than by returning a value.
 */
package com.talviren.radio.franceinter.android.domain.rgpd

import com.adjust.sdk.Adjust
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanrovo.cmp.consent.ConsentManager
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdCallEvent
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdCheckCallEvent
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdCheckEvent
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdToggleAdsEvent
import com.talviren.radio.franceinter.android.domain.rgpd.event.RgpdToggleTrackerEvent
import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RgpdDomain(
    private val rgpdRepository : RgpdRepository,
    private val consentManager : ConsentManager,
    private val firebaseAnalytics : FirebaseAnalytics,
    private val eventBus: EventBus
) {

    init {
        eventBus.register(this)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: RgpdCallEvent) {
        // Only ACCEPTED enables a feature; any other stored status, including an unanswered one,
        // turns it off.
        handleAds(rgpdRepository.getSdkTypeStatus(SdkType.ADVERTISING) == RfRgpdStatus.ACCEPTED)
        handleTracking(rgpdRepository.getSdkTypeStatus(SdkType.TRACKING) == RfRgpdStatus.ACCEPTED)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: RgpdToggleTrackerEvent) {
        handleTracking(event.enable)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: RgpdToggleAdsEvent) {
        handleAds(event.enable)

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: RgpdCheckCallEvent) {
        // Callers get the answer only by subscribing to RgpdCheckEvent.
        eventBus.post(RgpdCheckEvent(rgpdRepository.shouldShowRgpd()))
    }


    private fun handleTracking(enableTracking: Boolean) {
        Adjust.setEnabled(enableTracking)
        firebaseAnalytics.setAnalyticsCollectionEnabled(enableTracking)
    }

    /**
     * The consent tool is all-or-nothing here: one flag accepts or refuses every purpose together.
     */
    private fun handleAds(enableAds: Boolean) {
        FacebookSdk.setAutoLogAppEventsEnabled(enableAds)

        if (enableAds) {
            consentManager.acceptAllConsentTool()
        } else {
            consentManager.refuseAllConsentTool()
        }
    }

}
