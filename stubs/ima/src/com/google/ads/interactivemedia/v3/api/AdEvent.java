/*
 * Stand-in for the IMA SDK's ad event (ad services are not rebuilt here): the ad and its data.
 */
package com.google.ads.interactivemedia.v3.api;

import java.util.Map;

public interface AdEvent {
    Object getAd();

    Map<String, String> getAdData();

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
