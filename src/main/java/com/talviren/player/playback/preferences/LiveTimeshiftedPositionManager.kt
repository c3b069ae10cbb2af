/*
 * Keeps positions for one media id at a time: a delta position and a paused position, each read
 * back as 0 for any other id. reset clears the id and both values.
 */
package com.talviren.player.playback.preferences

class LiveTimeshiftedPositionManager {
    private var currentId: String? = null
    private var savedDeltaPosition = 0L
    private var savedPausedPosition = 0L
    fun saveDeltaPositionForId(id: String, position: Long) {
        // Switching ids zeroes the paused value so it never carries over from the previous id;
        // savePausedPositionForId does the same for the delta.
        if (id != currentId) savedPausedPosition = 0L
        currentId = id
        savedDeltaPosition = position
    }

    fun getSavedDeltaPosition(id: String): Long {
        return if (id == currentId) {
            savedDeltaPosition
        } else {
            0L
        }
    }

    fun isSavedId(id: String): Boolean = id == currentId

    fun reset() {
        currentId = null
        savedDeltaPosition = 0L
        savedPausedPosition = 0L
    }

    fun savePausedPositionForId(mediaId: String, timeToSave: Long) {
        if (mediaId != currentId) savedDeltaPosition = 0L
        currentId = mediaId
        savedPausedPosition = timeToSave
    }

    fun getSavedPausedPositionInMillis(id: String): Long {
        return if (id == currentId) {
            savedPausedPosition
        } else {
            0L
        }
    }
}
