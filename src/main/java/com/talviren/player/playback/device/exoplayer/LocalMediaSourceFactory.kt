/*
 * Maps one stream Uri to the MediaSource that the local player plays.
 */
package com.talviren.player.playback.device.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.source.MediaSource

/**
 * Builds the local player's [MediaSource] for a stream URI.
 */
internal interface LocalMediaSourceFactory {
    fun create(sourceUri: Uri): MediaSource
}
