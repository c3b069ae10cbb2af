/*
 * Relays the media controller's metadata and playback state changes, unchanged, to the domain's
 * player connector callback. The controller subscription and the handling logic therefore live in
 * separate objects. No other controller events are overridden.
 */
package com.talviren.radio.franceinter.android.domain.player

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

internal class PlayerMediaControllerCallback(private val domain: PlayerDomain) : MediaControllerCompat.Callback() {

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        domain.playerConnectorCallback.onMetadataChanged(metadata)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        domain.playerConnectorCallback.onPlaybackStateChanged(state)
    }
}
