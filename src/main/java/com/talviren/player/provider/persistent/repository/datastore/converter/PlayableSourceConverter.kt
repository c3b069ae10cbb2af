/*
 * Converts PlayableSource values to and from a flat JSON string for storage. Both directions go
 * through the nested Source data class and the shared gsonInstance. serializePlayableSource copies
 * the fields of each supported subtype into a Source and tags it with the subtype's simple class
 * name. parsePlayableSource reads that Source back and uses the tag to pick the
 * PlayableSource.Builder method that rebuilds the value. Both methods catch
 * IllegalArgumentException, so a null input, an unsupported subtype or a missing required field
 * gives null rather than an exception.
 */
package com.talviren.player.provider.persistent.repository.datastore.converter

import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.player.provider.persistent.utils.gsonInstance

internal object PlayableSourceConverter {

    private val LOG_TAG = PlayableSourceConverter::class.java.simpleName

    @JvmStatic
    fun parsePlayableSource(playableSourceSerialized: String?): PlayableSource? {
        return try {
            val source = gsonInstance.fromJson(requireNotNull(playableSourceSerialized), Source::class.java)
            // Gson's fromJson may return null, so the safe call makes the whole result null
            // instead of failing.
            source?.run {
                // The stored type string must equal a subtype's current simple class name. If a
                // subtype class is renamed, rows stored under the old name fall to the else branch
                // and parse as null.
                when (requireNotNull(type)) {
                    PlayableSource.LiveMediaSource::class.java.simpleName -> {
                        PlayableSource.Builder().live(
                            requireNotNull(path),
                            adStationId,
                        )
                    }
                    PlayableSource.AodMediaSource::class.java.simpleName -> {
                        // Missing duration and startTime default to 0. Note that aod takes
                        // duration before startTime, so keep the arguments in this order when
                        // editing.
                        PlayableSource.Builder().aod(
                            requireNotNull(path),
                            duration ?: 0,
                            startTime ?: 0,
                            adStationId,
                        )
                    }
                    PlayableSource.AodOfflineMediaSource::class.java.simpleName -> {
                        // Only path is required here; onlineBackUpUrl and adStationId are passed
                        // on as stored, possibly null.
                        PlayableSource.Builder().aodOffline(
                            requireNotNull(path),
                            onlineBackUpUrl,
                            duration ?: 0,
                            startTime ?: 0,
                            adStationId,
                        )
                    }
                    PlayableSource.AodTimeShiftMediaSource::class.java.simpleName -> {
                        // timeshiftStartTimestampSec defaults to 0 when absent, as duration and
                        // startTime do.
                        PlayableSource.Builder().aodTimeshift(
                            requireNotNull(path),
                            timeshiftStartTimestampSec ?: 0,
                            duration ?: 0,
                            startTime ?: 0,
                            adStationId,
                        )
                    }
                    PlayableSource.LiveTimeshiftableMediaSource::class.java.simpleName -> {
                        // The first argument comes from onlineBackUpUrl, not path, because the
                        // serializer writes the source's path into onlineBackUpUrl. Both URLs are
                        // required, so a row missing either one parses as null.
                        PlayableSource.Builder().liveTimeshiftable(
                            requireNotNull(onlineBackUpUrl),
                            requireNotNull(timeshiftableUrl),
                            startTime ?: 0,
                            maxSeekableTimeInMillis ?: 0,
                            adStationId,
                        )
                    }
                    else -> throw IllegalArgumentException("The db converter cannot read this data from deb. $playableSourceSerialized")
                }
            }
        } catch (ex: IllegalArgumentException) {
            // Covers requireNotNull failures, unknown type tags and any IllegalArgumentException
            // thrown by the builders, which the caller cannot tell apart.
            null
        }
    }

    /**
     * Returns null instead of a string for a null source or a subtype with no branch below.
     */
    @JvmStatic
    fun serializePlayableSource(source: PlayableSource?): String? {
        return try {
            // Throws on null so the catch returns null, and it also smart-casts source to non-null
            // for the when.
            requireNotNull(source)
            gsonInstance.toJson(
                when (source) {
                    is PlayableSource.LiveMediaSource -> {
                        Source(
                            type = PlayableSource.LiveMediaSource::class.java.simpleName,
                            path = source.path,
                            adStationId = source.adStationId,
                        )
                    }
                    is PlayableSource.AodMediaSource -> {
                        // For example, an AodMediaSource with path "a.mp3", startTimeSec 30 and
                        // durationSec 120 is stored as type "AodMediaSource", startTime 30 and
                        // duration 120. On parsing, aod receives duration 120 and then startTime
                        // 30.
                        Source(
                            type = PlayableSource.AodMediaSource::class.java.simpleName,
                            path = source.path,
                            startTime = source.startTimeSec,
                            duration = source.durationSec,
                            adStationId = source.adStationId,
                        )
                    }
                    is PlayableSource.AodOfflineMediaSource -> {
                        // onlineBackUpUrl is stored next to path because the parse branch passes
                        // both to aodOffline.
                        Source(
                            type = PlayableSource.AodOfflineMediaSource::class.java.simpleName,
                            path = source.path,
                            startTime = source.startTimeSec,
                            duration = source.durationSec,
                            onlineBackUpUrl = source.onlineBackUpUrl,
                            adStationId = source.adStationId,
                        )
                    }
                    is PlayableSource.AodTimeShiftMediaSource -> {
                        Source(
                            type = PlayableSource.AodTimeShiftMediaSource::class.java.simpleName,
                            path = source.path,
                            startTime = source.startTimeSec,
                            duration = source.durationSec,
                            timeshiftStartTimestampSec = source.timeshiftStartTimestampSec,
                            adStationId = source.adStationId,
                        )
                    }
                    is PlayableSource.LiveTimeshiftableMediaSource -> {
                        // onlineBackUpUrl takes the value of path to match the parser, which reads
                        // the first liveTimeshiftable argument from that field.
                        Source(
                            type = PlayableSource.LiveTimeshiftableMediaSource::class.java.simpleName,
                            path = source.path,
                            startTime = source.startTimeSec,
                            duration = source.durationSec,
                            onlineBackUpUrl = source.path,
                            timeshiftableUrl = source.timeshiftableUrl,
                            maxSeekableTimeInMillis = source.maxSeekableTimeInMillis,
                            adStationId = source.adStationId,
                        )
                    }
                    else -> throw IllegalArgumentException("The db converter for this type of PlayableSource is not yet implemented. $source")
                },
            )
        } catch (ex: IllegalArgumentException) {
            // Reached for a null source or an unhandled subtype, before Gson serializes anything.
            null
        }
    }

    /** Flat JSON form of any [PlayableSource]; [type] holds the simple class name of the source. */
    data class Source(
        val type: String?,
        val path: String?,
        val startTime: Long? = null,
        val duration: Long? = null,
        val timeshiftStartTimestampSec: Long? = null,
        val onlineBackUpUrl: String? = null,
        val timeshiftableUrl: String? = null,
        val deltaDelay: Long? = null,
        val pauseRewindDelta: Long? = null,
        val maxSeekableTimeInMillis: Long? = null,
        val adStationId: String? = null,
    )
}
