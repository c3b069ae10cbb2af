/*
 * Wraps the restrict-content repository. One method passes the redirection URL lookup straight
 * through. The other refreshes the cache of restricted shows and reports each show flagged
 * replacedByDefaultValues to Crashlytics as a non-fatal, logging it as well. It also catches a
 * DomainException from the refresh and reports it, unless the error is a missing network.
 */
package com.talviren.radio.franceinter.android.domain.restrictcontent

import android.util.Log
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import java.net.UnknownHostException
import javax.inject.Inject

class RestrictContentUseCase @Inject constructor(
    private val restrictContentRepository: RestrictContentRepository,
    private val crashlyticsTracker: CrashlyticsTracker,
) {

    companion object {
        const val LOG_TAG = "LimitContentUseCase"
    }

    /**
     * Returns the redirection url for the given diffusion and screen
     */
    fun getRfRedirectionUrl(diffusionId: String, screenName: String): String {
        return restrictContentRepository.getRfRedirectionUrl(diffusionId, screenName)
    }

    /**
     * Refreshes the cache of specific restricted shows and reports those with an invalid description
     */
    fun refreshRestrictedSpecificShowsCache() {
        try {
            // A null result from the refresh skips all reporting.
            restrictContentRepository.refreshRestrictedSpecificShowsCache()?.run {
                filter { it.replacedByDefaultValues }
                    .forEach {
                        val exceptionMessage = "Invalid description field for show ${it.showId}. Correct it in the Back office. Check on https://api.broadcaster.example/v1/highlights/e9ab67d3-7557-4347-8351-3cec51c0d1b4?include=highlightElements&include=highlightElements.diffusion&include=highlightElements.diffusion.show&include=highlightElements.show&include=highlightElements.diffusion.manifestations&include=highlightElements.article"
                        Log.e(LOG_TAG, exceptionMessage)
                        crashlyticsTracker.logNonFatalException(
                            DomainException(message = exceptionMessage),
                        )
                    }
            }
        } catch (exception: DomainException) {
            // ignore case no network
            val cause = exception.cause?.cause?.cause
            if (cause !is UnknownHostException) {
                crashlyticsTracker.logNonFatalException(exception)
            }
        }
    }
}
