// Stand-in for the ad SDK's native ad container view (the SDK is not served and ads are not
// rebuilt): a plain FrameLayout that holds the ad's views.
package com.soltebex.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MAdvertiseNativeContainer extends FrameLayout {

    public MAdvertiseNativeContainer(Context context) {
        super(context);
    }

    public MAdvertiseNativeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MAdvertiseNativeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
