// Stand-in for the ad SDK's native ad object (the SDK is not served and ads are not rebuilt): it
// carries the title and body of one native ad and records the views registered for it.
package com.soltebex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltebex.views.MAdvertiseNativeContainer;

public class MNGNativeObject {

    private final String title;
    private final String body;

    public MNGNativeObject(String title, String body) {
        this.title = title;
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /** Binds the ad to its views; with no ad server behind it, a click opens nothing. */
    public void registerViewForInteraction(MAdvertiseNativeContainer container, ViewGroup mediaContainer,
            ImageView iconView, View callToActionView) {
    }
}
