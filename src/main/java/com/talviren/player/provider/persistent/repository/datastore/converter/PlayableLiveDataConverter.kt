/*
 * Converts PlayableLiveData to and from a JSON string through the flat Data class, which Gson can
 * map field by field. Serialization copies each property into Data. Parsing reads Data back and
 * rebuilds the object with PlayableLiveData.Builder. Both return null for null input or an
 * IllegalArgumentException, and parsing also returns null for a blank string.
 */
package com.talviren.player.provider.persistent.repository.datastore.converter

import com.talviren.player.provider.implementation.model.PlayableLiveData
import com.talviren.player.provider.persistent.utils.gsonInstance

object PlayableLiveDataConverter {

    private val LOG_TAG = PlayableLiveDataConverter::class.java.simpleName

    /**
     * All fields are nullable, so JSON that lacks a field still parses and simply leaves that
     * value null.
     */
    data class Data(
        val title: String?,
        val subtitle: String?,
        val description: String?,
        val artUri: String?,
        val artLargeUri: String?,
        val trackTitle: String?,
        val trackArtist: String?,
        val trackAlbum: String?,
        val trackArtUri: String?,
        val trackArtLargeUri: String?,
        val startTimeInSec: Long?,
        val endTimeInSec: Long?,
        val deltaTimeInSec: Long?,
    )

    @JvmStatic
    fun parsePlayableLiveData(pliveDataStr: String?): PlayableLiveData? {
        return try {
            // A blank string is treated like null and produces no object.
            val liveDataStrOrNull =
                if (pliveDataStr.isNullOrBlank()) null else pliveDataStr
            liveDataStrOrNull?.let { str ->
                gsonInstance.fromJson(str, Data::class.java)?.let {
                    PlayableLiveData.Builder()
                        .setTitle(it.title)
                        .setSubtitle(it.subtitle)
                        .setDescription(it.description)
                        .setArtUri(it.artUri).setArtLargeUri(it.artLargeUri)
                        .setTrackTitle(it.trackTitle)
                        .setTrackArtist(it.trackArtist).setTrackAlbum(it.trackAlbum)
                        .setTrackArtUri(it.trackArtUri).setTrackArtLargeUri(it.trackArtLargeUri)
                        .setStartTimeInSec(it.startTimeInSec ?: 0)
                        .setEndTimeInSec(it.endTimeInSec ?: 0)
                        .setDeltaTimeInSec(it.deltaTimeInSec ?: 0)
                        .build()
                }
            }
        } catch (ex: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun serializePlayableLiveData(pplayableLiveData: PlayableLiveData?): String? {
        // Only IllegalArgumentException is caught, and in that case null is returned.
        return try {
            pplayableLiveData?.let { pliveData ->
                gsonInstance.toJson(
                    Data(
                        title = pliveData.title,
                        subtitle = pliveData.subtitle,
                        description = pliveData.description,
                        artUri = pliveData.artUri,
                        artLargeUri = pliveData.artLargeUri,
                        trackTitle = pliveData.trackTitle,
                        trackArtist = pliveData.trackArtist,
                        trackAlbum = pliveData.trackAlbum,
                        trackArtUri = pliveData.trackArtUri,
                        trackArtLargeUri = pliveData.trackArtLargeUri,
                        startTimeInSec = pliveData.startTimeInSec,
                        endTimeInSec = pliveData.endTimeInSec,
                        deltaTimeInSec = pliveData.deltaTimeInSec,
                    )
                )
            }
        } catch (ex: IllegalArgumentException) {
            null
        }
    }
}
