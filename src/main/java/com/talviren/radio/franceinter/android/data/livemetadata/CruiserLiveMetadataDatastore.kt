/*
 * Fetches the live metadata for one fixed station and rule set from the Cruiser live API. A null
 * response and a CruiserException both end up as a DataException after a warning is logged, so
 * callers only need to handle DataException.
 */
package com.talviren.radio.franceinter.android.data.livemetadata

import android.util.Log
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.live_api.model.Rules
import com.talviren.radio.franceinter.android.data.access.webservice.LiveCruiser
import com.talviren.radio.franceinter.android.data.exception.DataException
import javax.inject.Inject

/**
 * Cruiser implementation of [LiveMetadataDatastore]
 */
class CruiserLiveMetadataDatastore @Inject constructor(
    private val cruiserLive: LiveCruiser
) : LiveMetadataDatastore {

    /**
     * @inheritDoc
     */
    @Throws(DataException::class)
    override fun getLiveMetadata(): CruiserLiveResponse {
        return try {
            cruiserLive.api.getLiveMetadata(
                "1",
                Rules.FRANCE_INTER
            )
                ?: run {
                    // A null body is treated as a failure instead of being returned, which keeps
                    // the non-null return type true.
                    Log.w(
                        LOG_TAG,
                        "Error null Live metadata by station from cruiser."
                    )
                    throw DataException()
                }
        } catch (exception: CruiserException) {
            Log.w(
                LOG_TAG,
                "Error when getting Live metadata by station from cruiser.",
                exception
            )
            // The Cruiser error is kept as the cause, so the original failure stays reachable.
            throw DataException(cause = exception)
        }
    }

    companion object {
        private val LOG_TAG = CruiserLiveMetadataDatastore::class.java.simpleName
    }
}
