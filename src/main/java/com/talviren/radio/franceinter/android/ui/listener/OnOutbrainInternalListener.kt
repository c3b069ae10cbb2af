package com.talviren.radio.franceinter.android.ui.listener

/**
 * Outbrain WebView sponsored links listener
 */
interface OnOutbrainInternalListener {
    /**
     * This is called in intra-application navigation events.
     * @param url The app link to show
     */
    fun showAppLinkFragment(url: String)
}
