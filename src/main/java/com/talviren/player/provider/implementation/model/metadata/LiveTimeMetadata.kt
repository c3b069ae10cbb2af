package com.talviren.player.provider.implementation.model.metadata

import android.support.v4.media.MediaMetadataCompat

/**
 * Live stream metada model that contain start , end and delta time in seconds.
 *
 * @property mediaId id of the associated media
 * @property startTimeInSec Start time in seconds
 * @property endTimeInSec End time in seconds
 * @property deltaTimeInSec Delta time in seconds
 */
internal class LiveTimeMetadata private constructor(
    val mediaId: String,
    val startTimeInSec: Long,
    val endTimeInSec: Long,
    val deltaTimeInSec: Long
) {

    internal object Mapper {

        fun from(mediaMetadata: MediaMetadataCompat?): LiveTimeMetadata {

            // Any missing input or missing start/end key yields a placeholder with mediaId "__"
            // and -1 for every time, so callers must check for -1 rather than null.
            return if (mediaMetadata == null || mediaMetadata.description == null
                ||  !mediaMetadata.containsKey(METADATA_KEY_LIVE_START_TIME_IN_SEC)
                || !mediaMetadata.containsKey(METADATA_KEY_LIVE_END_TIME_IN_SEC)) {
                LiveTimeMetadata("__", -1, -1, -1)
            } else {
                // The delta key is not checked above; when it is absent getLong returns 0, so a
                // missing delta reads as zero delta.
                LiveTimeMetadata(
                    mediaMetadata.description.mediaId.orEmpty(),
                    mediaMetadata.getLong(METADATA_KEY_LIVE_START_TIME_IN_SEC),
                    mediaMetadata.getLong(METADATA_KEY_LIVE_END_TIME_IN_SEC),
                    mediaMetadata.getLong(METADATA_KEY_LIVE_DELTA_TIME_IN_SEC)
                )
            }
        }
    }

    companion object {

        /**
         * These keys must match the ones written into the MediaMetadataCompat extras, or every
         * lookup falls back to the placeholder.
         */
        const val METADATA_KEY_LIVE_START_TIME_IN_SEC =
            "com.talviren.player.data.live.START_TIME_IN_SEC"
        const val METADATA_KEY_LIVE_END_TIME_IN_SEC =
            "com.talviren.player.data.live.END_TIME_IN_SEC"
        const val METADATA_KEY_LIVE_DELTA_TIME_IN_SEC =
            "com.talviren.player.data.live.DELTA_TIME_IN_SEC"
    }
}
