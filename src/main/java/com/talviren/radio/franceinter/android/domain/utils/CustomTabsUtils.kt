package com.talviren.radio.franceinter.android.domain.utils

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

/**
 * Finds the browser that can show a page in a custom tab.
 */
object CustomTabsUtils {

    /**
     * @return the package of a browser supporting custom tabs (the user's default one first), or
     * null when none is installed
     */
    fun getChromePackageForCustomTab(context: Context): String? =
        CustomTabsClient.getPackageName(context, null)
}
