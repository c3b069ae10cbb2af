/*
 * Serves live metadata from JSON files bundled in the app assets instead of the network. Helper
 * reads a file as text, and Gson turns that text into a CruiserLiveResponse.
 */
package com.talviren.radio.franceinter.android.data.livemetadata

import android.content.Context
import com.google.gson.Gson
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.mock.Helper
import javax.inject.Inject

/**
 * Mock implementation of [LiveMetadataDatastore]
 */
class MockLiveMetadataDatastore @Inject constructor(
    val context: Context,
    val gson: Gson,
    val helper: Helper
) :
    LiveMetadataDatastore {

    /**
     * @inheritDoc
     */
    @Throws(DataException::class)
    override fun getLiveMetadata(): CruiserLiveResponse {
        // The interface method always reads the default mock file, while the overload lets a
        // caller choose another file, such as the on-air one.
        return getLiveMetadata(MOCK_LIVE_METADATA_JSON_PATH)
    }

    @Throws(DataException::class)
    fun getLiveMetadata(path: String): CruiserLiveResponse {
        return try {
            helper.loadJSONFromResources(path, context).let {
                gson.fromJson(it, CruiserLiveResponse::class.java)
            }
        } catch (exception: CruiserException) {
            throw DataException(cause = exception)
        }
    }

    companion object {
        /**
         * These paths are relative to the assets folder, because Helper opens them through the
         * AssetManager.
         */
        const val MOCK_LIVE_METADATA_JSON_PATH = "mock/live_metadata.json"
        const val MOCK_LIVE_METADATA_ON_AIR_JSON_PATH = "mock/live_metadata_on_air.json"
    }
}
