/*
 * Connects the Didomi consent SDK to the analytics SDKs. shouldShowRgpd reports once whether
 * consent must be collected. updateConsents reads consent per vendor and turns Firebase Analytics,
 * Facebook app-event logging and Adjust on or off to match. getConsentString reads the stored
 * consent string from shared preferences. Until Didomi is ready, updateConsents disables all
 * three.
 */
package com.talviren.radio.franceinter.android.data.rgpd

import com.adjust.sdk.Adjust
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.talviren.radio.franceinter.android.data.access.local.DefaultSharedPreferencesManager
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository
import com.talviren.radio.franceinter.android.ui.utils.extension.safeOffer
import io.didomi.sdk.Didomi
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Implementation of [RgpdRepository]
 */
class RgpdRepositoryImpl @Inject constructor(
    private val sharedPreferencesManager: DefaultSharedPreferencesManager,
    private val didomi: Didomi,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val crashlyticsTracker: CrashlyticsTracker? = null
) : RgpdRepository {

    override fun getConsentString(): String? {
        return sharedPreferencesManager.getString(SHARED_KEY_CONSENTSTRING, null)
    }

    /**
     * Emits a single value and then closes: Didomi's answer when the SDK becomes ready, or false
     * on an error. awaitClose keeps the callbackFlow open until one of the callbacks calls close,
     * as callbackFlow requires.
     */
    override fun shouldShowRgpd(): Flow<Boolean> {
        return callbackFlow {
            didomi.onReady {
                safeOffer(didomi.shouldConsentBeCollected())
                close()
            }
            didomi.onError {
                safeOffer(false)
                close()
            }
            awaitClose { }
        }
    }

    override fun updateConsents() {
        val analyticsStatus = contentStatus(VENDOR_ID_FIREBASE_ANALYTICS)
        firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsStatus)

        val facebookStatus = contentStatus(VENDOR_ID_FACEBOOK_AUDIENCE)
        // The SDK is fully initialized only when consent is granted, but auto-logging is set
        // either way, so a withdrawn consent turns it off.
        if (facebookStatus) {
            FacebookSdk.fullyInitialize()
        }
        FacebookSdk.setAutoLogAppEventsEnabled(facebookStatus)

        val adjustStatus = contentStatus(VENDOR_ID_ADJUST)
        Adjust.setEnabled(adjustStatus)
    }

    /**
     * Returns true only when Didomi is ready and reports consent as true. A null answer, an SDK
     * that is not ready, or a NullPointerException all give false, and the exception is logged as
     * non-fatal when a tracker was injected.
     */
    private fun contentStatus(vendorId: String): Boolean {
        var status = false
        try {
            if (didomi.isReady) {
                status = didomi.getUserConsentStatusForVendorAndRequiredPurposes(
                    vendorId
                ) == true
            }
        } catch (exception: NullPointerException) {
            crashlyticsTracker?.logNonFatalException(exception)
        }
        return status
    }

    companion object {
        /**
         * Preference key under which the consent string is read by getConsentString.
         */
        const val SHARED_KEY_CONSENTSTRING = "IABTCF_TCString"

        /**
         * Vendor identifiers passed to contentStatus, one for each SDK switched in updateConsents.
         */
        const val VENDOR_ID_FIREBASE_ANALYTICS = "c:firebasea-nWxqpUYa"
        const val VENDOR_ID_FACEBOOK_AUDIENCE = "c:facebooka-EbWHAcNm"
        const val VENDOR_ID_ADJUST = "813"
    }
}
