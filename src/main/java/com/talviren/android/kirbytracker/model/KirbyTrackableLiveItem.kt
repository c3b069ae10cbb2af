/*
 * Immutable record of one tracked live-playback event: version, station, event type and content
 * type are required, while ids, positions and labels may be null.
 */
package com.talviren.android.kirbytracker.model

/**
 * As a data class, equality and copy cover every field, nullable ones included.
 */
data class KirbyTrackableLiveItem(
    val versionName: String,
    val versionCode: Int,
    val diffusionId: String? = null,
    val showId: String? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val stationId: Int,
    val userUuid: String? = null,
    val mediaPlaybackPositionSec: Int? = null,
    val seekFromPositionSec: Int? = null,
    val seekToPositionSec: Int? = null,
    val eventType: EventType,
    val contentType: ContentType,
    val mediaLabel: String?,
    val channelName: String?,
    val showName: String?,
    val diffusionName: String?,
    val businessRef: String?
)
