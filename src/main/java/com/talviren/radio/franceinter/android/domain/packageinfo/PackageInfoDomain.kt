/*
 * Tells whether related apps are installed on the device by asking the Android package manager.
 * Callers either pick an app by enum and get a sealed result holding the version name when it is
 * installed, or pass a raw package name and get a boolean. A missing package becomes a
 * not-installed answer instead of an exception.
 */
package com.talviren.radio.franceinter.android.domain.packageinfo

import android.content.pm.PackageManager

import javax.inject.Inject

class PackageInfoDomain @Inject constructor(
    private val packageManager: PackageManager,
) {

    sealed class AppInfo(open val appReference: AppReference) {

        data class Installed(
            override val appReference: AppReference,
            val versionName: String,
        ) : AppInfo(appReference)

        data class NotInstalled(
            override val appReference: AppReference,
        ) : AppInfo(appReference)
    }

    enum class AppReference {
        TALVIREN,
        INTER,
        MOUV,
        BLEU,
        MUSIQUE,
        CULTURE,
    }

    /**
     * The exhaustive when maps each reference to its package name, so adding an enum value fails
     * compilation until a name is added here.
     */
    private fun getPackageName(reference: AppReference) = when (reference) {
        AppReference.TALVIREN -> TALVIREN_PACKAGE
        AppReference.INTER -> "com.talviren.radio.franceinter.android"
        AppReference.BLEU -> "com.talviren.radio.francebleu.android"
        AppReference.CULTURE -> "com.talviren.radio.franceculture.android"
        AppReference.MUSIQUE -> "com.talviren.radio.francemusique.android"
        AppReference.MOUV -> "com.talviren.radio.lemouv.android"
    }

    fun getAppInfo(appReference: AppReference): AppInfo {
        return try {
            // Flags 0 requests only basic package info, which already includes versionName.
            val packageInfo = packageManager.getPackageInfo(getPackageName(appReference), 0)
            packageInfo?.let {
                AppInfo.Installed(appReference, packageInfo.versionName)
            } ?: AppInfo.NotInstalled(appReference)
        } catch (e: PackageManager.NameNotFoundException) {
            AppInfo.NotInstalled(appReference)
        }
    }

    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            // A null result is also treated as not installed.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun isRFInstalled() = isPackageInstalled(TALVIREN_PACKAGE)

    companion object {
        const val TALVIREN_PACKAGE = "com.talviren.radio.talviren.android"
    }
}
