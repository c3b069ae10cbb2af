// Stand-in for the ad SDK's interstitial callbacks (the SDK is not served and ads are not rebuilt).
package com.soltebex.listener;

public interface MNGInterstitialListener {
    void interstitialDidLoad();

    void interstitialDidFail(Exception exception);

    default void interstitialDidShown() {
    }

    void interstitialDisappear();
}
