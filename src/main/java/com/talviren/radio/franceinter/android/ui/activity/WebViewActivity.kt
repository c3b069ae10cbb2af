/*
 * Builds its only view in code, with no layout resource: a full-screen WebView that is loaded
 * once, in onCreate, from the intent's extra.
 */
package com.talviren.radio.franceinter.android.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Shows a web page inside the app when no browser can open it in a custom tab; the page address
 * comes in the "EXTRA_URL" extra, and links followed from it stay in this view.
 */
class WebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        // When the extra is missing, nothing is loaded and the view stays blank, with no error
        // shown.
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
    }
}
