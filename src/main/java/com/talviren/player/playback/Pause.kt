package com.talviren.player.playback

/**
 * Pause the current playback
 */
internal suspend fun PlayerManager.pause() {
    // Delegates to the shared pause routine.
    pausePlayback()
}
