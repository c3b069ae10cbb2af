package com.talviren.player.playback.model.queue

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import com.talviren.player.utils.getItemUuid
import com.talviren.player.utils.getMediaDuration
import com.talviren.player.utils.getMediaStartTime
import com.talviren.player.utils.getMediaType
import com.talviren.player.utils.mediaId

/**
 * Represents an item that can be added to a [Queue].
 *
 * @property item the base queue item
 * @property mediaDescription the media item associated with this queue item
 * @property mediaBrowserId the id of the item in the media browser
 * @property mediaId the id of the item associated with this queue
 * @property itemUuid the unique id of the item in this queue
 * @property mediaType the media type of the associated media
 * @property mediaDuration the duration of the associated media
 * @property startTime the start offset of the associated media
 */
class QueueItem(
    val item: MediaSessionCompat.QueueItem,
) {
    /**
     * The description is read once at construction, so every property below is a snapshot and does
     * not follow later changes to it.
     */
    val mediaDescription: MediaDescriptionCompat = item.description

    /**
     * This is the raw description id; mediaId below comes from the mediaId() helper, so the two
     * can differ. A missing id gives an empty string here, never null.
     */
    val mediaBrowserId: String = mediaDescription.mediaId.orEmpty()

    val mediaId: String = mediaDescription.mediaId().orEmpty()

    /**
     * Empty when the description carries no uuid, so callers cannot tell a missing uuid from a
     * blank one.
     */
    val itemUuid: String = mediaDescription.getItemUuid().orEmpty()

    val mediaType: Int = mediaDescription.getMediaType()

    val mediaDuration: Long = mediaDescription.getMediaDuration()

    val startTime: Long = mediaDescription.getMediaStartTime()
}
