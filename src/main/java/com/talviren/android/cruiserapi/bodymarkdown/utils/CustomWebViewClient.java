/*
 * Sends every link navigation inside an embed's WebView to the article's callback and always
 * blocks the WebView's own loading. Both shouldOverrideUrlLoading variants, the request-based one
 * and the older string one, feed handleLink, which sorts links by URI scheme. The callback is held
 * through a WeakReference, so this client does not keep it alive.
 */
package com.talviren.android.cruiserapi.bodymarkdown.utils;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer;

import java.lang.ref.WeakReference;

/**
 * Keeps an embed's WebView on its content: a link it would open is handed to the article's
 * callback instead (tel: and mailto: links to their own callbacks, any other to onWebLinkClick).
 */
public class CustomWebViewClient extends WebViewClient {

    private final WeakReference<MarkdownEmbedRenderer.EmbedActionCallback> callbackRef;

    public CustomWebViewClient(MarkdownEmbedRenderer.EmbedActionCallback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleLink(request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleLink(url);
    }

    private boolean handleLink(String url) {
        MarkdownEmbedRenderer.EmbedActionCallback callback = callbackRef.get();
        // With the callback collected or no url, the load is still blocked and nothing is
        // reported.
        if (callback == null || url == null) {
            return true;
        }
        String scheme = Uri.parse(url).getScheme();
        // A relative or scheme-less url has a null scheme. It is mapped to the empty string
        // because a switch on a null String throws, so such a url goes to onWebLinkClick.
        switch (scheme == null ? "" : scheme) {
            case "tel":
                callback.onTelLinkClick(url);
                break;
            case "mailto":
                callback.onMailToLinkClick(url);
                break;
            default:
                callback.onWebLinkClick(url);
                break;
        }
        return true;
    }
}
