/*
 * Keeps a resume position for each on-demand item, keyed by media browser id, in a map that every
 * method locks by synchronizing on the map itself. A save is dropped when the resume feature is
 * off in the configuration. A save that falls inside the configured start or end margin is stored
 * as 0, so the item restarts from the beginning. Reads try the cached value first, then the item's
 * own start time, then 0. saveAodPositionIfNeeded turns a player position into an item position
 * for time-shift media before saving.
 */
package com.talviren.player.playback.data.time

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.utils.timeShiftSeekDelta
import java.util.HashMap
import kotlin.math.max

class AodPositionCache(
    private val configuration: PlayerConfiguration,
    private val logger: Logger
) {
    companion object {
        private val TAG = LogHelper.makeLogTag(AodPositionCache::class.java)
    }

    /**
     * Maps a media browser id to its last saved position in ms; a stored 0 means "start from the
     * beginning".
     */
    private val aodLastKnownPositionInMillis = HashMap<String, Long>()

    fun clearAodKnownPositions() =
        synchronized(aodLastKnownPositionInMillis) {
            logger.d(TAG, "clearAodKnownPositions")
            aodLastKnownPositionInMillis.clear()
        }

    fun saveAodKnownPositionInMillis(
        mediaBrowserId: String,
        position: Long,
        streamDuration: Long
    ) = synchronized(aodLastKnownPositionInMillis) {
        logger.d(
            TAG,
            "saveAodKnownPositionInMillis: $position/$streamDuration ms - mediaBrowserId: $mediaBrowserId"
        )
        if (configuration.aodResumePositionEnable) {
            // With a start margin of 5000 and an end margin of 10000 on a 600000 ms stream,
            // position 3000 saves 0, position 595000 (5000 left) saves 0, and position 300000 is
            // kept as is.
            if (position < configuration.aodResumePositionStartMarginInMillis ||
                streamDuration - position < configuration.aodResumePositionEndMarginInMillis
            ) {
                logger.d(
                    TAG,
                    "saveAodKnownPositionInMillis finally saved at 0L because position is out of margins."
                )
                aodLastKnownPositionInMillis[mediaBrowserId] = 0L
            } else {
                aodLastKnownPositionInMillis[mediaBrowserId] = position
            }
        } else {
            logger.d(TAG, "saveAodKnownPositionInMillis cancel because aodResumePositionConfig is not enable.")
        }
    }

    fun getAodStartTimeInMillis(queueItem: QueueItem): Long =
        synchronized(aodLastKnownPositionInMillis) {
            logger.d(TAG, "getAodStartTimeInMillis: ${queueItem.mediaBrowserId}")
            (if (configuration.aodResumePositionEnable) {
                // A cached 0 is not null, so it wins over the item's start time and the result is
                // 0.
                aodLastKnownPositionInMillis[queueItem.mediaBrowserId]
            } else {
                null
            }) ?: queueItem.startTime.takeIf {
                it != queueItem.mediaDuration && it != 0L
            } ?: 0L
        }

    fun saveAodPositionIfNeeded(
        queueItem: QueueItem,
        isReplaying: Boolean,
        currentStreamPosition: Long,
        streamDuration: Long
    ) {
        // Replays and non-on-demand media are never recorded.
        if (!isReplaying && queueItem.mediaType.isAod()) {
            val position = if (queueItem.mediaType.isTimeShift()) {
                // A negative seek delta counts as 0, so only a forward offset is added to the
                // player's position.
                currentStreamPosition + max(0, queueItem.mediaDescription.timeShiftSeekDelta)
            } else {
                currentStreamPosition
            }
            val duration = if (queueItem.mediaType.isTimeShift()) {
                // The item's duration is used here, with a negative value clamped to 0; with 0,
                // any positive position leaves a negative remainder, which is below a positive end
                // margin, so the save stores 0.
                max(0, queueItem.mediaDuration)
            } else {
                streamDuration
            }
            saveAodKnownPositionInMillis(queueItem.mediaBrowserId, position, duration)
        }
    }
}
