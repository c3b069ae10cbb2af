/*
 * Fetches the home block layout with a synchronous OkHttp GET and parses the body with Gson into
 * DynamicBlocks. Every failure, whether a non-2xx status, an I/O error or malformed JSON, comes
 * out as a DataException, so callers handle one type.
 */
package com.talviren.radio.franceinter.android.data.dynamicblock

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talviren.radio.franceinter.android.data.dynamicblock.model.DynamicBlocks
import com.talviren.radio.franceinter.android.data.exception.DataException
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the home screen's block layout, a JSON document ({"homeBlocks": [...]}) served beside the
 * web API.
 */
class CruiserDynamicBlockDatastore(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
) : DynamicBlockDatastore {

    companion object {
        private const val DYNAMIC_BLOCKS_URL = "https://api.broadcaster.example/v1/app/homeblocks"
    }

    @Throws(DataException::class)
    override fun getDynamicBlocks(): DynamicBlocks? {
        val request = Request.Builder().url(DYNAMIC_BLOCKS_URL).build()
        try {
            okHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw DataException("Request response error code: ${response.code}")
                }
                // Gson returns null for an empty body, and that null is returned as the result.
                return gson.fromJson(response.body?.charStream(), DynamicBlocks::class.java)
            }
        } catch (e: IOException) {
            // The DataException thrown for a bad status is not an IOException, so it passes these
            // catches unchanged.
            throw DataException(cause = e)
        } catch (e: JsonParseException) {
            throw DataException(cause = e)
        }
    }
}
