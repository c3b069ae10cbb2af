// Stand-in for the content-recommendation SDK (not served by any registry; a recommendation
// service is not rebuilt): it hands back the address a recommendation carries.
package com.outbrain.OBSDK;

import com.outbrain.OBSDK.Entities.OBRecommendation;

public final class Outbrain {

    /** There is no recommendation service behind the stand-in, so it has no page about it. */
    private static final String ABOUT_URL = "about:blank";

    private Outbrain() {
    }

    public static String getUrl(OBRecommendation recommendation) {
        return recommendation.getUrl();
    }

    public static String getOutbrainAboutURL() {
        return ABOUT_URL;
    }
}
