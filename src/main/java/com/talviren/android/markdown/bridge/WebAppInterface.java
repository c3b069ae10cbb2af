/*
 * Abstract WebView JavaScript bridge: every method is annotated @JavascriptInterface, so a
 * registered subclass lets page script report a page load, ask for a refresh, and open embeds or
 * URIs.
 */
package com.talviren.android.markdown.bridge;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public abstract class WebAppInterface {
    @JavascriptInterface public abstract void onPageFinished(WebView webView, String url);
    @JavascriptInterface public abstract void refreshScreen();
    @JavascriptInterface public abstract void openBounceEmbed(String url, String color);
    @JavascriptInterface public abstract void openImageEmbed(String imageUrl);
    @JavascriptInterface public abstract void openAudioEmbed(String audioUrl);
    @JavascriptInterface public abstract void openUri(String uri);
}
