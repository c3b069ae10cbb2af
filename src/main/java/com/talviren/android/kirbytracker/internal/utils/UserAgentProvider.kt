package com.talviren.android.kirbytracker.internal.utils

import android.content.Context
import android.os.Build

object UserAgentProvider {

    /**
     * Build a user agent with the following pattern:
     * <b>{package_name}/{version_name}({version_code})/Android/{device_model}
     * or fall back to the library package name when no package info is available
     */
    fun get(context: Context): String {
        // Flags 0 requests no extra package data, since only name and version fields are read.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

        // versionCode gives the integer code, e.g. "com.app/2.1(42)/Android/Pixel 5".
        return packageInfo?.run {
            "$packageName/$versionName($versionCode)/Android/${Build.MODEL}"
        } ?: "com.talviren.android.kirbytracker"
    }
}
