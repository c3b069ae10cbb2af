package com.talviren.android.cruiserapi.bodymarkdown.formatter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.talviren.android.cruiserapi.bodymarkdown.MarkdownEmbedRenderer;
import com.talviren.android.cruiserapi.bodymarkdown.R;
import com.talviren.android.cruiserapi.bodymarkdown.utils.CustomWebViewClient;

import java.lang.ref.WeakReference;

/**
 * Layout factory for WebView generation from HTML/JS or URL
 */
public class WebviewPartFormatter {
    private static final boolean DEFAULT_IS_HARDWARE_ACCELERATED = true;
    private static final String DEFAULT_MIME_TYPE = "text/html; charset=UTF-8";

    /**
     * Generate the Webview and load the URL
     *
     * @param content    URL of the embed to load
     * @param parent     parent view where the WebVeiw must be
     * @return WebView
     * @desc This should be called on the main thread only as the WebView
     * must interact with the app UI.
     */
    static public WebView generateWebViewWithUrl(String content, ViewGroup parent, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        WebView webview = generateWebview(parent, actionCallback);
        //Loading URL
        webview.loadUrl(content);
        return webview;
    }
    /**
     * Generate the Webview only by setting up the minimal settings
     * @param parent     parent view where the WebView must be placed
     * @return WebView
     * @desc This should be called on the main thread only as the WebView
     * must interact with the app UI.
     */
    static private WebView generateWebview(ViewGroup parent, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        return generateWebview(parent, DEFAULT_IS_HARDWARE_ACCELERATED, actionCallback);

    }

    /**
     * Generate the Webview only by setting up the minimal settings
     * @param parent     parent view where the WebView must be placed
     * @param hardwareAccelerated allowed Hardware accelerated
     * @return WebView
     * @desc This should be called on the main thread only as the WebView
     * must interact with the app UI.
     */
    static private WebView generateWebview(ViewGroup parent, boolean hardwareAccelerated, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        // Anonymous subclass that hands scroll ownership back and forth between the WebView and
        // scrolling parents.
        WebView webView = new WebView(parent.getContext()){
            @Override
            protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
                // At an edge, the parent can take over the gesture so the page keeps scrolling.
                if (clampedY || clampedX) {
                    // We reached an overscroll boundary
                    //
                    //Lets the parent intercept touch events again
                    this.requestDisallowInterceptTouchEvent(false);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // While it is touched, the WebView claims the gesture so a parent cannot steal its
                // scroll.
                this.requestDisallowInterceptTouchEvent(true);
                return super.onTouchEvent(event);
            }

        };
        // Vertical margins only, because the view fills the parent's width.
        int topVerticalMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.embed_vertical_top_margin);
        int bottomVerticalMargin = parent.getContext().getResources().getDimensionPixelSize(R.dimen.embed_vertical_bottom_margin);
        // LinearLayout params are used, so the parent is expected to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,topVerticalMargin,0,bottomVerticalMargin);
        webView.setLayoutParams(layoutParams);
        // Fully transparent, so the article background shows through the embed.
        webView.setBackgroundColor(0x00000000);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is on because embeds are HTML/JS iframes.
        webSettings.setJavaScriptEnabled(true);
        // No cache is used, so each render fetches the embed fresh.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCacheEnabled(false);
        // Software layering is the only alternative given to callers who turn hardware
        // acceleration off.
        if (hardwareAccelerated ) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebViewClient(new CustomWebViewClient(actionCallback));
        return webView;
    }



    /**
     * Generate the Webview and add the HTML/JS content.
     * With the hardwareAccelenration as default
     *
     * @param htmlContent  HTML/JS of the embed (iframe) to load. Must be ready to be displayed (escaped if needed)
     * @param parent       parent view where the WebView must be placed
     * @return View (WebView)
     * @desc This should be called on the main thread only as the
     * {@link WebView} must interact with the app UI.
     */
    static public View generateWebviewWithIframe(String htmlContent, ViewGroup parent,MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        return generateWebviewWithIframe(htmlContent, parent,DEFAULT_IS_HARDWARE_ACCELERATED, actionCallback);
    }

    /**
     * Generate the Webview and add the HTML/JS content
     *
     * @param htmlContent  HTML/JS of the embed (iframe) to load. Must be ready to be displayed (escaped if needed)
     * @param parent       parent view where the WebView must be placed
     * @param hardwareAccelerated allowed Hardware accelerated or not
     * @return View (WebView)
     * @desc This should be called on the main thread only as the
     * {@link WebView} must interact with the app UI.
     */
    static public View generateWebviewWithIframe(String htmlContent, ViewGroup parent, boolean hardwareAccelerated, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        WebView webview = generateWebview(parent, hardwareAccelerated, actionCallback);
        // A null encoding makes loadData treat the content as URL-encoded rather than base64.
        webview.loadData(htmlContent, DEFAULT_MIME_TYPE, null);
        return webview;
    }

    /**
     * Generate the Webview and add the HTML/JS embedPart with OnClickListener with additional url parameter
     *
     * @param htmlContent  HTML/JS of the embed (iframe) to load. Must be ready to be displayed (escaped if needed)
     * @param url          url web link from embed
     * @param parent       parent view where the WebView must be placed
     * @return View (WebView)
     * @desc This should be called on the main thread only as the
     * {@link WebView} must interact with the app UI.
     */
    public static View generateWebviewWithIframe(String htmlContent, final String url, ViewGroup parent, MarkdownEmbedRenderer.EmbedActionCallback actionCallback) {
        WebView webview = generateWebview(parent, actionCallback);
        webview.loadData(htmlContent, DEFAULT_MIME_TYPE, null);
        // Touches are watched to tell a tap from a scroll; the listener never consumes
        // ACTION_DOWN, so the WebView still scrolls.
        webview.setOnTouchListener(new OnWebViewTouchListener(webview.getContext(), url, actionCallback));

        return webview;
    }

    /**
     * OnTouchListener used to detect a click on a WebView
     */
    private static class OnWebViewTouchListener implements View.OnTouchListener {
        private WeakReference<MarkdownEmbedRenderer.EmbedActionCallback> callbackRef;
        private String url;

        private float moveThresoldDP;
        private float mDownPosX, mDownPosY;
        private float mUpPosX, mUpPosY;

        /**
         * OnTouchListener used to detect a click on a WebView
         *
         * @param callback A reference on a callback used when user interact with views in Article
         */
        OnWebViewTouchListener(Context context, String url, MarkdownEmbedRenderer.EmbedActionCallback callback) {
            // Tap tolerance of 20 dp in pixels, for example 40 px at density 2.0.
            this.moveThresoldDP = 20 * context.getResources().getDisplayMetrics().density;
            this.url = url;
            // A null callback leaves callbackRef null, so taps are never reported.
            if (callback != null) {
                this.callbackRef = new WeakReference<>(callback);
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mDownPosX = event.getX();
                    mDownPosY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    mUpPosX = event.getX();
                    mUpPosY = event.getY();
                    // The finger has to move less than the threshold on both axes to count as a
                    // tap.
                    if (Math.abs(mUpPosX - mDownPosX) < moveThresoldDP && Math.abs(mUpPosY - mDownPosY) < moveThresoldDP) {
                        if (callbackRef != null && callbackRef.get() != null) {
                            callbackRef.get().onWebLinkClick(url);
                            // The tap is consumed only when the callback is still alive; otherwise
                            // the WebView handles it.
                            return true;
                        }
                    }
                    break;
                default:
                    // Events other than down and up, such as move or cancel, are always passed
                    // through to the WebView.
                    return false;
            }
            return false;
        }
    }
}
