// Stand-in for the ad SDK's banner callbacks (the SDK is not served and ads are not rebuilt).
package com.soltebex.listener;

import android.view.View;

import com.soltebex.util.MNGFrame;

public interface MNGBannerListener {
    void bannerDidLoad(View adView, int bannerPosition);

    void bannerDidFail(Exception exception);

    void bannerResize(MNGFrame frame);
}
