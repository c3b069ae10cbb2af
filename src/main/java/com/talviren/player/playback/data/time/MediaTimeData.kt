/*
 * Mutable holder for a playback position, a delta and a local timestamp.
 */
package com.talviren.player.playback.data.time

internal data class MediaTimeData(
    var playbackPosition: Long = 0,
    var delta: Long = 0,
    var localTimestamp: Long = 0
)
