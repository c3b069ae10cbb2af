/*
 * Checks whether a package is installed by asking PackageManager for its info. A
 * NameNotFoundException or IllegalStateException from that lookup counts as not installed.
 */
package com.talviren.radio.franceinter.android.utils

import android.content.pm.PackageManager

fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    return try {
        // A missing package is reported through NameNotFoundException
        getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    } catch (e: IllegalStateException) {
        false
    }
}

/**
 * Applies the installation check to one fixed package name.
 */
fun PackageManager.isTalviRenAppInstalled() = isPackageInstalled("com.talviren.radio.talviren.android")
