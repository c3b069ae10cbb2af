/*
 * Builds a user agent string from the given application name, the installed package's version
 * name, fixed player and library tokens, and the JVM's "http.agent" property.
 */
package com.talviren.player.utils

import android.content.Context
import android.content.pm.PackageManager

object UserAgentUtils {
    /**
     * Get proprietary user agent string
     */
    fun getUserAgent(context: Context, applicationName: String): String {
        val applicationVersion: String = try {
            val packageName = context.packageName
            val info = context.packageManager.getPackageInfo(packageName, 0)
            // "?" stands in when the version name is null or the package lookup fails.
            info.versionName ?: "?"
        } catch (e: PackageManager.NameNotFoundException) {
            "?"
        }

        // If the property is unset, the template writes "null".
        val httpAgent = System.getProperty("http.agent")
        return "$applicationName/$applicationVersion " +
                "RFPlayer/12.10.3 " +
                "ExoPlayerLib/2.19.1 " +
                "$httpAgent"
    }
}
