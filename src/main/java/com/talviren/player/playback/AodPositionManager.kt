/*
 * Keeps an in-memory map of resume positions per media browser id and decides where an item starts
 * playing. Saves go through saveAodKnownPositionInMillis, which stores the position only when
 * resume is enabled and the position lies inside the configured start and end margins, and stores
 * 0 otherwise. getAodStartTimeInMillis reads that map first and falls back to the item's own start
 * time in seconds. Every method locks the map, so threads calling them see one consistent state.
 */
package com.talviren.player.playback

import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.configuration.PlaybackConfiguration
import com.talviren.player.playback.model.QueueItem

internal class AodPositionManager(
    private val configuration: PlaybackConfiguration,
    private val logger: Logger
) {
    /**
     * Last known playback position of each AOD, keyed by media browser id.
     */
    private val aodLastKnownPositionInMillis = HashMap<String, Long>()

    fun getAodStartTimeInMillis(queueItem: QueueItem): Long {
        synchronized(aodLastKnownPositionInMillis) {
            logger.d(TAG, "getAodStartTimeInMillis: ${queueItem.mediaBrowserId}")
            if (configuration.aodResumePositionEnable) {
                // A stored 0 from an out-of-margin save is returned as is, so it overrides the
                // item's startTimeSec.
                val lastKnownPosition = aodLastKnownPositionInMillis[queueItem.mediaBrowserId]
                if (lastKnownPosition != null) {
                    return lastKnownPosition
                }
            }
            // The fallback turns seconds into milliseconds: startTimeSec 30 gives 30000, and zero
            // or negative gives 0.
            return if (queueItem.startTimeSec > 0L) 1000L * queueItem.startTimeSec else 0L
        }
    }

    fun saveAodKnownPositionInMillis(
        mediaBrowserId: String,
        positionInMillis: Long,
        durationInMillis: Long
    ) {
        synchronized(aodLastKnownPositionInMillis) {
            logger.d(
                TAG,
                "saveAodKnownPositionInMillis: $positionInMillis/$durationInMillis ms" +
                    " - mediaBrowserId: $mediaBrowserId"
            )
            if (configuration.aodResumePositionEnable) {
                // Example with margins 5000 and 10000 ms: position 3000 is too early, and position
                // 115000 of 120000 leaves only 5000 ms, too late; both store 0.
                if (positionInMillis >= configuration.aodResumePositionStartMarginInMillis &&
                    (durationInMillis - positionInMillis) >= configuration.aodResumePositionEndMarginInMillis
                ) {
                    aodLastKnownPositionInMillis[mediaBrowserId] = positionInMillis
                } else {
                    logger.d(
                        TAG,
                        "saveAodKnownPositionInMillis finally saved at 0L because" +
                            " position is out of margins."
                    )
                    aodLastKnownPositionInMillis[mediaBrowserId] = 0L
                }
            } else {
                logger.d(
                    TAG,
                    "saveAodKnownPositionInMillis cancel because" +
                        " aodResumePositionConfig is not enable."
                )
            }
        }
    }

    /**
     * After clearing, each item starts at its own startTimeSec until a new position is saved.
     */
    fun clearAodKnownPositions() {
        synchronized(aodLastKnownPositionInMillis) {
            logger.d(TAG, "clearAodKnownPositions")
            aodLastKnownPositionInMillis.clear()
        }
    }

    private companion object {
        private val TAG = LogHelper.makeLogTag(AodPositionManager::class.java)
    }
}
