/*
 * Builds an OkHttp client whose first interceptor adds a User-Agent header with the given string
 * to every request, optionally followed by a body-level logging interceptor.
 */
package com.talviren.android.kirbytracker.internal.utils

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class HttpClientProvider(private val userAgent: String, val isLogginEnabled: Boolean) {

    /**
     * Add as interceptor the user agent header to every request
     */
    fun buildHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .addHeader(HEADER_USER_AGENT_NAME, userAgent)
                    .build()
            )
        }
        .apply {
            // The logger is added after the header interceptor, so the requests it logs already
            // carry the User-Agent header.
            if (isLogginEnabled) {
                addInterceptor(
                    HttpLoggingInterceptor().apply {
                        level = HttpLoggingInterceptor.Level.BODY
                    }
                )
            }
        }.build()

    companion object {
        private const val HEADER_USER_AGENT_NAME = "User-Agent"
    }
}
