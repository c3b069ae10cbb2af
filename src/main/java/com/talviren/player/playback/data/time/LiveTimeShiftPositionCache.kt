/*
 * Remembers the seek delta and the paused wall-clock position of one live time-shift item at a
 * time, the one under currentId. Reads for any other id return 0. Saving either value under a new
 * id clears the other value, so both always belong to currentId.
 */
package com.talviren.player.playback.data.time

class LiveTimeShiftPositionCache {
    private var currentId: String? = null
    private var savedDeltaPosition: Long = 0
    private var savedPausedPosition: Long = 0

    fun getSavedDeltaPosition(id: String): Long =
        if (id == currentId) savedDeltaPosition else 0

    fun getSavedPausedPositionInMillis(id: String): Long =
        if (id == currentId) savedPausedPosition else 0L

    /**
     * Only the paused position is replaced; a delta saved under a previous id is cleared when the
     * id changes.
     */
    fun savePausedPositionForId(mediaId: String, savedPausedPosition: Long) {
        if (mediaId != currentId) savedDeltaPosition = 0
        currentId = mediaId
        this.savedPausedPosition = savedPausedPosition
    }

    /**
     * The paused position saved under an earlier id is cleared when the id changes; the delta is
     * always replaced.
     */
    fun saveDeltaPositionForId(id: String, savedDeltaPosition: Long) {
        if (id != currentId) savedPausedPosition = 0
        currentId = id
        this.savedDeltaPosition = savedDeltaPosition
    }

    fun reset() {
        currentId = null
        savedDeltaPosition = 0
        savedPausedPosition = 0
    }

    fun isSavedId(id: String) = id == currentId
}
