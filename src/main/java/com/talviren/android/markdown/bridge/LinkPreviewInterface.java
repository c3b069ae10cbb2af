/*
 * JavaScript bridge base; subclasses receive a URI and title through previewUri.
 */
package com.talviren.android.markdown.bridge;

import android.webkit.JavascriptInterface;

public abstract class LinkPreviewInterface {
    @JavascriptInterface
    public abstract void previewUri(String uri, String title);
}
