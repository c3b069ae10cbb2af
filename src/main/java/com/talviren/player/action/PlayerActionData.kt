/*
 * Holds a media id, its description and a playback speed. Builder.build returns null unless both
 * the id and the description are non-null, passes the speed through unchecked, and is the only way
 * to create one because the constructor is private.
 */
package com.talviren.player.action

import android.support.v4.media.MediaDescriptionCompat

class PlayerActionData private constructor(
    val mediaId: String,
    val mediaDescription: MediaDescriptionCompat,
    val playbackSpeed: Float
) {
    class Builder {
        fun build(
            mediaId: String?,
            mediaDescription: MediaDescriptionCompat?,
            playbackSpeed: Float
        ): PlayerActionData? = if (mediaId != null &&
            mediaDescription != null
        ) {
            PlayerActionData(mediaId, mediaDescription, playbackSpeed)
        } else {
            null
        }
    }
}
