/*
 * Builds a CruiserApi client with the same wiring as the live client. The base class supplies the
 * log level, a cache that is null when its creation threw, and a host interceptor that can point
 * every call at another host. A date interceptor posts parsed server times over the event bus into
 * the server clock datastore.
 */
package com.talviren.radio.franceinter.android.data.access.webservice

import android.content.Context
import com.talviren.android.cruiserapi.publicapi.CruiserApi
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.di.ExternalApiBaseUrl
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PublicCruiser @Inject constructor(
    context: Context,
    eventBus: EventBus,
    @ExternalApiBaseUrl baseUrl: String,
    serverClockDatastore: ServerClockDatastore
) : BaseCruiser(
    eventBus,
    serverClockDatastore
) {

    /**
     * API object designed to consume Cruiser API.
     */
    val api: CruiserApi = CruiserApi.Builder()
        .setToken(CRUISER_API_TOKEN)
        .setBaseUrl(baseUrl)
        .setUserAgentAppName(context.getString(R.string.app_name))
        .setUserAgentAppVersionName("7.39.1")
        .setUserAgentAppVersionCode(233)
        .setLogLevel(logLevel)
        .setCache(cache = getHttpCache(context))
        .addInterceptor(hostInterceptor)
        // register date interceptor as a network interceptor to receive server TimeStamps events
        .addNetworkInterceptor(DateHeaderInterceptor(eventBus))
        .build()

    companion object {
        // Handed to the builder's setToken; changing it affects every call made through api.
        private val CRUISER_API_TOKEN: String = "YOUR_CRUISER_API_TOKEN"
    }
}
