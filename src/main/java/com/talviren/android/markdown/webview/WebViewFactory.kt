/*
 * Builds a new NestedScrollingWebView on every call and configures it before returning it. The
 * WebAppInterface passed in is wired in three places: it is told when a page finishes, it receives
 * every navigation the page asks for, and page scripts can call it directly. Nothing is cached, so
 * each call yields a separate view with its own clients.
 */
package com.talviren.android.markdown.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talviren.android.markdown.bridge.WebAppInterface
import com.talviren.android.markdown.webview.fullscreen.FullScreenChromeClient
import com.talviren.android.markdown.webview.scroll.NestedScrollingWebView

/**
 * Makes the WebViews that show rendered markdown: JavaScript on, full-screen video through
 * [FullScreenChromeClient], and the page's calls and navigation routed to the [WebAppInterface]
 * (exposed to the page under its class name; a followed link goes to openUri, not to the view).
 */
internal class WebViewFactory {

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    fun getWebView(activity: Activity, wai: WebAppInterface): WebView =
        NestedScrollingWebView(activity).also { webView ->
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webChromeClient = FullScreenChromeClient(activity)
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    // The base handling runs first, and only then is the interface told that the
                    // page has finished.
                    super.onPageFinished(view, url)
                    wai.onPageFinished(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    wai.openUri(request.url.toString())
                    // Returning true keeps the WebView from loading the URL, so the current page
                    // stays and openUri alone handles it. This holds for every navigation the
                    // client is asked about.
                    return true
                }
            }
            // The script name is the simple name of the declared WebAppInterface type, so it stays
            // the same even when wai is a subclass.
            webView.addJavascriptInterface(wai, WebAppInterface::class.java.simpleName)
        }
}
