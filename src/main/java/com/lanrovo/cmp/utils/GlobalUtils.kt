/*
 * Writes the library's log lines under one tag and reads values out of the cached configuration,
 * returning a default or null instead of throwing. printLog writes only while ConsentManager's
 * debug mode is on, whereas logErrorMessage always writes. The date check and the configuration
 * string are handed on to Utils unchanged.
 */
package com.lanrovo.cmp.utils

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.lanrovo.cmp.consent.ConsentToolConfiguration
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import org.json.JSONObject

/**
 * Logging and configuration helpers of the consent tool. The configuration is the JSON saved by
 * ConsentManager.configure in the cache.
 */
object GlobalUtils {

    private const val TAG = "CMP"

    fun printLog(message: String) {
        if (ConsentManager.sharedInstance.isDebugModeEnable) {
            Log.d(TAG, message)
        }
    }

    fun logErrorMessage(message: String) {
        Log.e(TAG, message)
    }

    fun didReachMonthDifference(month: Int, beginningDate: Long, endDate: Long): Boolean =
        Utils.didReachMonthDifference(month, beginningDate, endDate)

    fun getConfigString(context: Context, configuration: ConsentToolConfiguration): String? =
        Utils.getConfigString(context, configuration)

    /**
     * The colour of the configuration's palette under [key] ("#" and its hex digits), or
     * [defaultColor] when the palette, the key or a valid colour is missing.
     */
    fun getColorCodeConfig(context: Context, hasLocation: Boolean, key: String, defaultColor: String): String {
        return try {
            // hasLocation picks which of the two palettes is read. A value that is not a
            // JSONObject fails the cast and lands in the catch, as does a missing key.
            val palette = CacheManager.getInstance(context).getConfigByName(
                if (hasLocation) "consentToolWithLocationColorPalette" else "consentToolColorPalette"
            ) as JSONObject
            // The stored value carries no "#". "FF0000" gives "#FF0000", while a stored "#FF0000"
            // becomes "##FF0000", fails to parse and yields defaultColor.
            val color = "#" + palette.getString(key)
            // Called only to check that the colour is valid; the function returns the string, not
            // the parsed int.
            Color.parseColor(color)
            color
        } catch (e: Exception) {
            defaultColor
        }
    }

    /**
     * The configuration's value under [key] as text, or null when there is none.
     */
    fun getConfigIfAvailable(context: Context, key: String): String? {
        return try {
            // Whatever is stored is turned into text with toString, so a number or a JSON object
            // comes back in its text form. Any exception from the lookup gives null.
            CacheManager.getInstance(context).getConfigByName(key).toString()
        } catch (e: Exception) {
            null
        }
    }
}
