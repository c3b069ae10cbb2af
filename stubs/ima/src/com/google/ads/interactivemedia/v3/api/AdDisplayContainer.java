/*
 * Stand-in for the IMA SDK's ad display container (ad services are not rebuilt here): the ad
 * player it holds.
 */
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

public interface AdDisplayContainer {
    VideoAdPlayer getPlayer();
}
