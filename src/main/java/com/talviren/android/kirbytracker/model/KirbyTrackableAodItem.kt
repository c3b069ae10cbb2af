package com.talviren.android.kirbytracker.model

/**
 * Item telling an AOD event took place.
 *
 * @property versionName Semantic version number of the app.
 * @property versionCode Integer code of the app as it evolves.
 * @property magnetothequeId Magnetotheque ID of the content.
 * @property diffusionId Diffusion ID of the content.
 * @property showId Show ID of the content.
 * @property category Category of the content.
 * @property subCategory Sub category of the content.
 * @property stationId Station ID of the content.
 * @property userUuid User ID.
 * @property durationSec Duration of the content in sec.
 * @property mediaPlaybackPositionSec Position in sec we are playing from.
 * @property seekFromPositionSec Position in sec we are seeking from.
 * @property seekToPositionSec Position in sec we are seeking to.
 * @property eventType Type of the event.
 * @property mediaLabel Title of the content.
 * @property channelName Name of the broadcast channel.
 * @property showName Name of the content show.
 * @property diffusionName Name of the content diffusion.
 * @property businessRef Business reference of the content.
 * @property isExtract Is the content an extract.
 *
 */
data class KirbyTrackableAodItem(
    val versionName: String,
    val versionCode: Int,
    val magnetothequeId: String? = null,
    val diffusionId: String? = null,
    val showId: String? = null,
    val category: String? = null,
    val subCategory: String? = null,
    val stationId: Int,
    val userUuid: String? = null,
    val durationSec: Int?,
    val mediaPlaybackPositionSec: Int? = null,
    val seekFromPositionSec: Int? = null,
    val seekToPositionSec: Int? = null,
    val eventType: EventType,
    val mediaLabel: String?,
    val channelName: String?,
    val showName: String?,
    val diffusionName: String?,
    val businessRef: String?,
    val isExtract: Boolean,
)
