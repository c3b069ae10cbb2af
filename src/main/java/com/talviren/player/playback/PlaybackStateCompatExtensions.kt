/*
 * Reads and writes the values that travel in a PlaybackStateCompat: state and action checks, the
 * custom keys stored in its extras Bundle, and the playback position worked out from them. The
 * Bundle setters fill an extras Bundle under the same key constants that the PlaybackStateCompat
 * readers later look up, so a key renamed on one side must change on both. Most readers fall back
 * to a fixed default (false, -1, 0 or 16) when the extras or the key is absent. The property forms
 * at the end call the function forms and take different JVM names so their signatures do not
 * clash.
 */
package com.talviren.player.playback

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

import com.talviren.player.action.PlayerActionData
import com.talviren.player.utils.NetworkMonitor

/**
 * These two keys go on each custom action's own extras, not on the playback state's extras; they
 * are written by addCustomActionList and tested by containsCustomAction and
 * containsCustomActionMediaBrowserId.
 */
const val CUSTOM_ACTION_EXTRA_MEDIA_ID = "playback.custom.action.extra.media.id"
const val CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID = "playback.custom.action.extra.media.browser.id"

const val PLAYBACK_STATE_EXTRA_ITEM_UUID_KEY = "playback.state.extra.item.uuid"
const val PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY = "playback.state.extra.media.type"
const val PLAYBACK_STATE_EXTRA_MEDIA_ID_KEY = "playback.state.extra.media.id"
const val PLAYBACK_STATE_EXTRA_MEDIA_BROWSER_ID_KEY = "playback.state.extra.media.browser.id"
const val PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY = "playback.state.extra.skip.silence.enable"
/**
 * Written by setOnCompletion and read back by isOnCompletion, which treats a missing key as false.
 */
const val PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY = "playback.state.extra.on.completion"
const val PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY = "playback.state.extra.media.duration"
/**
 * Holds an AOD time-shift offset that getMediaCurrentPositionMillis may add to the position;
 * readers return -1 when it is absent.
 */
const val PLAYBACK_STATE_EXTRA_AOD_TIME_SHIFT_CURRENT_DELTA_MILLIS =
    "playback.state.extra.media.timeshift.delta"
/**
 * Holds the live time-shift delta that is subtracted from the wall clock; readers clamp it to zero
 * or more.
 */
const val PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_DELTA_MILLIS =
    "playback.state.extra.media.timeshiftlive.last.delta"
/**
 * Holds the position reported for live time shift while it is paused, or buffering with no
 * network.
 */
const val PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_PAUSE_POS_MILLIS =
    "playback.state.extra.media.timeshiftlive.pause.timemillis"
const val PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED_KEY =
    "playback.state.extra.aod.was.force.stopped"
const val PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED_KEY =
    "playback.state.extra.ad.status_changed"
const val PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION_KEY =
    "playback.state.extra.queue.item.position"

@JvmSynthetic
internal fun PlaybackStateCompat.canPlay(): Boolean = isActionEnabled(PlaybackStateCompat.ACTION_PLAY)

@JvmSynthetic
internal fun PlaybackStateCompat.canPause(): Boolean = isActionEnabled(PlaybackStateCompat.ACTION_PAUSE)

@JvmSynthetic
internal fun PlaybackStateCompat.canStop(): Boolean = isActionEnabled(PlaybackStateCompat.ACTION_STOP)

@JvmSynthetic
internal fun PlaybackStateCompat.isPlaying(): Boolean = isPlaying(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isConnecting(): Boolean = isConnecting(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isPaused(): Boolean = isPaused(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isError(): Boolean = isError(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isNone(): Boolean = isNone(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isStopped(): Boolean = isStopped(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isBuffering(): Boolean = isBuffering(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isFastForwarding(): Boolean = isFastForwarding(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isRewinding(): Boolean = isRewinding(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isSkippingToPrevious(): Boolean = isSkippingToPrevious(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isSkippingToNext(): Boolean = isSkippingToNext(state)

@JvmSynthetic
internal fun PlaybackStateCompat.isSkippingToQueueItem(): Boolean = isSkippingToQueueItem(state)

@JvmSynthetic
internal fun PlaybackStateCompat.hasCustomActionPreviousAvailable() =
    containsPlayerCustomAction("player.action.action_previous")

@JvmSynthetic
internal fun PlaybackStateCompat.hasCustomActionNextAvailable() =
    containsPlayerCustomAction("player.action.action_next")

@JvmSynthetic
internal fun PlaybackStateCompat.getItemUuid(): String? =
    extras?.getString(PLAYBACK_STATE_EXTRA_ITEM_UUID_KEY)

/**
 * Gives false when the extras or the key is missing.
 */
@JvmSynthetic
internal fun PlaybackStateCompat.isSkipSilence(): Boolean =
    extras?.getBoolean(PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY, false) ?: false

@JvmSynthetic
internal fun PlaybackStateCompat.getMediaDurationMillis(): Long =
    extras?.getLong(PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY, -1L) ?: -1L

/**
 * With no extras, or no type key, the type falls back to 16; the isLive, isAod and time-shift
 * checks below all read it through here.
 */
@JvmSynthetic
internal fun PlaybackStateCompat.getMediaType(): Int =
    extras?.getInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, 16)
        ?: 16

@JvmSynthetic
internal fun PlaybackStateCompat.isLive(): Boolean = isLive(getMediaType())

@JvmSynthetic
internal fun PlaybackStateCompat.isAod(): Boolean = isAod(getMediaType())

/**
 * Both checks must hold, so a time-shift type that is not AOD gives false.
 */
@JvmSynthetic
internal fun PlaybackStateCompat.isAodTimeShift(): Boolean =
    isAod(getMediaType()) && isTimeShift(getMediaType())

@JvmSynthetic
internal fun PlaybackStateCompat.isLiveTimeShift(): Boolean = isLiveTimeShift(getMediaType())

@JvmSynthetic
internal fun PlaybackStateCompat.isLiveTimeShiftDelayed(): Boolean {
    // For live time shift this counts as delayed when no extras exist, when the stored delta,
    // clamped to zero or more, is non-zero, or when the state is paused; every other media type
    // gives false.
    return if (isLiveTimeShift()) {
        (extras == null || getLiveTimeShiftCurrentDeltaMillis(extras) != 0.toLong() || state == PlaybackStateCompat.STATE_PAUSED)
    } else {
        false
    }
}

@JvmSynthetic
internal fun getAodTimeShiftCurrentDeltaMillis(extras: Bundle?): Long =
    extras?.getLong(PLAYBACK_STATE_EXTRA_AOD_TIME_SHIFT_CURRENT_DELTA_MILLIS, -1L) ?: -1L

/**
 * A negative or missing delta becomes 0, so a position built from it never runs ahead of the wall
 * clock.
 */
@JvmSynthetic
internal fun getLiveTimeShiftCurrentDeltaMillis(extras: Bundle?): Long =
    maxOf(0L, extras?.getLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_DELTA_MILLIS, 0L) ?: 0L)

@JvmSynthetic
internal fun getLiveTimeShiftCurrentPausePositionMillis(extras: Bundle?): Long =
    extras?.getLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_PAUSE_POS_MILLIS, 0L) ?: 0L

/**
 * Returns null when the state or its extras is null, and false when the key is absent.
 */
@JvmSynthetic
internal fun wasAodForceStopped(playbackStateCompat: PlaybackStateCompat?) =
    playbackStateCompat?.extras?.getBoolean(PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED_KEY)

/**
 * Returns a wall-clock time in millis for live time shift, a stream position for AOD, 0 for plain
 * live and -1 for any other type.
 */
@JvmSynthetic
internal fun PlaybackStateCompat.getMediaCurrentPositionMillis(): Long = when {
    isLiveTimeShift(getMediaType()) -> {
        // With no network while buffering, the clock cannot advance the stream, so the stored
        // pause position is used, or 0 if none was written.
        if (isPaused(state) || (isBuffering(state) && !NetworkMonitor.isConnected())) {
            getLiveTimeShiftCurrentPausePositionMillis(extras)
        } else {
            // Example: with a delta of 30000, the position reads as the current time minus 30
            // seconds.
            System.currentTimeMillis() - getLiveTimeShiftCurrentDeltaMillis(extras)
        }
    }
    isAod(getMediaType()) -> {
        // Only while playing does the session's position move on from lastPositionUpdateTime.
        // Example: 2000 ms elapsed at speed 1.5 adds 3000.
        val elapsedPlaybackDelta = if (isPlaying(state)) {
            ((SystemClock.elapsedRealtime() - lastPositionUpdateTime).toInt() * playbackSpeed).toLong()
        } else {
            0L
        }
        val positionMillis = position + elapsedPlaybackDelta
        val timeShiftCurrentDeltaMillis = getAodTimeShiftCurrentDeltaMillis(extras)
        // Example: position 13000 with an AOD time-shift delta of 60000 gives 73000. A missing
        // delta reads as -1, so a position of 0 or more is left as it is.
        if (isAodTimeShift(getMediaType()) && positionMillis < timeShiftCurrentDeltaMillis) {
            positionMillis + timeShiftCurrentDeltaMillis
        } else {
            positionMillis
        }
    }
    isLive(getMediaType()) -> 0L
    else -> -1L
}

@JvmSynthetic
internal fun PlaybackStateCompat.getMediaId(): String? =
    extras?.getString(PLAYBACK_STATE_EXTRA_MEDIA_ID_KEY)

@JvmSynthetic
internal fun PlaybackStateCompat.getQueueItemPosition(): Int =
    extras?.getInt(PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION_KEY, -1) ?: -1

/**
 * The Bundle setters below write into whatever Bundle is passed, to be attached later as the
 * playback state's extras.
 */
@JvmSynthetic
internal fun Bundle.setOnCompletion(isOnCompletion: Boolean) {
    putBoolean(PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY, isOnCompletion)
}

@JvmSynthetic
internal fun Bundle.setAodTimeShiftCurrentDeltaMillis(deltaMillis: Long) {
    putLong(PLAYBACK_STATE_EXTRA_AOD_TIME_SHIFT_CURRENT_DELTA_MILLIS, deltaMillis)
}

@JvmSynthetic
internal fun Bundle.setLiveTimeShiftCurrentDeltaMillis(deltaMillis: Long) {
    putLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_DELTA_MILLIS, deltaMillis)
}

@JvmSynthetic
internal fun Bundle.setLiveTimeShiftCurrentPausePositionMillis(positionMillis: Long) {
    putLong(PLAYBACK_STATE_EXTRA_LIVE_TIME_SHIFT_CURRENT_PAUSE_POS_MILLIS, positionMillis)
}

@JvmSynthetic
internal fun Bundle.containsCustomActionMediaBrowserId() =
    containsKey(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID)

@JvmSynthetic
internal fun Bundle.containsCustomAction() = containsKey(CUSTOM_ACTION_EXTRA_MEDIA_ID)

@JvmSynthetic
internal fun Bundle.setUuid(uuid: String) {
    putString(PLAYBACK_STATE_EXTRA_ITEM_UUID_KEY, uuid)
}

@JvmSynthetic
internal fun Bundle.setSkipSilence(skipSilence: Boolean) {
    putBoolean(PLAYBACK_STATE_EXTRA_SKIP_SILENCE_ENABLE_KEY, skipSilence)
}

@JvmSynthetic
internal fun Bundle.setMediaType(mediaType: Int) {
    putInt(PLAYBACK_STATE_EXTRA_MEDIA_TYPE_KEY, mediaType)
}

@JvmSynthetic
internal fun Bundle.setMediaId(mediaId: String) {
    putString(PLAYBACK_STATE_EXTRA_MEDIA_ID_KEY, mediaId)
}

@JvmSynthetic
internal fun Bundle.setMediaBrowserId(mediaBrowserId: String) {
    putString(PLAYBACK_STATE_EXTRA_MEDIA_BROWSER_ID_KEY, mediaBrowserId)
}

@JvmSynthetic
internal fun Bundle.setMediaDurationMillis(mediaDurationMillis: Long) {
    putLong(PLAYBACK_STATE_EXTRA_MEDIA_DURATION_MILLIS_KEY, mediaDurationMillis)
}

@JvmSynthetic
internal fun Bundle.setAodWasForceStopped(booleanForceStopped: Boolean) {
    putBoolean(PLAYBACK_STATE_EXTRA_AOD_WAS_FORCE_STOPPED_KEY, booleanForceStopped)
}

@JvmSynthetic
internal fun Bundle.setAdStatusChanged(adStatusChanged: Boolean) {
    putBoolean(PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED_KEY, adStatusChanged)
}

/**
 * A missing key reads as false.
 */
@JvmSynthetic
internal fun Bundle.hasAdStatusChanged() =
    getBoolean(PLAYBACK_STATE_EXTRA_AD_STATUS_CHANGED_KEY, false)

@JvmSynthetic
internal fun Bundle.setQueueItemPosition(queueItemPosition: Int) {
    putInt(PLAYBACK_STATE_EXTRA_QUEUE_ITEM_POSITION_KEY, queueItemPosition)
}

/**
 * A null state and an error code that matches no enum entry both resolve to UNKNOWN_ERROR.
 */
@JvmSynthetic
internal fun parsePlaybackErrorType(playbackStateCompat: PlaybackStateCompat?) =
    playbackStateCompat?.let { PlayerErrorType.byErrorCode(it.errorCode) }
        ?: PlayerErrorType.UNKNOWN_ERROR

@JvmSynthetic
internal fun PlaybackStateCompat.Builder.addCustomActionList(
    playerActionData: PlayerActionData,
    customActionList: List<PlaybackStateCompat.CustomAction>
) {
    // Each action gets the item's media id and the media id of its media description.
    customActionList.forEach {
        // When the action has no extras, the ids go into a fresh Bundle and the action is rebuilt
        // with it, so every action carries them.
        val extras = it.extras ?: Bundle()
        extras.putString(CUSTOM_ACTION_EXTRA_MEDIA_ID, playerActionData.mediaId)
        extras.putString(CUSTOM_ACTION_EXTRA_MEDIA_BROWSER_ID, playerActionData.mediaDescription.mediaId)
        // An action that already has extras is added as it is; the puts above changed that same
        // Bundle in place.
        addCustomAction(
            if (it.extras != null) it
            else PlaybackStateCompat.CustomAction.Builder(it.action, it.name, it.icon).setExtras(extras).build()
        )
    }
}

/**
 * Matches on the action string only and scans the list from the start.
 */
private fun PlaybackStateCompat.containsPlayerCustomAction(customAction: String) =
    customActions.find { it.action == customAction } != null

/**
 * True when any bit of the mask is set in the state's action flags.
 */
private fun PlaybackStateCompat.isActionEnabled(actionMask: Long): Boolean =
    (actions and actionMask) != 0L

/**
 * Gives false when the state, its extras or the key is missing.
 */
@JvmSynthetic
internal fun isOnCompletion(playbackStateCompat: PlaybackStateCompat?) =
    playbackStateCompat?.extras?.getBoolean(PLAYBACK_STATE_EXTRA_ON_COMPLETION_KEY, false) ?: false

/**
 * Property and receiver forms of the readers above, as the player views and the app call them.
 */
internal val PlaybackStateCompat.mediaCurrentPositionMillis: Long
    @JvmName("mediaCurrentPositionMillisProperty") get() = getMediaCurrentPositionMillis()

internal val PlaybackStateCompat.mediaDurationMillis: Long
    @JvmName("mediaDurationMillisProperty") get() = getMediaDurationMillis()

internal val PlaybackStateCompat.itemUuid: String?
    @JvmName("itemUuidProperty") get() = getItemUuid()

internal val PlaybackStateCompat.queueItemPosition: Int
    @JvmName("queueItemPositionProperty") get() = getQueueItemPosition()

/**
 * Its nullable receiver compiles to the same parameter type as the top-level
 * parsePlaybackErrorType, so a different JVM name is needed.
 */
@JvmName("parsePlaybackErrorTypeOf")
internal fun PlaybackStateCompat?.parsePlaybackErrorType() = parsePlaybackErrorType(this)

@JvmName("isOnCompletionOf")
internal fun PlaybackStateCompat?.isOnCompletion() = isOnCompletion(this)

internal val PlaybackStateCompat.isAod: Boolean
    @JvmName("isAodProperty") get() = isAod()

internal val PlaybackStateCompat.isLive: Boolean
    @JvmName("isLiveProperty") get() = isLive()

internal val PlaybackStateCompat.isAodTimeShift: Boolean
    @JvmName("isAodTimeShiftProperty") get() = isAodTimeShift()

internal val PlaybackStateCompat.isLiveTimeShift: Boolean
    @JvmName("isLiveTimeShiftProperty") get() = isLiveTimeShift()

internal val PlaybackStateCompat.mediaId: String?
    @JvmName("mediaIdProperty") get() = getMediaId()
