/*
 * Builds a multi-line diagnostic text that describes the app build, the device, its Batch and
 * Firebase identifiers, the consent string and an ads ID, with each line formatted from a string
 * resource. logInterApplication prints this text to the debug log.
 */
package com.talviren.radio.franceinter.android.domain.utils

import android.content.Context
import android.os.Build
import android.util.Log
import com.batch.android.Batch
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.ui.utils.AdsUtils
import java.util.Locale
import unnamed.isValidConsentString

object InfoLogAppUtils {

    private const val TAG = "Inter Application"

    /**
     * Always passes a null consent string, so the consent lines show null together with whatever
     * isValidConsentString returns for null.
     */
    fun logInterApplication(context: Context, firebaseToken: String?) {
        Log.d(
            TAG, getInfoLogInterApplication(
                context = context,
                firebaseToken = firebaseToken,
                consentString = null
            )
        )
    }

    @JvmStatic
    fun getInfoLogInterApplication(
        context: Context,
        firebaseToken: String?,
        consentString: String? = null
    ): String {
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"
        val installationID = Batch.User.getInstallationID()

        // The ten %s placeholders match the ten getString results in order. Adding a line needs
        // both a new placeholder and a new argument: String.format ignores an extra argument and
        // throws on a missing one.
        return String.format(
            "%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s\n%s",
            context.getString(R.string.infos_log_app_version_name, "7.39.1"),
            context.getString(R.string.infos_log_app_package_id, "com.talviren.radio.franceinter.android"),
            context.getString(R.string.infos_log_app_environment, "release"),
            context.getString(R.string.infos_log_app_device_model, deviceModel),
            context.getString(R.string.infos_log_app_device_locale, Locale.getDefault()),
            context.getString(R.string.infos_log_app_batch_installation_id, installationID),
            context.getString(R.string.infos_log_app_batch_firebase_token, firebaseToken),
            context.getString(
                R.string.infos_log_app_consent_string_valid,
                consentString.isValidConsentString()
            ),
            context.getString(R.string.infos_log_app_consent_string, consentString),
            context.getString(R.string.infos_log_app_soltebex_app_id, AdsUtils.getAdsId(context)),
        )
    }
}
