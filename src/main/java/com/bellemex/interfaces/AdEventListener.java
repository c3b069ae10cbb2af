/*
 * onAdLoading comes from runAd on the calling thread, and onAdLoaded from onAnswer on the main
 * thread.
 */
package com.bellemex.interfaces;

import com.bellemex.AdInfo;
import com.bellemex.AdSpace;

/** Told when an ad space asks for an ad and when one has arrived. */
public interface AdEventListener {

    void onAdLoading(AdSpace adSpace);

    void onAdLoaded(AdSpace adSpace, AdInfo.AdType type);
}
