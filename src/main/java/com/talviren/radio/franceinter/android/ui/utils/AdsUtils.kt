package com.talviren.radio.franceinter.android.ui.utils

import android.content.Context
import com.talviren.radio.franceinter.android.R

/**
 * Utility class to help managed Ads property
 */
object AdsUtils {

    /**
     * Return ads id key token
     * @param context Context activity
     * @return Key Id for Ads release value
     */
    @JvmStatic
    fun getAdsId(context: Context): String {
        // Always returns the release id, whatever the build.
        return context.getString(R.string.madvertise_app_id_release)
    }
}
