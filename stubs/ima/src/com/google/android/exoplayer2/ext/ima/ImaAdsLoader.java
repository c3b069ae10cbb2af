/*
 * Stand-in for the ExoPlayer IMA extension's ads loader (the extension is not served by any
 * registry, and ad services are not rebuilt here): it requests no ad and reports an ad playback
 * state with no ad group, so the content of an AdsMediaSource plays on its own.
 */
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {
        private VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback;
        private AdEvent.AdEventListener adEventListener;

        public Builder(Context context) {
        }

        public Builder setVideoAdPlayerCallback(VideoAdPlayer.VideoAdPlayerCallback callback) {
            this.videoAdPlayerCallback = callback;
            return this;
        }

        public Builder setAdEventListener(AdEvent.AdEventListener listener) {
            this.adEventListener = listener;
            return this;
        }

        public ImaAdsLoader build() {
            return new ImaAdsLoader(videoAdPlayerCallback, adEventListener);
        }
    }

    private final VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback;
    private final AdEvent.AdEventListener adEventListener;
    private Player player;

    private ImaAdsLoader(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback,
                         AdEvent.AdEventListener adEventListener) {
        this.videoAdPlayerCallback = videoAdPlayerCallback;
        this.adEventListener = adEventListener;
    }

    /** No ad is displayed, so there is no display container. */
    public AdDisplayContainer getAdDisplayContainer() {
        return null;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
                      AdViewProvider adViewProvider, EventListener eventListener) {
        // No ad group: the content plays at once.
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
    }

    @Override
    public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {
    }

    @Override
    public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
    }

    @Override
    public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup,
                                   IOException exception) {
    }
}
