/*
 * Does the I/O behind CommunicationDataRepository. sendMessage serialises a CommunicationData with
 * Gson and posts it synchronously with OkHttp. The user data pair reads and writes one JSON string
 * through SharedPreferencesManager. sendMessage blocks the calling thread until the answer comes,
 * so it has to run off the main thread.
 */
package com.talviren.radio.franceinter.android.data.communication

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.talviren.radio.franceinter.android.data.access.local.SharedPreferencesManager
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationData
import com.talviren.radio.franceinter.android.data.communication.model.CommunicationLocalUserData
import com.talviren.radio.franceinter.android.data.exception.DataException
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the communication form's messages to the web service and keeps the sender's data in the
 * preferences.
 */
class CommunicationDatastore @Inject constructor(
    private val gson: Gson,
    private val okHttpClient: OkHttpClient,
    private val sharedPreferencesManager: SharedPreferencesManager,
) {

    companion object {
        private const val MESSAGES_URL = "https://api.broadcaster.example/v1/messages"
        /**
         * Preference key of the sender data; its value is the Gson JSON of a
         * CommunicationLocalUserData.
         */
        private const val KEY_COMMUNICATION_LOCAL_USER_DATA = "COMMUNICATION_LOCAL_USER_DATA"
        /**
         * Content type of the posted body; toRequestBody encodes the string with its UTF-8
         * charset.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * Posts the message as JSON and returns the HTTP code of the answer.
     */
    @Throws(DataException::class)
    fun sendMessage(communicationData: CommunicationData): Int {
        // Gson writes the data class as a JSON object keyed by its property names, program through
        // broadcast.
        val request = Request.Builder()
            .url(MESSAGES_URL)
            .post(gson.toJson(communicationData).toRequestBody(JSON))
            .build()
        try {
            // execute blocks until the answer arrives. use closes the response even though only
            // its code is read, which releases the connection.
            okHttpClient.newCall(request).execute().use { response -> return response.code }
        } catch (e: IOException) {
            // IOException covers no network, timeouts and cancelled calls; wrapping it gives
            // callers a single exception type.
            throw DataException(cause = e)
        }
    }

    /**
     * An empty stored string counts as nothing stored and gives null without parsing.
     */
    fun getCommunicationLocalUserData(): CommunicationLocalUserData? =
        sharedPreferencesManager.getString(KEY_COMMUNICATION_LOCAL_USER_DATA)
            .takeIf { it.isNotEmpty() }
            ?.let {
                // Malformed JSON gives null instead of an exception, so a corrupt entry reads as
                // no stored data.
                try {
                    gson.fromJson(it, CommunicationLocalUserData::class.java)
                } catch (e: JsonSyntaxException) {
                    null
                }
            }

    /**
     * Null forgets the stored data.
     */
    fun setCommunicationLocalUserData(communicationLocalUserData: CommunicationLocalUserData?) {
        // The whole object is serialised again on each call, replacing the previous JSON under the
        // one key.
        sharedPreferencesManager.storeString(
            KEY_COMMUNICATION_LOCAL_USER_DATA,
            communicationLocalUserData?.let { gson.toJson(it) }
        )
    }
}
