/*
 * WebView for article HTML, with horizontal scrolling blocked, caching and storage turned off, and
 * JavaScript turned on. loadHtml first calls setup, which exposes a JavaScriptInterface to the
 * page as jsInterface. setup also installs a client that hands clicked links to
 * NavigateurActivity_ instead of loading them, and applies the saved text size. loadHtml then
 * loads the HTML and keeps it, so reloadWithFontSize can load it again at a new size.
 * loadPlaceholder instead exposes a JsBridge as AndroidFunction and loads a placeholder page from
 * the app assets.
 */
package fr.talviren.franceinfo.presentation.activities.infowebview;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import fr.talviren.franceinfo.presentation.activities.TalviRenApplication;
import fr.talviren.franceinfo.presentation.activities.navigateur.NavigateurActivity_;

import java.lang.ref.WeakReference;

import unnamed.AppPreferences;
import unnamed.ArticleActionListener;

public class InfoWebview extends WebView {

    public static String TAG = "InfoWebview";

    private String htmlContent;
    /**
     * Kept from the constructor; setup does nothing while it is null.
     */
    private Context context;
    private TalviRenApplication application;
    private AppPreferences fontSizeHelper;

    public InfoWebview(Context context, AttributeSet attrs,
                       int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public InfoWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public InfoWebview(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void scrollTo(int x, int y) {
        // x is forced to 0, so the page can scroll only vertically.
        super.scrollTo(0, y);

    }

    @Override
    public boolean canScrollHorizontally (int direction) {
        // Reports no horizontal scroll range in either direction, to match scrollTo pinning x to
        // 0.
        return false;
    }

    protected void setup(ArticleActionListener articleActionListener) {
        if (context != null) {
            application = (TalviRenApplication)context.getApplicationContext();
            // Turning off the cache, database, DOM storage, geolocation and form or password
            // saving means each load fetches afresh and the page stores nothing.
            getSettings().setAppCacheEnabled(false);
            getSettings().setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
            getSettings().setDatabaseEnabled(false);
            getSettings().setDomStorageEnabled(false);
            getSettings().setGeolocationEnabled(false);
            getSettings().setSaveFormData(false);
            getSettings().setSavePassword(false);
            getSettings().setDefaultTextEncodingName("utf-8");

            getSettings().setJavaScriptEnabled(true);
            // Page scripts call the JavaScriptInterface methods through the object named
            // jsInterface, which is tied to the listener passed to this call.
            addJavascriptInterface(new JavaScriptInterface(context, articleActionListener), "jsInterface");
            InfoWebViewClient webViewClient = new InfoWebViewClient(context);
            setWebViewClient(webViewClient);
            fontSizeHelper = new AppPreferences(context);
            // The text size comes from app preferences and becomes the page's default font size.
            int fontSize = fontSizeHelper.getTextSize();
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH ){
                getSettings().setDefaultFontSize(fontSize) ;
            }else {
                getSettings().setDefaultFontSize(fontSize) ;
            }
            getSettings().setBuiltInZoomControls(false);

            setHorizontalScrollBarEnabled(false);

            // SINGLE_COLUMN lays the content out to the view's width.
            getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }

    }

    public void loadPlaceholder(String indexTemplate) {
        JsBridge jsBridge = new JsBridge(this.context, indexTemplate);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(jsBridge, "AndroidFunction");
        loadUrl("file:///android_asset/www/placeholder.html");

    }

    public void loadHtml(String htmlContent, ArticleActionListener articleActionListener) {
        setup(articleActionListener);
        this.htmlContent = htmlContent;
        // The base URL, encoding and history URL are all passed as null.
        loadDataWithBaseURL(null, htmlContent, "text/html",null, null);
    }

    /**
     * Applies the current saved text size, then loads the stored HTML again, this time with UTF-8
     * given as the encoding. htmlContent is set only by loadHtml.
     */
    public void reloadWithFontSize() {
        if (android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.ICE_CREAM_SANDWICH )
        {
            // The font size here comes from the same preferences that setup reads.
            getSettings().setDefaultFontSize(new AppPreferences(context).getTextSize()) ;
            reload();
            loadDataWithBaseURL(null, htmlContent, "text/html",  "UTF-8",null);
        }
        else{

            getSettings().setDefaultFontSize(new AppPreferences(context).getTextSize());
            reload() ;
            loadDataWithBaseURL(null, htmlContent, "text/html",  "UTF-8",null);
        }



    }

    /**
     * Holds the context only weakly; once that reference is cleared, clicked links are dropped.
     */
    static class InfoWebViewClient extends WebViewClient {
        WeakReference<Context> contextRef;

        public InfoWebViewClient(Context context) {
            this.contextRef = new WeakReference<Context>(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Context context = contextRef.get();
            if (context != null) {
                Intent intent = new Intent(context, NavigateurActivity_.class);
                Bundle bundle = new Bundle();
                bundle.putString("url",url);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
            // Returning true stops the WebView from loading the URL itself, whether or not an
            // activity was started.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // After every page load, the page function showPictPlay is called; the loaded HTML is
            // expected to define it.
            view.loadUrl("javascript:showPictPlay();");
        }
    }

    static class JsBridge {
        WeakReference<Context> contextRef;
        String payload;

        JsBridge(Context context, String payload) {
            this.contextRef = new WeakReference<Context>(context);
            this.payload = payload;

        }
    }
}
