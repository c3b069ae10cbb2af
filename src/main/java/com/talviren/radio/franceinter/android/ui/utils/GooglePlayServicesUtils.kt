package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

/**
 * Utility to check if Google Play Services are installed and up-to-date.
 */
object GooglePlayServicesUtils {
    /**
     * Check if Google Play Services are installed and up-to-date.
     *
     * @param context : Application context
     * @return True if Google Play Services are installed and up-to-date; false otherwise.
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        try {
            val availability = GoogleApiAvailability.getInstance()
            val result = availability.isGooglePlayServicesAvailable(context)
            // Any status other than SUCCESS, including one the user could resolve by updating,
            // counts as unavailable.
            return result == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            // skip error if any
        }

        // Reached only when the availability check threw; the exception is treated as "not
        // available".
        return false
    }
}
