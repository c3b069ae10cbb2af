/*
 * The loader gets its player through setPlayer, which accepts null, and its AdPlayerCallback
 * through a setter. loadAd suspends until it returns the source to play in place of the content
 * source. The timeout callback is itself a suspending function, so it can call other suspending
 * code.
 */
package com.talviren.player.playback.ad

import android.net.Uri
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

/**
 * Kotlin form of LocalAdsLoader.java (which renders the suspending loadAd and its suspending
 * timeout callback as raw Java types that Kotlin implementers cannot override): wraps a content
 * source with the ad of an ad tag URI.
 */
interface LocalAdsLoader {
    /**
     * The media source to play; loadTimeoutCallback runs when the ad does not start in time.
     */
    suspend fun loadAd(
        source: MediaSource,
        uri: Uri,
        loadTimeoutCallback: suspend () -> Unit,
    ): MediaSource

    fun setAdPlayerCallback(callbacks: AdPlayerCallback)

    fun setPlayer(player: Player?)

    fun skipAd()
}
