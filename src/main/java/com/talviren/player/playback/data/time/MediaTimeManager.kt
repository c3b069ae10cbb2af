/*
 * One volatile field, starting at 0, so that a position written on one thread is seen by readers
 * on others.
 */
package com.talviren.player.playback.data.time

/**
 * The last known playback position of a player, in milliseconds.
 */
class MediaTimeManager {
    @Volatile
    var playbackPosition: Long = 0L
}
