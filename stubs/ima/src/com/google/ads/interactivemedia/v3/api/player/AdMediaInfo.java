/*
 * Stand-in for the IMA SDK's ad media description (ad services are not rebuilt here): the ad's
 * media URL.
 */
package com.google.ads.interactivemedia.v3.api.player;

public final class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
