/*
 * Treats Cast as available whenever GooglePlayServicesUtils reports that Google Play services are
 * available for the given context.
 */
package com.talviren.radio.franceinter.android.domain.utils

import android.content.Context
import com.talviren.radio.franceinter.android.ui.utils.GooglePlayServicesUtils

object CastUtils {

    @JvmStatic
    fun isCastAvailable(context: Context): Boolean =
        GooglePlayServicesUtils.isGooglePlayServicesAvailable(context)
}
