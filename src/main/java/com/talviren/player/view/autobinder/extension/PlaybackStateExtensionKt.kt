/*
 * Adds extension properties and functions to PlaybackStateCompat that read media type flags,
 * available skip actions and extra fields, mostly by delegating to PlaybackStateUtils and
 * Playback.CheckType. The nullable-receiver functions pass null straight through to
 * PlaybackStateUtils, so their result on a null state is decided there; only
 * parsePlaybackErrorType handles null itself.
 */
@file:JvmName("PlaybackStateExtensionKt")

package com.talviren.player.view.autobinder.extension

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.Playback
import com.talviren.player.playback.PlaybackErrorType
import com.talviren.player.utils.PlaybackStateUtils

val PlaybackStateCompat.isAod: Boolean
    get() {
        return Playback.CheckType.isAod(
            PlaybackStateUtils.getMediaType(
                this
            )
        )
    }

/**
 * True only when the media type passes both the AOD check and the timeshift check; the type is
 * read from the state twice.
 */
val PlaybackStateCompat.isAodTimeshift: Boolean
    get() {
        return Playback.CheckType.isAod(PlaybackStateUtils.getMediaType(this))
                && Playback.CheckType.isTimeshift(PlaybackStateUtils.getMediaType(this))
    }

val PlaybackStateCompat.isLiveTimeshiftable: Boolean
    get() {
        return Playback.CheckType.isLiveTimeshiftable(
            PlaybackStateUtils.getMediaType(
                this
            )
        )
    }

/**
 * Delegates entirely to PlaybackStateUtils without checking the media type here.
 */
val PlaybackStateCompat.isPlayingDelayedInLiveTimeshiftable: Boolean
    get() = PlaybackStateUtils.isPlayingDelayedInLiveTimeshiftable(this)

val PlaybackStateCompat.isLive: Boolean
    get() {
        return Playback.CheckType.isLive(PlaybackStateUtils.getMediaType(this))
    }
/**
 * Tests the ACTION_SKIP_TO_NEXT bit of the actions bitmask; the JvmName makes the Java getter
 * hasActionNextAvailable rather than getHasActionNextAvailable.
 */
@get:JvmName("hasActionNextAvailable")
val PlaybackStateCompat.hasActionNextAvailable: Boolean
    get() = (actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L
@get:JvmName("hasActionPreviousAvailable")
val PlaybackStateCompat.hasActionPreviousAvailable: Boolean
    get() = (actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0L

/**
 * Returns UNKNOWN_ERROR both for a null state and for an error code that parseFromPlayerCode maps
 * to null; otherwise returns the parsed type.
 */
fun PlaybackStateCompat?.parsePlaybackErrorType(): PlaybackErrorType {
    return this?.let {
        PlaybackErrorType.parseFromPlayerCode(errorCode) ?: PlaybackErrorType.UNKNOWN_ERROR
    } ?: PlaybackErrorType.UNKNOWN_ERROR
}

fun PlaybackStateCompat?.getMediaId(): String {
    return PlaybackStateUtils.getMediaId(this)
}

fun PlaybackStateCompat?.getItemUuid(): String? {
    return PlaybackStateUtils.getItemUuid(this)
}

fun PlaybackStateCompat?.getMediaType(): Int {
    return PlaybackStateUtils.getMediaType(this)
}

fun PlaybackStateCompat?.getSkipSilenceEnable(): Boolean {
    return PlaybackStateUtils.getSkipSilenceEnable(this)
}

fun PlaybackStateCompat?.getMediaDurationMillis(): Long {
    return PlaybackStateUtils.getMediaDurationMillis(this)
}

fun PlaybackStateCompat?.getMediaDeltaMillis(): Long {
    return PlaybackStateUtils.getMediaDeltaMillis(this)
}

fun PlaybackStateCompat?.getQueueItemPosition(): Int {
    return PlaybackStateUtils.getQueueItemPosition(this)
}

fun PlaybackStateCompat?.getMediaCurrentPositionMillis(): Long {
    return PlaybackStateUtils.getMediaCurrentPositionMillis(this)
}

fun PlaybackStateCompat?.getOnCompletion(): Boolean {
    return PlaybackStateUtils.getOnCompletion(this)
}

fun PlaybackStateCompat?.isAodWasForceStopped(): Boolean? {
    return PlaybackStateUtils.isAodWasForceStopped(this)
}
