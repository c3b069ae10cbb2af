/*
 * Written by AdSpaceController.onAnswer, which skips the write when a request fails outright, so
 * the last answer stays in place.
 */
package com.bellemex.adspace.models;

import com.bellemex.AdInfo;

/** What an ad space holds between requests: the ad engine's last answer. */
public class AdSpaceModel {

    private AdInfo currentAdInfo;

    public AdInfo getCurrentAdInfo() {
        return currentAdInfo;
    }

    public void setCurrentAdInfo(AdInfo currentAdInfo) {
        this.currentAdInfo = currentAdInfo;
    }
}
