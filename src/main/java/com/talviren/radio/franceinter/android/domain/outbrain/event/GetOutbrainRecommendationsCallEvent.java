/*
 * Request message asking the Outbrain handler to fetch recommendations for a page URL, with
 * isTablet choosing which request variant is sent.
 */
package com.talviren.radio.franceinter.android.domain.outbrain.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetOutbrainRecommendationsCallEvent extends AbstractBaseEvent {
    public final String url;
    public final boolean isTablet;


    public GetOutbrainRecommendationsCallEvent(final String url, final boolean isTablet) {
        this.url = url;
        this.isTablet = isTablet;
    }

}
