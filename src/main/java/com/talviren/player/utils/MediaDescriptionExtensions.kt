/*
 * Reads and writes playback metadata kept in a MediaDescriptionCompat's extras Bundle under string
 * keys, and each getter falls back to a named default when the extras or the key is absent. The
 * time-shift start time and seek delta become query parameters, which buildUri and buildCastUri
 * append to the media or cast URI. getMediaCurrentPositionMillis estimates the current position
 * per media type from the stored position and last-update time, plus time-shift deltas read
 * through playback helpers. The compare functions match descriptions by the description's own
 * media id and URI, not by the id kept in extras.
 */
package com.talviren.player.utils

import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isPaused
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.getAodTimeShiftCurrentDeltaMillis
import com.talviren.player.playback.getLiveTimeShiftCurrentDeltaMillis
import com.talviren.player.playback.getLiveTimeShiftCurrentPausePositionMillis

const val DESC_EXTRA_AOD_TIME_SHIFT_START_TIME = "desc.extra.media.timeshift.start.time"
const val DESC_EXTRA_CAST_IMAGE_URI = "desc.cast.image.uri"
const val DESC_EXTRA_CAST_MEDIA_TYPE = "desc.cast.media.type"
const val DESC_EXTRA_CAST_MEDIA_URI = "desc.cast.media.uri"
const val DESC_EXTRA_ITEM_UUID = "desc.extra.item.uuid"
const val DESC_EXTRA_LAST_POSITION_UPDATE_TIME = "dex.extra.media.last.position.update.time"
const val DESC_EXTRA_LIVE_TIME_SHIFT_SEEK_MAX_DELTA = "desc.extra.timeshiftable.max.seekable.time"
const val DESC_EXTRA_MEDIA_AD_MEDIA_TYPE = "desc.extra.media.ad.media.type"
const val DESC_EXTRA_MEDIA_AD_STATION_ID = "desc.extra.media.ad.station.id"
const val DESC_EXTRA_MEDIA_DURATION = "desc.extra.media.duration"
const val DESC_EXTRA_MEDIA_ID = "desc.extra.media.id"
const val DESC_EXTRA_MEDIA_START_TIME = "desc.extra.media.start.time"
const val DESC_EXTRA_MEDIA_TYPE = "desc.extra.media.type"
const val DESC_EXTRA_PARENT_MEDIA_BROWSER_ID = "desc.extra.parent.media.browser.id"
const val DESC_EXTRA_POSITION_MILLIS = "dex.extra.media.position.millis"
const val DESC_EXTRA_TIME_SHIFT_SEEK_DELTA = "desc.extra.media.timeshift.delta.time"
const val DESC_EXTRA_TIME_SHIFT_URL = "desc.extra.timeshiftable.url"
/**
 * These fallbacks are returned when extras are null or lack the key. A zero time-shift start time
 * or delta means unset and adds no query parameter.
 */
const val UNSET_OR_DEFAULT_CAST_MEDIA_TYPE = 0
const val UNSET_OR_DEFAULT_MEDIA_DURATION = -1L
const val UNSET_OR_DEFAULT_START_TIME_SEC = -1L
const val UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME = 0L
const val UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME = 0L

/**
 * Copies every field into a new description except the media URI, which becomes uri; passing null
 * leaves it unset.
 */
internal fun MediaDescriptionCompat.build(uri: Uri?): MediaDescriptionCompat =
    MediaDescriptionCompat.Builder()
        .setMediaId(mediaId)
        .setTitle(title)
        .setSubtitle(subtitle)
        .setDescription(description)
        .setIconBitmap(iconBitmap)
        .setIconUri(iconUri)
        .setExtras(extras)
        .setMediaUri(uri)
        .build()

/**
 * Returns null when the receiver is null or no cast media URI string is stored. Otherwise the
 * parsed cast URI gets the same time-shift parameters as buildUri.
 */
internal fun MediaDescriptionCompat?.buildCastUri(): Uri? {
    val uri = this?.castUri?.let { Uri.parse(it) } ?: return null
    val params = this?.buildTimeShiftUriParams()
    return UriUtils.addQueryParamsToUri(uri, params)
}

/**
 * Returns null for types that are not time-shift. For time-shift types it returns a map, which is
 * empty if both values are unset. The start time is converted with fromMillisToSeconds before
 * TimeshiftHelper formats it as the date value. A nonzero delta is converted the same way and
 * becomes the timeshift value. Example: a start time of 0 with a set delta yields only a timeshift
 * entry.
 */
private fun MediaDescriptionCompat.buildTimeShiftUriParams(): Map<String, String>? {
    return if (isTimeShift(mediaType)) {
        val map = mutableMapOf<String, String>()
        var aodTimeShiftStartTime = aodTimeShiftStartTime
        if (aodTimeShiftStartTime != UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME) {
            aodTimeShiftStartTime = aodTimeShiftStartTime.fromMillisToSeconds()
            map["date"] = TimeshiftHelper.getDateQueryValue(aodTimeShiftStartTime)
        }
        var timeShiftSeekDelta = timeShiftSeekDelta
        if (timeShiftSeekDelta != UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME) {
            timeShiftSeekDelta = timeShiftSeekDelta.fromMillisToSeconds()
            map["timeshift"] = timeShiftSeekDelta.toString()
        }
        map
    } else {
        null
    }
}

/**
 * Never returns null: an absent media URI, or a null result from adding the parameters, gives an
 * empty Uri.
 */
internal fun MediaDescriptionCompat.buildUri(): Uri {
    val mediaUri = mediaUri
    val params = buildTimeShiftUriParams()
    return if (mediaUri != null) {
        UriUtils.addQueryParamsToUri(mediaUri, params) ?: Uri.parse("")
    } else {
        Uri.parse("")
    }
}

/**
 * Compares the description's own mediaId, not the extras id read by mediaId(); two null ids count
 * as different.
 */
internal fun MediaDescriptionCompat?.compareById(other: MediaDescriptionCompat?): Boolean {
    return this != null && other != null && mediaId != null && mediaId == other.mediaId
}

internal fun MediaDescriptionCompat?.compareByIdAndUri(other: MediaDescriptionCompat?): Boolean {
    return this != null
        && other != null
        && mediaId != null
        && mediaId == other.mediaId
        && mediaUri != null
        && mediaUri?.equals(other.mediaUri) == true
}

internal fun MediaDescriptionCompat?.compareByIdAndUriWithParams(
    other: MediaDescriptionCompat?
): Boolean {
    // Bundle.getInt reads a missing key as 0, so two extras that both lack the key count as the
    // same type. If either extras is null, this check passes. Example: types 2 and 5 give true; 3
    // and 3 give false.
    return this != null
        && other != null
        && mediaId != null
        && mediaId == other.mediaId
        && mediaUri != null
        && mediaUri?.equals(other.mediaUri) == true
        // false when both extras hold the same playback media type
        && (extras == null || other.extras == null || extras!!.getInt("playback.state.extra.media.type") != other.extras!!.getInt("playback.state.extra.media.type"))
}

internal val MediaDescriptionCompat.adEnableForAod: Boolean
    get() = extras?.getString(DESC_EXTRA_MEDIA_AD_STATION_ID, null) != null

internal val MediaDescriptionCompat.adStationId: String?
    get() = extras?.getString(DESC_EXTRA_MEDIA_AD_STATION_ID, null)

internal val MediaDescriptionCompat.adMediaType: String?
    get() = extras?.getString(DESC_EXTRA_MEDIA_AD_MEDIA_TYPE, null)

internal val MediaDescriptionCompat.aodTimeShiftStartTime: Long
    get() = extras?.getLong(DESC_EXTRA_AOD_TIME_SHIFT_START_TIME, UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME)
        ?: UNSET_OR_DEFAULT_TIME_SHIFT_START_TIME

internal val MediaDescriptionCompat.castImageUri: String?
    get() = extras.notNull().getString(DESC_EXTRA_CAST_IMAGE_URI, null)

internal val MediaDescriptionCompat.castMediaType: Int
    get() = extras?.getInt(DESC_EXTRA_CAST_MEDIA_TYPE, UNSET_OR_DEFAULT_CAST_MEDIA_TYPE)
        ?: UNSET_OR_DEFAULT_CAST_MEDIA_TYPE

internal val MediaDescriptionCompat.castUri: String?
    get() = extras?.getString(DESC_EXTRA_CAST_MEDIA_URI, null)

internal val MediaDescriptionCompat.itemUuid: String?
    get() = extras?.getString(DESC_EXTRA_ITEM_UUID, null)

/**
 * Holds a SystemClock.elapsedRealtime value, because getMediaCurrentPositionMillis subtracts it
 * from that clock. The setter does nothing when extras are null, as does the positionMillis
 * setter.
 */
internal var MediaDescriptionCompat.lastPositionUpdateTime: Long
    get() = extras?.getLong(DESC_EXTRA_LAST_POSITION_UPDATE_TIME, 0L) ?: 0L
    set(value) {
        extras?.putLong(DESC_EXTRA_LAST_POSITION_UPDATE_TIME, value)
    }

internal val MediaDescriptionCompat.liveTimeShiftSeekMaxDelta: Long
    get() = extras?.getLong(DESC_EXTRA_LIVE_TIME_SHIFT_SEEK_MAX_DELTA, 0L) ?: 0L

internal val MediaDescriptionCompat.mediaDuration: Long
    get() = extras?.getLong(DESC_EXTRA_MEDIA_DURATION, UNSET_OR_DEFAULT_MEDIA_DURATION)
        ?: UNSET_OR_DEFAULT_MEDIA_DURATION

/**
 * Reads the id stored in extras, which can differ from the description's built-in mediaId.
 */
internal fun MediaDescriptionCompat.mediaId(): String? =
    extras?.getString(DESC_EXTRA_MEDIA_ID, null)

internal fun MediaDescriptionCompat.setMediaId(mediaId: String) {
    extras.notNull().putString(DESC_EXTRA_MEDIA_ID, mediaId)
}

internal val MediaDescriptionCompat.mediaStartTime: Long
    get() = extras?.getLong(DESC_EXTRA_MEDIA_START_TIME, UNSET_OR_DEFAULT_START_TIME_SEC)
        ?: UNSET_OR_DEFAULT_START_TIME_SEC

/**
 * Can be called on a null description. A null description or null extras yields the same default
 * as a missing key.
 */
internal val MediaDescriptionCompat?.mediaType: Int
    get() = this?.extras?.getInt(DESC_EXTRA_MEDIA_TYPE, 16) ?: 16

internal var MediaDescriptionCompat.positionMillis: Long
    get() = extras?.getLong(DESC_EXTRA_POSITION_MILLIS, 0L) ?: 0L
    set(value) {
        extras?.putLong(DESC_EXTRA_POSITION_MILLIS, value)
    }

internal val MediaDescriptionCompat.timeShiftSeekDelta: Long
    get() = extras?.getLong(DESC_EXTRA_TIME_SHIFT_SEEK_DELTA, UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME)
        ?: UNSET_OR_DEFAULT_TIME_SHIFT_DELTA_TIME

fun MediaDescriptionCompat.setTimeShiftSeekDelta(value: Long) {
    extras.notNull().putLong(DESC_EXTRA_TIME_SHIFT_SEEK_DELTA, value)
}

internal val MediaDescriptionCompat.timeShiftUrl: String?
    get() = extras?.getString(DESC_EXTRA_TIME_SHIFT_URL, null)

/**
 * The checks run in order and the first matching type wins. Live types that match no earlier check
 * report 0, and any other type reports UNSET_OR_DEFAULT_MEDIA_DURATION.
 */
internal fun MediaDescriptionCompat.getMediaCurrentPositionMillis(
    playbackState: Int,
    playbackRate: Float
): Long {
    return when {
        isLiveTimeShift(mediaType) -> {
            // The live time-shift position follows wall-clock time, behind by the current delta.
            // When paused, or buffering while offline, the stored pause position is returned
            // instead.
            if (!isPaused(playbackState) && (!isBuffering(playbackState) || NetworkMonitor.isConnected())) {
                System.currentTimeMillis() - extras.getLiveTimeShiftCurrentDeltaMillis()
            } else {
                extras.getLiveTimeShiftCurrentPausePositionMillis()
            }
        }
        isAod(mediaType) -> {
            var positionMillis = positionMillis
            if (isPlaying(playbackState)) {
                // While playing, adds the time since the last stored update, scaled by the rate.
                // Example: position 10000, updated 2000 ms ago, at rate 1.5 gives 13000.
                val timeDiff = (SystemClock.elapsedRealtime() - lastPositionUpdateTime).toInt()
                positionMillis += (timeDiff * playbackRate).toLong()
            }
            val aodTimeShiftCurrentDeltaMillis = extras.getAodTimeShiftCurrentDeltaMillis()
            // A position below the AOD time-shift delta is taken as relative and offset by that
            // delta. Example: 13000 with a delta of 60000 gives 73000.
            if (isAodTimeShift(mediaType) && (positionMillis < aodTimeShiftCurrentDeltaMillis)) {
                positionMillis += aodTimeShiftCurrentDeltaMillis
            }
            positionMillis
        }
        isLive(mediaType) -> 0L
        else -> UNSET_OR_DEFAULT_MEDIA_DURATION
    }
}

/**
 * For live time-shift types, returns true when extras are missing, a nonzero current delta is
 * stored, or the state is STATE_PAUSED. Every other type returns false.
 */
internal fun MediaDescriptionCompat.isLiveTimeShiftDelayed(playbackState: Int): Boolean {
    if (isLiveTimeShift(mediaType)) {
        val extras = this.extras
        return extras == null
            || extras.getLiveTimeShiftCurrentDeltaMillis() != 0L
            || playbackState == PlaybackStateCompat.STATE_PAUSED
    }
    return false
}
