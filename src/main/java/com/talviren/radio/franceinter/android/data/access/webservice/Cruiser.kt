/*
 * Wraps the web API client with a 20 MiB disk cache, a host-rewriting interceptor and a network
 * interceptor that reads each response's Date header. The object registers itself on the event bus
 * and also handles its own events. An UpdateBaseHostEvent changes the host that later requests go
 * to. The Date interceptor posts an UpdateClockEvent, which comes back to this object and is
 * stored in serverClockDatastore as a server/local time pair.
 */
package com.talviren.radio.franceinter.android.data.access.webservice

import android.content.Context
import android.util.Log
import com.talviren.android.cruiserapi.ws.CruiserApi
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.setting.event.UpdateBaseHostEvent
import com.readystatesoftware.chuck.ChuckInterceptor
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Cruiser(context: Context, eventBus: EventBus, private val serverClockDatastore: ServerClockDatastore) {

    companion object {
        /**
         * 1024 * 1024 * 20 = 20,971,520 bytes.
         */
        private const val CACHE_MAX_SIZE_BYTES = 1024L * 1024 * 20
        private const val HEADER_DATE = "date"
        /**
         * Matches dates such as "Tue, 3 Jun 2008 11:05:30 GMT". Locale.ROOT keeps the English day
         * and month names parseable whatever the device locale is.
         */
        private const val FORMAT_HEADER_DATE = "EEE, d MMM yyyy HH:mm:ss z"
        private val LOG_TAG = Cruiser::class.java.simpleName
    }

    /**
     * Must be initialised before api, because the builder below adds it and property initialisers
     * run in declaration order.
     */
    private val hostInterceptor = HostInterceptor()

    val api: CruiserApi = CruiserApi.Builder()
            .setToken("YOUR_API_TOKEN")
            .setBaseUrl("https://api.service.example/v1/")
            .setUserAgentAppName(context.getString(R.string.app_name))
            .setUserAgentAppVersionName("5.11.5")
            .setUserAgentAppVersionCode(111)
            .setLogLevel(logLevel)
            .setCache(getHttpCache(context))
            .addInterceptor(hostInterceptor)
            .addNetworkInterceptor(DateHeaderInterceptor(eventBus))
            .addInterceptor(ChuckInterceptor(context).showNotification(false))
            .build()

    /**
     * A getter with no backing field, so reading it while api is built above does not see an
     * uninitialised value.
     */
    private val logLevel: HttpLoggingInterceptor.Level
        get() = HttpLoggingInterceptor.Level.NONE

    init {
        eventBus.register(this)
    }

    /**
     * Returns null, after logging a warning, if the cache cannot be created.
     */
    private fun getHttpCache(context: Context): Cache? {
        var cache: Cache? = null
        try {
            val cacheDirectory = File(context.cacheDir, ".cruiser")
            cache = Cache(cacheDirectory, CACHE_MAX_SIZE_BYTES)
        } catch (e: Exception) {
            Log.w(LOG_TAG, "getHttpCache: ", e)
        }
        return cache
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun OnEvent(event: UpdateBaseHostEvent) {
        // While host is null, requests go out unchanged. Once set, every later request has only
        // its host replaced.
        hostInterceptor.host = event.host
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun OnEvent(event: UpdateClockEvent) {
        serverClockDatastore.setServerClock(event.serverTimeMillis, event.localTimeMillis)
    }

    /**
     * The constructor takes local time first, but the handler passes server time first to
     * setServerClock.
     */
    inner class UpdateClockEvent(val localTimeMillis: Long, val serverTimeMillis: Long)

    private inner class HostInterceptor : Interceptor {
        var host: String? = null

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var response: Response
            if (host == null) {
                response = chain.proceed(chain.request());
            } else {
                val newUrl = chain.request().url.newBuilder().host(host!!).build()
                val newRequest = chain.request().newBuilder().url(newUrl).build()
                response = chain.proceed(newRequest)
            }
            return response
        }
    }

    /**
     * Added as a network interceptor, so it runs for network responses and not for responses
     * served from the cache.
     */
    private inner class DateHeaderInterceptor(private val eventBus: EventBus) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Local time is read only after the response has returned.
            val response = chain.proceed(chain.request())
            val dateHeader = response.header(HEADER_DATE)
            if (dateHeader != null) {
                try {
                    // A new formatter is made for each response, because SimpleDateFormat is not
                    // thread-safe.
                    val date = SimpleDateFormat(FORMAT_HEADER_DATE, Locale.ROOT).parse(dateHeader)
                    // Server time taken from the response's Date header
                    eventBus.post(UpdateClockEvent(System.currentTimeMillis(), date.time))
                } catch (e: ParseException) {
                    // On a parse failure the clock is not updated and the response is still
                    // returned.
                    Log.w(LOG_TAG, "Date header parsing failed", e)
                }

            }
            return response
        }
    }
}
