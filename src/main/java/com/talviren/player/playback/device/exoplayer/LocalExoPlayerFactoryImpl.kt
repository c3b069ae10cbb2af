/*
 * Builds a new ExoPlayer on each call with default load control. It then applies skip-silence,
 * speed and pitch and registers the caller's listener before returning the player.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player

/**
 * Local ExoPlayer build implementation
 */
internal object LocalExoPlayerFactoryImpl : LocalExoPlayerFactory {
    override fun create(
        context: Context,
        skipSilence: Boolean,
        speed: Float,
        pitch: Float,
        playerEventListener: Player.Listener
    ): ExoPlayer {
        val player = ExoPlayer.Builder(context)
            .setLoadControl(DefaultLoadControl.Builder().build())
            .build()

        player.apply {
            skipSilenceEnabled = skipSilence
            // Speed and pitch are multipliers, so 1.5f and 1f play half again as fast without
            // changing pitch.
            playbackParameters = PlaybackParameters(speed, pitch)
            addListener(playerEventListener)
        }

        return player
    }
}
