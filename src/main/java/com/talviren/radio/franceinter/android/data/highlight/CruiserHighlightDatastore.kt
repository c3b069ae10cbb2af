/*
 * Fetches a single highlight from the public cruiser API, along with its elements and their
 * diffusions, shows, manifestations and articles. Cruiser failures are turned into the app's
 * DataException, so callers handle one data-layer error type.
 */
package com.talviren.radio.franceinter.android.data.highlight

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.publicapi.model.Highlight
import com.talviren.android.cruiserapi.publicapi.model.request.ReqInclude
import com.talviren.radio.franceinter.android.data.access.webservice.PublicCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

/**
 * Highlight datastore which leverages the cruiser public API.
 */
class CruiserHighlightDatastore @Inject constructor(private val publicCruiser: PublicCruiser) : HighlightDatastore {

    /**
     * Get a highlight from an [highlightId].
     */
    override fun getHighlight(highlightId: String): Highlight {
        return try {
            // Each ReqInclude value names a related resource requested alongside the highlight in
            // the same call.
            publicCruiser.api
                .getHighlight(
                    highlightId,
                    ReqInclude.HIGHLIGHT_ELEMENT,
                    ReqInclude.HIGHLIGHT_ELEMENT_DIFFUSION,
                    ReqInclude.HIGHLIGHT_ELEMENT_DIFFUSION_SHOW,
                    ReqInclude.HIGHLIGHT_ELEMENT_SHOW,
                    ReqInclude.HIGHLIGHT_ELEMENT_DIFFUSION_MANIFESTATION,
                    ReqInclude.HIGHLIGHT_ELEMENT_ARTICLE,
                )
        } catch (cruiserException: CruiserException) {
            // Only CruiserException is caught here; it is logged as a warning and rethrown
            // wrapped, with the original kept as cause. Any other exception propagates unchanged.
            Log.w(LOG_TAG, "Error when getting highlight from cruiser.", cruiserException)
            throw DataException(cause = cruiserException)
        }
    }

    companion object {
        private const val LOG_TAG = "CruiserHighlightData"
    }
}
