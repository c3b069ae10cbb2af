/*
 * Routes play, pause, seek, stop and state updates by media type: on-demand, on-demand time-shift,
 * live time-shift, and live. It answers each request through callbacks supplied by the caller
 * rather than by driving the player itself. It owns an on-demand resume cache and the single-item
 * live time-shift cache. onSeekTo and onPause write the live cache, while onPlay, onStop and
 * onUpdatePlaybackState read it or clear it. State updates feed on-demand positions into the
 * resume cache, which onPlay reads when the player holds a different item.
 */
package com.talviren.player.playback.data.time

import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.logger.Logger
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isPaused
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isSkippingToNext
import com.talviren.player.playback.isSkippingToPrevious
import com.talviren.player.playback.setLiveTimeShiftCurrentDeltaMillis
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.utils.build
import com.talviren.player.utils.compareById
import com.talviren.player.utils.getLiveTimeShiftSeekMaxDelta
import com.talviren.player.utils.getTimeShiftUrl
import com.talviren.player.utils.setTimeShiftSeekDelta
import com.talviren.player.utils.timeShiftSeekDelta
import kotlin.math.max
import kotlin.math.min

/**
 * This component contains logic to manage AOD startPosition, play, pause & seek.
 */
class MediaTimeService(
    configuration: PlayerConfiguration,
    logger: Logger,
) {
    companion object {
        /**
         * A live seek this close to the live edge, or closer, keeps the plain URI instead of
         * building a time-shift URL.
         */
        private const val LIVE_TIME_SHIFT_MIN_DELTA_DURATION_MILLIS = 200L
    }

    val aodPositionCache = AodPositionCache(configuration, logger)
    val liveTimeShiftPositionCache = LiveTimeShiftPositionCache()

    /**
     * Used to resume from the player's own position instead of the cache when the player already
     * holds this item.
     */
    private fun isMediaSameAsInPlayer(item: QueueItem, player: Player) =
        compareById(player.currentMediaDescription, item.mediaDescription)

    private suspend fun playLiveTimeShift(
        item: QueueItem,
        onLiveTimeShift: suspend (MediaDescriptionCompat, Long) -> Unit
    ) {
        // Drops state that belongs to another item; the delta read below would be 0 for it anyway,
        // but the old id and paused position would otherwise remain.
        if (!liveTimeShiftPositionCache.isSavedId(item.mediaId)) {
            liveTimeShiftPositionCache.reset()
        }
        val savedDelta: Long = liveTimeShiftPositionCache.getSavedDeltaPosition(item.mediaId)
        val uri: Uri?
        if (savedDelta == 0L) {
            uri = item.mediaDescription.mediaUri
        } else {
            item.mediaDescription.setTimeShiftSeekDelta(-1 * savedDelta)
            uri = Uri.parse(item.mediaDescription.getTimeShiftUrl())
        }
        onLiveTimeShift.invoke(
            build(
                item.mediaDescription,
                newUri = uri
            ),
            -1L
        )
    }

    /**
     * For example, a player position of 180000 on an item whose mediaDuration is 180000 restarts
     * at 0, and so does any position during an advertisement.
     */
    private fun shouldResetPosition(item: QueueItem, player: Player) =
        player.isPlayingAdvertisement ||
                player.currentStreamPositionInMillis == player.streamDurationInMillis ||
                player.currentStreamPositionInMillis >= item.mediaDuration

    private fun getPlaybackPositionForAod(
        item: QueueItem,
        player: Player,
        startPosition: Long
    ): Long {
        var startPosition = startPosition
        // A non-zero start position is used as given; 0 lets the method choose one from the player
        // or from the cache.
        if (startPosition == 0L) {
            startPosition = if (isMediaSameAsInPlayer(item, player)) {
                if (shouldResetPosition(item, player)) {
                    0
                } else {
                    player.currentStreamPositionInMillis
                }
            } else {
                aodPositionCache.getAodStartTimeInMillis(item)
            }
        }
        return startPosition
    }

    /**
     * Returns the duration to expose for the given media type.
     */
    fun getMediaDuration(mediaType: Int, mediaDuration: Long, streamDuration: Long): Long =
        when {
            mediaType.isAodTimeShift() -> {
                mediaDuration
            }

            // On-demand media prefer the stream duration; mediaDuration is used only when the
            // stream reports 0 or less and mediaDuration is positive. For example, stream -1 with
            // media 240000 gives 240000, and stream 0 with media 0 gives 0. Types not handled here
            // get 0.
            mediaType.isAod() -> {
                val duration = max(0, streamDuration)
                if (duration != 0L || mediaDuration <= 0) {
                    duration
                } else {
                    mediaDuration
                }
            }

            else -> 0
        }

    suspend fun onPause(
        item: QueueItem?,
        onLiveTimeShift: suspend (QueueItem) -> Unit,
        onLive: suspend () -> Unit,
        onDefault: suspend () -> Unit
    ) {
        if (item == null) {
            onDefault()
            return
        }
        val mediaType = item.mediaType
        if (mediaType.isLiveTimeShift()) {
            val delta = when {
                liveTimeShiftPositionCache.isSavedId(item.mediaId) -> {
                    liveTimeShiftPositionCache.getSavedDeltaPosition(item.mediaId)
                }

                else -> 0
            }
            // Stores the wall-clock moment of the frame on screen. For example, now 1000000 with a
            // delta of 60000 saves 940000. For an id not in the cache the delta is 0, and saving
            // under that new id clears the old delta.
            val pausePosition = System.currentTimeMillis() - delta
            liveTimeShiftPositionCache.savePausedPositionForId(item.mediaId, pausePosition)
            onLiveTimeShift.invoke(item)
        } else if (mediaType.isLive()) {
            onLive()
        } else {
            onDefault()
        }
    }

    suspend fun onPlay(
        item: QueueItem,
        player: Player,
        startPosition: Long? = null,
        onLiveTimeShift: suspend (MediaDescriptionCompat, Long) -> Unit,
        onPlayPosition: suspend (Long) -> Unit,
    ) {
        val mediaType = item.mediaType
        // A null start becomes 0, which for on-demand media triggers the automatic choice below.
        val startPositionInMillis = startPosition ?: 0
        when {
            mediaType.isAodTimeShift() -> {
                onPlayPosition.invoke(startPositionInMillis)
            }

            mediaType.isAod() -> {
                val playbackPosition =
                    getPlaybackPositionForAod(item, player, startPositionInMillis)
                onPlayPosition.invoke(playbackPosition)
            }

            mediaType.isLiveTimeShift() -> {
                playLiveTimeShift(item, onLiveTimeShift)
            }

            else -> {
                // Live and any other types always start at 0.
                onPlayPosition.invoke(0L)
            }
        }
    }

    suspend fun onSeekTo(
        item: QueueItem?,
        delta: Long,
        onLiveSeekPosition: suspend (Long) -> Unit,
        onLiveTimeShiftSeek: suspend (MediaDescriptionCompat) -> Unit,
        onAodTimeShiftSeek: suspend (QueueItem) -> Unit,
        onDefault: suspend () -> Unit,
    ) {
        if (item == null) {
            onDefault()
            return
        }
        val mediaType = item.mediaType
        val mediaDescription = item.mediaDescription

        if (mediaType.isLiveTimeShift()) {
            // The delta argument is subtracted from the current time, so passing the current time
            // minus 45000 gives 45000 ms behind live. A value in the future clamps to 0.
            val seekDeltaPosition = System.currentTimeMillis() - delta
            val calculatedDelta = max(0, seekDeltaPosition)
            // if the seek is outside available timeshift time, seek to the LIVE position
            if (calculatedDelta >= mediaDescription.getLiveTimeShiftSeekMaxDelta()) {
                onLiveSeekPosition.invoke(calculatedDelta)
            } else {
                // create a new url only if the delta is greater than LIVE_TIME_SHIFT_MIN_DELTA_DURATION_MILLIS
                var newUri: Uri? = mediaDescription.mediaUri
                val newDelta = if (calculatedDelta > LIVE_TIME_SHIFT_MIN_DELTA_DURATION_MILLIS) {
                    // the delta is capped at the time elapsed since the item's start time
                    val systemDelta: Long =
                        System.currentTimeMillis() - item.startTime
                    // For example, a request for 45000 on an item that started 20000 ms ago is cut
                    // to 20000.
                    val changedUrlDelta = min(calculatedDelta, systemDelta)
                    mediaDescription.setTimeShiftSeekDelta(-1 * changedUrlDelta)
                    newUri = Uri.parse(mediaDescription.getTimeShiftUrl())
                    changedUrlDelta
                } else {
                    0
                }

                // The delta is saved even when it is 0, so a later pause or state update for this
                // id sees it. A new id also clears the paused position.
                liveTimeShiftPositionCache.saveDeltaPositionForId(item.mediaId, newDelta)
                onLiveTimeShiftSeek.invoke(
                    build(mediaDescription, newUri).apply {
                        // When the built description has no extras, the delta is not attached.
                        extras?.setLiveTimeShiftCurrentDeltaMillis(newDelta)
                    }
                )
            }
        } else if (mediaType.isAodTimeShift()) {
            // On-demand time-shift passes the caller's delta straight into the description, with
            // no clamping or live-window check.
            mediaDescription.setTimeShiftSeekDelta(delta)
            onAodTimeShiftSeek.invoke(item)
        } else {
            onDefault()
        }
    }

    fun onStop(item: QueueItem?) {
        item?.let {
            // Only the item that owns the live cache clears it, so stopping another item keeps the
            // saved delta.
            if (liveTimeShiftPositionCache.isSavedId(it.mediaId)) {
                liveTimeShiftPositionCache.reset()
            }
        }
    }

    fun onUpdatePlaybackState(
        playbackState: Int,
        media: QueueItem,
        skipSave: Boolean,
        playerPosition: Long,
        playerDuration: Long,
        onAod: () -> Unit,
        onAodTimeShiftPlaying: (Long) -> Unit,
        onAodTimeShiftDelta: (Long) -> Unit,
        onLiveTimeShiftDelta: (Long) -> Unit,
        onLiveTimeShiftPausePosition: (Long) -> Unit,
        onPlaybackPositionChange: (Long) -> Unit
    ) {
        val mediaType = media.mediaType
        val playbackPosition = when {
            // Live time-shift reports only through the delta and pause callbacks, and yields null
            // so nothing reaches the resume cache.
            mediaType.isLiveTimeShift() -> {
                when {
                    liveTimeShiftPositionCache.isSavedId(media.mediaId) -> {
                        val delta =
                            liveTimeShiftPositionCache.getSavedDeltaPosition(media.mediaId)

                        when {
                            // A zero delta means the live edge, which is reported as position 0.
                            delta != 0L -> {
                                onLiveTimeShiftDelta.invoke(delta)
                            }

                            else -> {
                                onPlaybackPositionChange.invoke(0L)
                            }
                        }

                        val pausedPosition =
                            liveTimeShiftPositionCache.getSavedPausedPositionInMillis(media.mediaId)
                        // A paused position of 0 means no pause was recorded for this id.
                        if (pausedPosition != 0L) {
                            onLiveTimeShiftPausePosition.invoke(pausedPosition)
                        }
                    }

                    else -> {
                        onPlaybackPositionChange.invoke(0L)
                    }
                }
                null
            }

            mediaType.isLive() -> {
                onPlaybackPositionChange.invoke(0L)
                null
            }

            mediaType.isAodTimeShift() -> {
                // For example, player position 10000 with delta 5000 reports 15000; while playing
                // a 60000 ms stream, 45000 is passed as the remaining time.
                val delta = max(0, media.mediaDescription.timeShiftSeekDelta)
                val position = playerPosition + delta
                when {
                    playbackState.isPlaying() && playerDuration > 0L -> {
                        onAodTimeShiftPlaying.invoke((playerDuration - position))
                    }
                }
                onAodTimeShiftDelta.invoke(delta)
                position
            }

            mediaType.isAod() -> {
                onAod.invoke()
                playerPosition
            }

            else -> {
                null
            }
        }

        // Only on-demand positions are saved, in the listed states, and never when skipSave is
        // set. The cache then applies its enable flag and margins, using playerDuration as the
        // duration.
        if (playbackPosition != null && (playbackState.isPlaying() || playbackState.isPaused() || playbackState.isBuffering() || playbackState.isSkippingToNext() || playbackState.isSkippingToPrevious()) && !skipSave) {
            aodPositionCache.saveAodKnownPositionInMillis(media.mediaBrowserId, playbackPosition, playerDuration)
        }
    }
}
