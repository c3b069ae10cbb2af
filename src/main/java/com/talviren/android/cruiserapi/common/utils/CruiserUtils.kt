/*
 * Constants for Cruiser API header names, default endpoints, headers and timeouts, plus a helper
 * that builds a User-Agent from optional app details and the http.agent system property.
 */
package com.talviren.android.cruiserapi.common.utils

class CruiserUtils {
    companion object {
        const val HEADER_ACCEPT_NAME = "Accept"
        const val HEADER_USER_AGENT_NAME = "User-Agent"
        const val HEADER_TOKEN_NAME = "x-token"
        const val HEADER_ACCEPT_ENCODING_NAME = "Accept-Encoding"

        const val DEFAULT_BASE_URL = "https://api.broadcaster.example/"
        const val DEFAULT_BASE_URL_V1 = "https://api.broadcaster.example/v1/"
        const val DEFAULT_HEADER_ACCEPT = "application/x.broadcaster.mobileapi+json"
        const val DEFAULT_HEADER_ACCEPT_ENCODING: String = "gzip, deflate"
        const val DEFAULT_HEADER_ACCEPT_ENCODING_ENABLE = false
        const val DEFAULT_CONNECT_TIMEOUT_SECONDS = 30L
        const val DEFAULT_READ_TIMEOUT_SECONDS = 20L

        @JvmStatic
        fun getUserAgent(appName: String? = null, appBuild: String? = null, appVersionCode: Int = 0): String {
            val builder = StringBuilder()
            builder.append("Android/")
            // Build and version code are added only when appName is non-null; e.g. App, 1.2, 5
            // gives Android/App 1.2_5/ then http.agent.
            appName?.let { name ->
                builder.append(name)
                appBuild?.let { build ->
                    builder.append(" $build")
                }
                // Zero or negative codes are left out, so the default 0 adds nothing.
                appVersionCode.takeIf { it > 0 }?.let { code ->
                    builder.append("_$code")
                }
                builder.append("/")
            }
            // Without an app name the result is Android/ directly followed by http.agent.
            return builder.append(System.getProperty("http.agent")).toString()
        }
    }
}
