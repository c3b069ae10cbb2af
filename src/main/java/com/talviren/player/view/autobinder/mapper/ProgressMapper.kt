/*
 * Turns a media session's playback state and optional metadata into one of four progress DTOs for
 * the player view: ad, isAod, live-timeshiftable or live. The object holds no state, and from
 * picks the branch. Each builder first checks whether its timing data is usable. If it is not, it
 * hides the bar and fills in fixed defaults.
 */
package com.talviren.player.view.autobinder.mapper

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.mediaCurrentPositionMillis
import com.talviren.player.playback.mediaDurationMillis
import com.talviren.player.provider.implementation.model.metadata.LiveTimeMetadata
import com.talviren.player.view.binder.model.ProgressAodDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.ProgressLiveDto
import com.talviren.player.view.binder.model.ProgressLiveTimeshiftableDto
import com.talviren.player.view.binder.model.progressAd
import com.talviren.player.view.binder.model.progressAod
import com.talviren.player.view.binder.model.progressLive
import com.talviren.player.view.binder.model.progressLiveTimeshiftable
import kotlin.math.max

internal object ProgressMapper {

fun from(
    playbackState: PlaybackStateCompat,
    metadata: MediaMetadataCompat?
): ProgressDto {
    // Branches are tested in order. An item flagged as an ad gets ad progress even when the state
    // also reports isAod or time shift. Live is the fallback when nothing else matches.
    return when {
        // The metadata flags the current item as an advertisement
        metadata != null && metadata.getLong("android.media.metadata.ADVERTISEMENT") == 1L ->
            getProgressAd(playbackState = playbackState)

        playbackState.isAod() -> getProgressAod(playbackState = playbackState)

        playbackState.isLiveTimeShift() -> getProgressLiveTimeShiftAble(
            playbackState = playbackState,
            metadata = metadata
        )

        else -> getProgressLive(
            playbackState = playbackState,
            metadata = metadata
        )
    }
}

private fun getProgressAd(playbackState: PlaybackStateCompat): ProgressDto {
    return progressAd {
        val durationInMillis = playbackState.mediaDurationMillis
        // A zero or negative duration is treated as unknown length. The bar is hidden, every field
        // is reset and the custom action is disabled.
        if (durationInMillis > 0) {
            visible = true
            customActionEnable = true
            positionInMillis = playbackState.mediaCurrentPositionMillis
            this.durationInMillis = durationInMillis

            // Remaining ad time is clamped at zero. For example, a duration of 30000 and a
            // position of 12000 give 18000, while a position of 31000 gives 0 rather than -1000.
            adTimeLeftBeforeSkip = max(0L, durationInMillis - positionInMillis)
            adEndTimePrefixVisible = true
            // When no time is left, the end-time prefix is hidden and the skip button is shown.
            if (adTimeLeftBeforeSkip == 0L) {
                adEndTimePrefixVisible = false
                skipButtonVisible = true
            }
        } else {
            visible = false
            positionInMillis = 0L
            this.durationInMillis = 0L
            skipButtonVisible = false
            adEndTimePrefixVisible = false
            adTimeLeftBeforeSkip = 0L
            customActionEnable = false
        }
    }
}

private fun getProgressAod(playbackState: PlaybackStateCompat): ProgressAodDto {
    return progressAod {
        val durationInMillis = playbackState.mediaDurationMillis
        if (durationInMillis > 0) {
            visible = true
            positionInMillis = playbackState.mediaCurrentPositionMillis
            this.durationInMillis = durationInMillis
            // The secondary value comes from the buffered position and is set only when the
            // duration is known. The else branch leaves it at the builder's default.
            secondaryInMillis = playbackState.bufferedPosition
        } else {
            visible = false
            positionInMillis = 0
            this.durationInMillis = 0
        }
        // Extras are copied whether or not the bar is visible.
        extras = playbackState.extras
    }
}

private fun getProgressLive(
    playbackState: PlaybackStateCompat?,
    metadata: MediaMetadataCompat?,
): ProgressLiveDto {
    return progressLive {
        val liveTime = LiveTimeMetadata.Mapper.from(metadata)
        // Both bounds from the metadata must be positive. Otherwise the bar is hidden and -1 marks
        // the start and end as absent.
        if (liveTime.startTimeInSec > 0 && liveTime.endTimeInSec > 0) {
            visible = true
            startTimeInSec = liveTime.startTimeInSec
            endTimeInSec = liveTime.endTimeInSec
            deltaTimeInSec =
                liveTime.deltaTimeInSec
        } else {
            visible = false
            startTimeInSec = -1
            endTimeInSec = -1
            deltaTimeInSec = 0
        }
        // The null-safe call handles a null state, though from always passes a non-null one.
        extras = playbackState?.extras
    }
}

private fun getProgressLiveTimeShiftAble(
    playbackState: PlaybackStateCompat,
    metadata: MediaMetadataCompat?,
): ProgressLiveTimeshiftableDto {
    return progressLiveTimeshiftable {
        val liveTime = LiveTimeMetadata.Mapper.from(metadata)
        // This local shadows the builder property of the same name. It is assigned once in each
        // branch and then copied over through this.
        val currentTimeInMillis: Long
        if (liveTime.startTimeInSec > 0 && liveTime.endTimeInSec > 0) {
            visible = true
            startTimeInSec = liveTime.startTimeInSec
            endTimeInSec = liveTime.endTimeInSec
            // The position is in milliseconds from the playback state, while the bounds are in
            // seconds from the metadata.
            currentTimeInMillis = playbackState.mediaCurrentPositionMillis
        } else {
            visible = false
            currentTimeInMillis = -1
            startTimeInSec = -1
            endTimeInSec = -1
        }
        this.currentTimeInMillis = currentTimeInMillis
        extras = playbackState.extras
    }
}
}
