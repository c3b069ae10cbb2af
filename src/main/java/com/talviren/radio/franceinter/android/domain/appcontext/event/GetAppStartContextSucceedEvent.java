/*
 * A read-only answer to the start-context request: four public final fields, all set by one
 * constructor, so receivers read them directly and none change after the event is posted.
 */
package com.talviren.radio.franceinter.android.domain.appcontext.event;

import android.content.Intent;
import android.net.Uri;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * The start context: whether the main activity already runs, whether an interstitial ad may be
 * shown (a returning launch with network), the start intent and its deep link if any.
 */
public final class GetAppStartContextSucceedEvent extends AbstractBaseEvent {

    public final boolean isMainActivityRunning;

    public final boolean isAdInterstitielEnable;

    public final Intent startIntent;

    public final Uri deeplinkUri;

    /**
     * The arguments map to the fields in the same order, so swapping the two booleans would still
     * compile; callers must keep the declared order.
     */
    public GetAppStartContextSucceedEvent(boolean isMainActivityRunning, boolean isAdInterstitielEnable,
            Intent startIntent, Uri deeplinkUri) {
        this.isMainActivityRunning = isMainActivityRunning;
        this.isAdInterstitielEnable = isAdInterstitielEnable;
        this.startIntent = startIntent;
        this.deeplinkUri = deeplinkUri;
    }
}
