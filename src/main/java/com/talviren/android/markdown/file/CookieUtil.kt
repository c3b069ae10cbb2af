/*
 * Stores a consent string as a cookie in the WebView CookieManager under a fixed name and domain.
 * cookieDailymotion is the entry point: it rejects a null consent and falls back to a 180-day
 * lifetime, then formats the cookie through createCookies.
 */
package com.talviren.android.markdown.file

import android.util.Log
import android.webkit.CookieManager
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

internal class CookieUtil {
    
    companion object {
        private val LOG_TAG = CookieUtil::class.java.simpleName
        private const val COOKIES_NAME = "dm-euconsent-v2"
        private const val COOKIES_URL = ".dailymotion.com"
    }

    @Suppress("SameParameterValue")
    private fun createCookies(name: String, domain: String, content: String, maxCookieLifeInSeconds: Long) =
         "$name=${URLEncoder.encode(content, "UTF-8")}; max-age=$maxCookieLifeInSeconds; path=/; domain=$domain"

    /**
     * 180 days gives 15,552,000 seconds.
     */
    private fun getCookieDefaultMaxAge() = TimeUnit.DAYS.toSeconds(180)

    
    fun cookieDailymotion(
        loadedConsent: String? = null,
        maxCookieLifeInSeconds: Long? = null
    ): Boolean {
        return if (loadedConsent == null) {
            Log.e(LOG_TAG, "Loaded consent string is null")
            false
        } else {
            val maxCookieLife = maxCookieLifeInSeconds ?: getCookieDefaultMaxAge()
            // Any exception from formatting or from CookieManager is logged and returned as false
            // instead of thrown.
            try {
                val cookies = createCookies(COOKIES_NAME, COOKIES_URL, loadedConsent, maxCookieLife)
                CookieManager.getInstance().setCookie(COOKIES_URL, cookies)
                true
            } catch (e: Exception) {
                Log.e(LOG_TAG, "Loaded consent string is null", e)
                false
            }
        }
    }
}
