package com.talviren.live_api

import com.talviren.android.cruiserapi.common.exception.CruiserDataException
import com.talviren.android.cruiserapi.common.exception.CruiserException
import com.talviren.android.cruiserapi.common.exception.CruiserNetworkException
import com.talviren.android.cruiserapi.common.utils.CruiserUtils
import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.live_api.model.Rules

import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.zip.Inflater

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.ResponseBody.Companion.asResponseBody

import okhttp3.logging.HttpLoggingInterceptor

import okio.GzipSource
import okio.InflaterSource
import okio.buffer

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Cruiser Live Api Client.
 *
 * It is use to request information about a metadata.
 */
@Suppress("ThrowsCount")
class CruiserLiveApi private constructor() {

    /**
     * Check the http response code. An exception is thrown if code <>[200; 300[
     *
     * @param response the [Response]. This method does nothing if equal to null.
     * @throws CruiserDataException if response http code not in [200; 300[
     */
    @Throws(CruiserException::class)
    private fun checkResponse(response: Response<*>?) {
        // A null response is ignored here, so a null from execute() flows on to the caller rather
        // than raising.
        response ?: return

        // Integer division maps every code from 200 to 299 to 2; any other code, including 3xx, is
        // treated as an error.
        if (response.code() / 100 != 2) {
            throw CruiserDataException("Request response error code: ${response.code()}")
        }
    }

    /**
     * Fetch the metadata associated to a station id and rule.
     *
     * @param stationId the station id.
     * @param rule the rule.
     * @return the [CruiserLiveResponse] object.
     * @throws CruiserDataException if response http code not in [200; 300[
     * @throws CruiserNetworkException if any network error occurs
     */
    @Throws(CruiserException::class)
    fun getLiveMetadata(stationId: String, rule: Rules): CruiserLiveResponse? {
        return getLiveMetadata(stationId, rule.id)
    }

    /**
     * Fetch the metadata associated to a station id and rule id.
     *
     * @param stationId the station id.
     * @param rule the rule ID.
     * @return the [CruiserLiveResponse] object.
     * @throws CruiserDataException if response http code not in [200; 300[
     * @throws CruiserNetworkException if any network error occurs
     */
    @Throws(CruiserException::class)
    fun getLiveMetadata(stationId: String, rule: String): CruiserLiveResponse? {
        // Only IOException is wrapped as a network error; the CruiserDataException from
        // checkResponse passes through unchanged.
        return try {
            service.getLiveMetadata(stationId, rule)
                .execute()
                .also { checkResponse(it) }
                .body()
        } catch (e: IOException) {
            throw CruiserNetworkException("getLiveMetadata failed. StationId=$stationId", e)
        }
    }

    /**
     * Cruiser Live Api Client builder.
     *
     * It is use to configure and build the [CruiserLiveApi] client.
     */
    class Builder {

        /**
         * Define the base url of Cruiser Api.
         */
        private var baseUrl = "https://api.broadcaster.example/"

        /**
         * Define accept header. Default value is `application/x.talviren.mobileapi+json`.
         */
        private var accept = "application/x.talviren.mobileapi+json"

        /**
         * Define accept encoding header. Default value is `gzip, deflate`.
         */
        private var acceptEncoding = "gzip, deflate"

        private var acceptEncodingEnable = false
        /**
         * Define connection timeout in seconds for Cruiser Api connection. Default value is 30.
         */
        private var connectTimeoutSeconds = 30L

        /**
         * Define read timeout for Cruiser Api connection. Default value is 20.
         */
        private var readTimeoutSeconds = 20L

        /**
         * The Cruiser token.
         */
        private var token: String? = null

        /**
         * The custom http client.
         */
        private var httpClient: OkHttpClient? = null

        /**
         * Set the user-agent app name, used to create the user-agent header for requests
         */
        private var userAgentAppName: String? = null

        /**
         * Set the user-agent app version name, used to create the user-agent header for requests
         */
        private var userAgentAppVersionName: String? = null

        /**
         * Set the user-agent app version code, used to create the user-agent header for requests
         */
        private var userAgentAppVersionCode: Int = 0

        /**
         * The logging interceptor levelFrom.
         */
        private var logLevel: HttpLoggingInterceptor.Level? = DEFAULT_LOG_LEVEL

        /**
         * A customizable http cache.
         */
        private var cache: Cache? = null

        /**
         * A list of customs interceptors.
         */
        private val interceptors = ArrayList<Interceptor>()

        /**
         * A list of network interceptors.
         */
        private val networkInterceptors = ArrayList<Interceptor>()

        /**
         * Sets the connection timeout.
         */
        fun setConnectTimeoutSeconds(connectTimeoutSeconds: Long) =
            apply { this.connectTimeoutSeconds = connectTimeoutSeconds }

        /**
         * Sets the read timeout.
         */
        fun setReadTimeoutSeconds(readTimeoutSeconds: Long) =
            apply { this.readTimeoutSeconds = readTimeoutSeconds }

        /**
         * Sets the Cruiser Api base url.
         */
        fun setBaseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }

        /**
         * Sets the Cruiser token for secure access to the API.
         */
        fun setToken(token: String?) = apply { this.token = token }

        /**
         * Set the user-agent app name, used to create the user-agent header for requests
         */
        fun setUserAgentAppName(userAgentAppName: String) = apply {
            this.userAgentAppName = userAgentAppName
        }

        /**
         * Set the user-agent app version name, used to create the user-agent header for requests
         */
        fun setUserAgentAppVersionName(userAgentAppVersionName: String) = apply {
            this.userAgentAppVersionName = userAgentAppVersionName
        }

        /**
         * Set the user-agent app version code, used to create the user-agent header for requests
         */
        fun setUserAgentAppVersionCode(userAgentAppVersionCode: Int) = apply {
            this.userAgentAppVersionCode = userAgentAppVersionCode
        }

        /**
         * Sets the logging interceptor levelFrom.
         */
        fun setLogLevel(level: HttpLoggingInterceptor.Level) =
            apply { logLevel = level }

        /**
         * Sets the accept header value.
         */
        fun setAccept(accept: String) =
            apply { this.accept = accept }

        /**
         * Sets the accept encoding header value.
         */
        fun setAcceptEncoding(acceptEncoding: String) =
            apply { this.acceptEncoding = acceptEncoding }

        /**
         * Sets the accept encoding header enabled.
         */
        fun setAcceptEncodingEnable(acceptEncodingEnable: Boolean) =
            apply { this.acceptEncodingEnable = acceptEncodingEnable }

        /**
         * Add a custom interceptor to okHttpClient.
         */
        fun addInterceptor(interceptor: Interceptor) =
            apply { interceptors.add(interceptor) }

        /**
         * Add a custom network interceptor to okHttpClient.
         */
        fun addNetworkInterceptor(interceptor: Interceptor) =
            apply { networkInterceptors.add(interceptor) }

        /**
         * Sets a custom cache.
         */
        fun setCache(cache: Cache?) =
            apply { this.cache = cache }

        /**
         * Sets a custom OkHttpClient.
         */
        fun setCustomClient(client: OkHttpClient): Builder =
            apply { this.httpClient = client }

        /**
         * Build and retrieve the [CruiserLiveApi] instance.
         *
         * @throws IllegalArgumentException if the base url is empty, or if the token is empty
         * while no custom client is set.
         */
        @Throws(Exception::class)
        fun build(): CruiserLiveApi {
            // The default client is always built first, even when a custom client will replace it
            // below.
            var requestHttpClient = buildDefaultClient()

            if (baseUrl.isEmpty()) {
                throw IllegalArgumentException("BaseUrl cannot be null or empty.")
            }

            // A custom client replaces the default one entirely, so the Cruiser headers, timeouts,
            // logging, cache and added interceptors are not applied to it, and no token is
            // required.
            httpClient?.let { requestHttpClient = it } ?: run {
                if (token.isNullOrEmpty()) {
                    throw IllegalArgumentException("Token cannot be null or empty.")
                }
            }

            // getInstance returns any existing singleton, so a second build() with different
            // settings has no effect on the client or base url in use.
            return getInstance(requestHttpClient, baseUrl)
        }

        /**
         * Build the default OkHttpClient.
         *
         * @return a [OkHttpClient] instance.
         */
        private fun buildDefaultClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .apply {
                    // configure timeouts
                    connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                    readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)

                    // add Cruiser interceptor
                    addInterceptor(
                        buildInterceptor(
                            CruiserUtils.getUserAgent(
                                userAgentAppName,
                                userAgentAppVersionName,
                                userAgentAppVersionCode,
                            ),
                        ),
                    )

                    // add custom interceptors
                    for (interceptor in interceptors) {
                        addInterceptor(interceptor)
                    }

                    // add custom network interceptors
                    for (networkInterceptor in networkInterceptors) {
                        addNetworkInterceptor(networkInterceptor)
                    }

                    // add logging interceptor
                    logLevel?.let {
                        // Added after the Cruiser and custom interceptors, so the log shows the
                        // headers those interceptors set.
                        val loggingInterceptor = HttpLoggingInterceptor()
                        loggingInterceptor.level = it
                        // keep the token out of the logs
                        loggingInterceptor.redactHeader("x-token")
                        addInterceptor(loggingInterceptor)
                    }

                    // add cache
                    cache?.also { cache(it) }
                }.build()
        }

        /**
         * Build the interceptor to configure headers.
         *
         * @return the Cruiser [Interceptor] instance.
         */
        @Suppress("MemberNameEqualsClassName")
        private fun buildInterceptor(userAgent: String): Interceptor {
            return Interceptor { chain ->

                val requestBuilder = chain.request().newBuilder()

                requestBuilder
                    .addHeader("Accept", accept)
                    .addHeader("User-Agent", userAgent)

                // The token header is sent only when a token is set; with a custom client this
                // interceptor is not used at all.
                token?.let { requestBuilder.addHeader("x-token", it) }

                // Off by default, which leaves OkHttp free to manage compression itself; setting
                // the header manually stops OkHttp from decompressing the body transparently, so a
                // gzip or deflate body is decoded below.
                if (acceptEncodingEnable) {
                    requestBuilder.addHeader("Accept-Encoding", acceptEncoding)
                }

                val response = chain.proceed(requestBuilder.build())
                val body = response.body
                if (!acceptEncodingEnable || body == null) {
                    return@Interceptor response
                }
                val decoded = when (response.header("Content-Encoding")?.lowercase()) {
                    "gzip" -> GzipSource(body.source())
                    "deflate" -> InflaterSource(body.source(), Inflater())
                    else -> return@Interceptor response
                }
                response.newBuilder().removeHeader("Content-Encoding").removeHeader("Content-Length")
                    .body(decoded.buffer().asResponseBody(body.contentType(), -1L)).build()
            }
        }

        companion object {
            private val DEFAULT_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE
        }
    }

    companion object {
        /**
         * Volatile so the unsynchronized first read sees an instance fully published by another
         * thread.
         */
        @Volatile
        private var instance: CruiserLiveApi? = null

        /**
         * Assigned only while the first instance is built, under the lock; every instance shares
         * this one service.
         */
        private lateinit var service: CruiserLiveService

        /**
         * Retrieve the CruiserApi singleton instance. Create it only if it is null.
         *
         * @return the [CruiserLiveApi] singleton instance.
         */
        fun getInstance(httpClient: OkHttpClient, baseUrl: String): CruiserLiveApi = instance ?: synchronized(this) {
            // The second check inside the lock stops two threads that both saw null from each
            // building an instance.
            instance ?: buildCruiserLiveApi(httpClient, baseUrl).also { instance = it }
        }

        /**
         * Create a CruiserApi instance.
         *
         * @return a [CruiserLiveApi] instance.
         */
        private fun buildCruiserLiveApi(httpClient: OkHttpClient, baseUrl: String): CruiserLiveApi {
            // Set before the instance is returned, so getLiveMetadata never sees it uninitialized
            // through a built instance.
            service = Retrofit.Builder()

                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build()
                .create(CruiserLiveService::class.java)
            return CruiserLiveApi()
        }
    }
}
