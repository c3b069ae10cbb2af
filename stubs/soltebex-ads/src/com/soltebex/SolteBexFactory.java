// Stand-in for the ad SDK's factory (the SDK is not served and ads are not rebuilt): it keeps the
// settings the app gives it, and every load answers "no ad" through the listener it was given.
package com.soltebex;

import android.content.Context;

import com.soltebex.listener.MNGBannerListener;
import com.soltebex.listener.MNGInterstitialListener;
import com.soltebex.listener.MNGNativeListener;
import com.soltebex.listener.SolteBexSDKFactoryListener;
import com.soltebex.util.MNGFrame;

public class SolteBexFactory {

    private static boolean initialized;
    private static boolean debugModeEnabled;
    private static SolteBexSDKFactoryListener sdkListener;

    private final Context context;
    private String placementId;
    private int timeOut;
    private int timeOutGlobal;
    private MNGInterstitialListener interstitialListener;
    private MNGBannerListener bannerListener;
    private MNGNativeListener nativeListener;

    public SolteBexFactory(Context context) {
        this.context = context;
    }

    /** Marks the SDK ready for this app id and tells the waiting listener, if any. */
    public static void initialize(Context context, String appId) {
        initialized = true;
        SolteBexSDKFactoryListener listener = sdkListener;
        sdkListener = null;
        if (listener != null) {
            listener.onSolteBexSDKFactoryDidFinishInitializing();
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setSolteBexSDKFactoryListener(SolteBexSDKFactoryListener listener) {
        sdkListener = listener;
    }

    public static void setDebugModeEnabled(boolean enabled) {
        debugModeEnabled = enabled;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setTimeOut(int seconds) {
        timeOut = seconds;
    }

    public void setTimeOutGlobal(int seconds) {
        timeOutGlobal = seconds;
    }

    public void setInterstitialListener(MNGInterstitialListener listener) {
        interstitialListener = listener;
    }

    public void setBannerListener(MNGBannerListener listener) {
        bannerListener = listener;
    }

    public void setNativeListener(MNGNativeListener listener) {
        nativeListener = listener;
    }

    /** Loads finish at once, so the factory is never busy. */
    public boolean isBusy() {
        return false;
    }

    /**
     * The failure is reported at once, inside the call, where the SDK answers only after asking
     * its ad server. A listener set after this call is never told.
     */
    public void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.interstitialDidFail(noAd());
        }
    }

    public void loadBanner(MNGFrame frame) {
        if (bannerListener != null) {
            bannerListener.bannerDidFail(noAd());
        }
    }

    public void loadNative() {
        if (nativeListener != null) {
            nativeListener.nativeObjectDidFail(noAd());
        }
    }

    public void releaseMemory() {
        interstitialListener = null;
        bannerListener = null;
        nativeListener = null;
    }

    private Exception noAd() {
        return new Exception("No ad for placement " + placementId);
    }
}
