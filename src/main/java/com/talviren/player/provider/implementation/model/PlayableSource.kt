/*
 * Describes one media source for the player as an immutable value: the base class holds a numeric
 * type code, a path or URL, duration and start time in seconds, an ad media type and an optional
 * station id, and each nested subclass fixes the type code and ad media type for one kind of
 * source. Subclass constructors are internal, so callers outside the module build sources through
 * Builder, which fills missing start times with -1 and validates offline sources. Builder can also
 * turn an online on-demand source into an offline one and back, carrying duration, start time and
 * station id across.
 */
package com.talviren.player.provider.implementation.model

import android.webkit.URLUtil

/**
 * A value of -1 in durationSec or startTimeSec means the value was not given; both live kinds
 * always pass -1 for duration.
 */
abstract class PlayableSource(
    val type: Int,
    val path: String,
    val durationSec: Long,
    val startTimeSec: Long,
    val adMediaType: String,
    val adStationId: String?
) {

    /**
     * Plain live stream with type 16 and no duration or start time.
     */
    class LiveMediaSource internal constructor(
        url: String,
        comScoreStationId: String?
    ) : PlayableSource(16, url, -1, -1, AD_LIVE_MEDIA_TYPE, comScoreStationId)

    /**
     * Keeps the live URL in path and the timeshift URL in its own field; the start position
     * argument is stored unchanged as startTimeSec.
     */
    class LiveTimeshiftableMediaSource internal constructor(
        liveUrl: String,
        val timeshiftableUrl: String,
        startPositionMs: Long,
        val maxSeekableTimeInMillis: Long,
        comScoreStationId: String?
    ) : PlayableSource(
        17,
        liveUrl,
        -1,
        startPositionMs,
        AD_LIVE_MEDIA_TYPE,
        comScoreStationId
    )

    class AodMediaSource internal constructor(
        url: String,
        durationSec: Long,
        startTimeSec: Long,
        comScoreStationId: String?
    ) : PlayableSource(
        256,
        url,
        durationSec,
        startTimeSec,
        AD_AOD_MEDIA_TYPE,
        comScoreStationId
    )

    class AodTimeShiftMediaSource internal constructor(
        timeshiftUrl: String,
        val timeshiftStartTimestampSec: Long,
        durationSec: Long,
        startTimeSec: Long,
        comScoreStationId: String?
    ) : PlayableSource(
        257,
        timeshiftUrl,
        durationSec,
        startTimeSec,
        AD_AOD_MEDIA_TYPE,
        comScoreStationId
    )

    /**
     * path holds a local file location, and onlineBackUpUrl holds the network URL for the same
     * content; Builder.aodOffline checks both before construction.
     */
    class AodOfflineMediaSource internal constructor(
        offlinePath: String,
        val onlineBackUpUrl: String,
        durationSec: Long,
        startTimeSec: Long,
        comScoreStationId: String?
    ) : PlayableSource(
        258,
        offlinePath,
        durationSec,
        startTimeSec,
        AD_AOD_MEDIA_TYPE,
        comScoreStationId
    )

    class Builder {

        @JvmOverloads
        fun live(url: String, comScoreStationId: String? = null): PlayableSource =
            LiveMediaSource(url, comScoreStationId)

        @JvmOverloads
        fun liveTimeshiftable(
            liveUrl: String,
            liveTimeshiftUrl: String,
            startPositionMs: Long,
            maxSeekableTimeInMillis: Long,
            comScoreStationId: String? = null
        ): PlayableSource =
            LiveTimeshiftableMediaSource(
                liveUrl,
                liveTimeshiftUrl,
                startPositionMs,
                maxSeekableTimeInMillis,
                comScoreStationId
            )

        fun aod(url: String, durationSec: Long, startTimeSec: Long): PlayableSource =
            AodMediaSource(url, durationSec, startTimeSec, null)

        // Takes a station id in place of a start time, so aod(url, 120, "st") resolves here and
        // yields startTimeSec -1.
        fun aod(
            url: String,
            durationSec: Long,
            comScoreStationId: String?
        ): PlayableSource =
            AodMediaSource(url, durationSec, -1, comScoreStationId)

        fun aod(
            url: String,
            durationSec: Long,
            startTimeSec: Long = -1,
            comScoreStationId: String? = null
        ): PlayableSource =
            AodMediaSource(url, durationSec, startTimeSec, comScoreStationId)

        // Delegates to the full overload with startTimeSec -1, for callers that pass a station id
        // but no start time.
        fun aodTimeshift(
            timeshiftUrl: String,
            timeshiftStartTimestampSec: Long,
            durationSec: Long,
            comScoreStationId: String?
        ): PlayableSource =
            aodTimeshift(
                timeshiftUrl,
                timeshiftStartTimestampSec,
                durationSec,
                -1,
                comScoreStationId
            )

        fun aodTimeshift(
            timeshiftUrl: String,
            timeshiftStartTimestampSec: Long,
            durationSec: Long,
            startTimeSec: Long = -1,
            comScoreStationId: String? = null
        ): PlayableSource =
            AodTimeShiftMediaSource(
                timeshiftUrl,
                timeshiftStartTimestampSec,
                durationSec,
                startTimeSec,
                comScoreStationId
            )

        fun aodOffline(
            offlinePath: String,
            onlineBackUpUrl: String?,
            durationSec: Long,
            startTimeSec: Long = -1,
            comScoreStationId: String? = null
        ): PlayableSource {
            require(!URLUtil.isNetworkUrl(offlinePath)) {
                "The offlinePath argument can't be a network url!"
            }
            // requireNotNull also narrows onlineBackUpUrl to a non-null String for the check and
            // constructor below.
            requireNotNull(onlineBackUpUrl) { "The onlineBackUpUrlcannot be null!" }
            require(URLUtil.isNetworkUrl(onlineBackUpUrl)) {
                "The onlineBackUpUrl argument must be a network url!"
            }
            return AodOfflineMediaSource(
                offlinePath,
                onlineBackUpUrl,
                durationSec,
                startTimeSec,
                comScoreStationId
            )
        }

        fun aodOffline(
            offlinePath: String,
            onlineBackUpUrl: String?,
            durationSec: Long,
            comScoreStationId: String?
        ): PlayableSource =
            aodOffline(offlinePath, onlineBackUpUrl, durationSec, -1, comScoreStationId)

        // The online URL becomes the offline source's backup URL, so it must itself be a network
        // URL or aodOffline rejects it. Duration, start time and station id are copied unchanged.
        fun aodFromOnlineToOffline(source: PlayableSource, offlinePath: String): PlayableSource =
            if (source is AodMediaSource) {
                aodOffline(
                    offlinePath,
                    source.path,
                    source.durationSec,
                    source.startTimeSec,
                    source.adStationId
                )
            } else {
                throw IllegalArgumentException("The source argument must be a AodMediaSource!")
            }

        // Reverses aodFromOnlineToOffline: the backup URL becomes the path of a new
        // AodMediaSource, and the offline path is dropped.
        fun aodFromOfflineToOnline(source: PlayableSource): PlayableSource =
            if (source is AodOfflineMediaSource) {
                aod(
                    source.onlineBackUpUrl,
                    source.durationSec,
                    source.startTimeSec,
                    source.adStationId
                )
            } else {
                throw IllegalArgumentException("The source argument must be a AodOfflineMediaSource!")
            }
    }

    companion object {
        /**
         * Passed to subclasses as adMediaType, so the three on-demand kinds share this value and
         * the two live kinds share the one below.
         */
        private const val AD_AOD_MEDIA_TYPE = "podcaststreaming"
        private const val AD_LIVE_MEDIA_TYPE = "live"

    }

}
