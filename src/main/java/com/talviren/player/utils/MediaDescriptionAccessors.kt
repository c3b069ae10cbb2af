/*
 * Gives Java code static methods on the class named by JvmName for reading media description
 * properties and queue item extras, converting Long units and comparing by id. Each function only
 * delegates to the extension of the same name, so behaviour, including null handling, is decided
 * there. Only the Bundle readers read their fixed keys themselves.
 */
@file:JvmName("MediaDescriptionAccessors")

package com.talviren.player.utils

import android.os.Bundle
import android.support.v4.media.MediaDescriptionCompat

/*
 * Function forms of the MediaDescriptionCompat extension properties of MediaDescriptionExtensions
 * (callers read them as getX()), and the readers of the queue item extras.
 */

internal fun MediaDescriptionCompat.getItemUuid(): String? = itemUuid

/**
 * Unlike the readers around it, this one accepts a null description and passes it on to the
 * mediaType property.
 */
internal fun MediaDescriptionCompat?.getMediaType(): Int = mediaType

internal fun MediaDescriptionCompat.getMediaDuration(): Long = mediaDuration

internal fun MediaDescriptionCompat.getMediaStartTime(): Long = mediaStartTime

internal fun MediaDescriptionCompat.getAdEnableForAod(): Boolean = adEnableForAod

internal fun MediaDescriptionCompat.getAdMediaType(): String? = adMediaType

internal fun MediaDescriptionCompat.getAdStationId(): String? = adStationId

internal fun MediaDescriptionCompat.getCastImageUri(): String? = castImageUri

internal fun MediaDescriptionCompat.getCastMediaType(): Int = castMediaType

internal fun MediaDescriptionCompat.getLiveTimeShiftSeekMaxDelta(): Long = liveTimeShiftSeekMaxDelta

internal fun MediaDescriptionCompat.getTimeShiftUrl(): String? = timeShiftUrl

/**
 * Bundle.getString with a default yields null when the key is absent or does not hold a string.
 */
internal fun Bundle.getQueueItemSectionTitle(): String? =
    getString("EXTRA_QUEUE_ITEM_SECTION_TITLE_KEY", null)

internal fun Bundle.getQueueItemSectionSubTitle(): String? =
    getString("EXTRA_QUEUE_ITEM_SECTION_SUBTITLE_KEY", null)

/**
 * A null bundle and a missing key both give false.
 */
internal val Bundle?.isPersisted: Boolean
    get() = this?.getBoolean("EXTRA_QUEUE_ITEM_IS_PERSISTED_KEY", false) ?: false

/**
 * The receiver, which must not be null.
 */
internal fun <T : Any> T?.notNull(): T = checkNotNull(this)

/**
 * Plain-function forms of the Long conversions of LongExtension.
 */
internal fun fromSecondsToMillis(seconds: Long?): Long = seconds.fromSecondsToMillis()

internal fun fromMillisToSeconds(millis: Long?): Long = millis.fromMillisToSeconds()

/**
 * Plain-function forms of the MediaDescriptionCompat extensions build and compareById.
 */
internal fun build(mediaDescription: MediaDescriptionCompat, newUri: android.net.Uri?): MediaDescriptionCompat =
    mediaDescription.build(newUri)

/**
 * Both arguments may be null; compareById on the nullable receiver decides that case.
 */
internal fun compareById(first: MediaDescriptionCompat?, second: MediaDescriptionCompat?): Boolean =
    first.compareById(second)
