/*
 * WebView that, the first time it is invalidated after its page has a positive content height,
 * replaces its layout params with match-parent width and height; the public webView field refers
 * to the view itself.
 */
package fr.talviren.franceinfo.presentation.activities.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.widget.RelativeLayout;

public class NavigateurWebView extends WebView {

    public static String TAG = "NAVIGATEUR WEBVIEW";

    private Context context;

    public WebView webView;

    boolean enabled = true;

    boolean layoutApplied = false;

    public NavigateurWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        webView = this;
    }

    public NavigateurWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        webView = this;
    }

    public NavigateurWebView(Context context) {
        super(context);
        this.context = context;
        webView = this;
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // getContentHeight stays 0 until content is laid out, so earlier invalidations change
        // nothing; layoutApplied limits the replacement to once per instance, however many
        // invalidations follow.
        if(this.getContentHeight() > 0){
            Log.i(TAG, "webview FINISH "+ this.getContentHeight());
            if(!layoutApplied){
                layoutApplied = true;
                this.setLayoutParams(
                        new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                );
            }
        }
    }
}
