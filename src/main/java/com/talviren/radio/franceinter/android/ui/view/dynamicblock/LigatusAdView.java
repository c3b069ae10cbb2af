/*
 * Hosts a WebView that renders an ad snippet built from a tag, or hides itself when there is no
 * tag. Every constructor ends in init, which inflates the layout and then decides what to show
 * from the tag field.
 */
package com.talviren.radio.franceinter.android.ui.view.dynamicblock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.talviren.radio.franceinter.android.R;
import com.talviren.radio.franceinter.android.domain.utils.TextUtils;

public class LigatusAdView extends FrameLayout {

    // <editor-fold desc="Arguments">

    private String tag;

    // </editor-fold>

    public LigatusAdView(final Context context, final String tag) {
        super(context, null, 0);
        // Assigned before init because init reads it; the AttributeSet constructors never set it,
        // so init sees it as null there.
        this.tag = tag;
        init();
    }

    public LigatusAdView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        init();
    }

    public LigatusAdView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        // Init view
        inflate(getContext(), R.layout.view_ligatus_ad, this);

        // Ligatus script
        if (TextUtils.isEmpty(tag)) {
            setVisibility(GONE);
        } else {
            final WebView webView = findViewById(R.id.web_view);
            webView.getSettings().setJavaScriptEnabled(true);

            // The tag fills the format argument of the string resource, and the page is loaded
            // with no base URL and no history URL.
            final String code = getContext().getString(R.string.ligatus_html_body, tag);
            webView.loadDataWithBaseURL(null, code, "text/html", "utf-8", null);
        }
    }

}
