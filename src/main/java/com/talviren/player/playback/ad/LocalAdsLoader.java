/*
 * Contract for an ad loader that is given the player and an AdPlayerCallback; loadAd suspends
 * through its Continuation and yields a MediaSource.
 */
package com.talviren.player.playback.ad;

import android.net.Uri;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface LocalAdsLoader {
    Object loadAd(MediaSource mediaSource, Uri adTagUri, Function1 onAdTagUriLoaded, Continuation<? super MediaSource> continuation);

    void setAdPlayerCallback(AdPlayerCallback callback);

    void setPlayer(Player player);

    void skipAd();
}
