package com.talviren.radio.franceinter.android.data.access.webservice

import android.content.Context
import android.util.Log
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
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

/**
 * Base for the Cruiser API clients: it owns the shared HTTP cache setup, the host-replacing
 * interceptor and the server clock updates taken from response dates.
 */
open class BaseCruiser(
    eventBus: EventBus,
    private val serverClockDatastore: ServerClockDatastore
) {
    /**
     * Registering in the constructor means every instance, subclasses included, receives
     * UpdateClockEvent from the given bus for as long as that bus holds it.
     */
    init {
        // Register for clock update events
        eventBus.register(this)
    }

    /**
     * Définit le cache des requêtes
     * @param context
     * @return le cache de requêtes OkHttp
     */
    fun getHttpCache(context: Context) = try {
                // The cache lives in a hidden ".cruiser" folder under the app cache directory, so
                // the system may clear it when storage runs low.
                val cacheDirectory = File(context.cacheDir, ".cruiser")
                Cache(
                    cacheDirectory,
                    CACHE_MAX_SIZE_BYTES
                )
            } catch (e: IOException) {
                // A cache that cannot be created is not fatal: the warning is logged and the
                // client runs uncached.
                Log.w(
                    LOG_TAG,
                    "getHttpCache: ",
                    e
                )
                null
            }

    /**
     * Retourne le Level de logs OkHttp, toujours NONE.
     * @return current HttpLoggingInterceptor.Level
     */
    val logLevel: HttpLoggingInterceptor.Level
        get() = HttpLoggingInterceptor.Level.NONE

    /**
     * Intercepteur pour remplacer l'hote utilisé par les requêtes
     */
    val hostInterceptor = HostInterceptor()

    /**
     * Événement de mise à jour de l'heure du serveur renseignée par l'en-tête HTTP [HEADER_DATE]
     */
    inner class UpdateClockEvent(val localTimeMillis: Long, val serverTimeMillis: Long)

    /**
     * ASYNC delivery keeps the datastore write off both the posting network thread and the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: UpdateClockEvent) {
        // Update the server time in DataStore
        serverClockDatastore.setServerClock(
            lastTimeUpdateMillis = event.localTimeMillis,
            serverClockMillis = event.serverTimeMillis
        )
    }

    /**
     * Intercepteur transmettant la date reçue dans les en-têtes pour mettre à jour l'heure du serveur
     */
    inner class DateHeaderInterceptor(private val eventBus: EventBus) : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // The request is sent first, because the Date header only exists on the returned
            // response.
            val response = chain.proceed(chain.request())
            val date = response.header(HEADER_DATE)
            if (date != null) {
                try {
                    // Locale.US is required because HTTP dates use English day and month names,
                    // e.g. "Tue, 3 Jun 2025 10:15:00 GMT"; a device locale such as French would
                    // fail to parse them.
                    val serverDate = SimpleDateFormat(FORMAT_HEADER_DATE, Locale.US)
                        .parse(date)

                    // The local time is read right after the response arrives, so the pair gives
                    // the offset between device and server clocks.
                    val event = UpdateClockEvent(
                        localTimeMillis = System.currentTimeMillis(),
                        serverTimeMillis = serverDate.time
                    )
                    eventBus.post(event)
                } catch (e: ParseException) {
                    // A malformed date only skips the clock update; the response is still returned
                    // unchanged.
                    Log.w(LOG_TAG, "Date header parsing failed", e)
                }
            }
            return response
        }

    }

    /**
     * Intercepteur permettant de changer l'hôte de base de l'url utilisé dans les
     * requêtes, par exemple pour utiliser l'alternative
     */
    inner class HostInterceptor : Interceptor {

        /**
         * While null, requests keep the host from their base URL; once set, every later request is
         * sent to this host instead, with scheme, path and query left as they were.
         */
        var host: String? = null

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request =
                if (host == null) {
                    chain.request()
                } else {
                    val url = chain.request().url.newBuilder()
                        .host(host!!).build()
                    chain.request().newBuilder().url(url).build()
                }
            return chain.proceed(request)
        }

    }

    companion object {

        /**
         * 20 × 1024 × 1024 = 20 971 520 bytes.
         */
        private const val CACHE_MAX_SIZE_BYTES = 20L * 1024 * 1024 // 20MB in bytes

        /**
         * en-tête pour la date de la réponse
         */
        private const val HEADER_DATE = "date"

        /**
         * Parses RFC 1123 dates; a single "d" also accepts one-digit days.
         */
        private const val FORMAT_HEADER_DATE = "EEE, d MMM yyyy HH:mm:ss z"

        private val LOG_TAG = BaseCruiser::class.java.simpleName

    }

}
