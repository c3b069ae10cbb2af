/*
 * When invoked, copies the player's buffered stream position in milliseconds into the held
 * playback-state builder.
 */
package com.talviren.player.playback

import android.support.v4.media.session.PlaybackStateCompat

internal class UpdateBufferedPositionLambda(
    private val stateBuilder: PlaybackStateCompat.Builder,
    private val manager: PlayerManager
) {
    operator fun invoke() {
        stateBuilder.setBufferedPosition(manager.player.bufferedStreamPositionInMillis)
    }
}
