package com.talviren.radio.franceinter.android.domain.ads.config;

import com.soltebex.util.MNGFrame;

/**
 * Mobile ad module configuration
 */
public interface AdConfig {

    /**
     * Publisher application identifier
     *
     * @return Publisher application identifier
     */
    String getAppId();

    /**
     * ID of the banner to display
     *
     * @return ID of the banner to display
     */
    String getBannerPlacementId();

    /**
     * ID of the native ad placement
     *
     * @return ID of the native ad placement
     */
    String getNativePlacementId();

    /**
     * Banner frame
     *
     * @return Banner frame
     */
    MNGFrame getBannerFrame();

    /**
     * Should we display native ads
     *
     * @return true if we should display native ads, false otherwise
     */
    boolean isNativeAdsEnable();

    /**
     * Debug mode: we use test ads. Uses production ads if false
     * @return isInDebugMode
     */
    boolean isInDebugMode();
}
