package com.talviren.android.cruiserapi.publicapi.utils

import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.model.Stream

object StationStreamUtils {

    enum class AudioQuality {
        SD,
        HD
    }

    private const val STREAM_TYPE_LIVE = "live"
    private const val STREAM_TYPE_TIMESHIFT = "timeshift"

    private const val STREAM_FORMAT_HLS = "hls"
    private const val STREAM_FORMAT_AAC = "aac"
    private const val STREAM_FORMAT_MP3 = "mp3"

    /**
     * Gets best live stream for the given station and audio quality.
     *
     * @param station: Station containing streams
     *
     * @return best stream or null.
     */
    @JvmStatic
    fun getLiveStreamFromStation(
        station: Station?,
        audioQuality: AudioQuality
    ): Stream? = getStreamForTypeAndQuality(station, audioQuality, STREAM_TYPE_LIVE)

    /**
     * Gets best timeshift stream for the given station and audio quality.
     *
     * @param station: Station containing streams
     *
     * @return best stream or null.
     */
    @JvmStatic
    fun getTimeshiftStreamFromStation(station: Station?, audioQuality: AudioQuality): Stream? =
        getStreamForTypeAndQuality(station, audioQuality, STREAM_TYPE_TIMESHIFT)

    /**
     * Returns true when the new stream should replace the current best. Equal bitrates never
     * replace, so the first one seen is kept. Example: for SD with a current best of 128, a 64
     * stream wins. For HD, a 192 stream would win instead.
     */
    private fun isBestCurrentStream(
        currentBestStream: Stream?,
        stream: Stream,
        quality: AudioQuality
    ): Boolean {
        return when {
            // If this is the first stream we've seen for this format, save it as the best
            currentBestStream == null -> true
            // If we're currently looking for the best SD stream
            quality == AudioQuality.SD &&
                // And the new stream has a lower bitrate than our current best
                currentBestStream.bitrate > stream.bitrate -> true // Then set this stream
            // Or if we're currently looking for the best HD stream
            quality == AudioQuality.HD &&
                // And the new stream has a higher bitrate than our current best
                currentBestStream.bitrate < stream.bitrate -> true // Then set this stream
            else -> false
        }
    }

    /**
     * Gets best stream for a station given a type and the audio quality.
     *
     * @param station: Station containing streams
     * @param audioQuality: Desired audio quality, "SD" being the "most SD", "HD" the "most HD", ...
     * @param type: Stream type, might be "live", "timeshift", ...
     *
     * @return best stream for given type and audio quality or null.
     */
    internal fun getStreamForTypeAndQuality(
        station: Station?,
        audioQuality: AudioQuality,
        type: String
    ): Stream? {
        // One best candidate per format. A stream with any other format passes the filter but is
        // ignored by the when below.
        var (hls, aac, mp3) = arrayOf<Stream?>(null, null, null)

        station?.streams
            ?.asSequence()
            ?.filterNot { it?.url.isNullOrEmpty() || it?.format.isNullOrEmpty() || it?.type != type }
            ?.forEach { stream ->
                when (stream.format) {
                    STREAM_FORMAT_HLS -> {
                        if (isBestCurrentStream(hls, stream, audioQuality)) {
                            hls = stream
                        }
                    }

                    STREAM_FORMAT_AAC -> {
                        if (isBestCurrentStream(aac, stream, audioQuality)) {
                            aac = stream
                        }
                    }

                    STREAM_FORMAT_MP3 -> {
                        if (isBestCurrentStream(mp3, stream, audioQuality)) {
                            mp3 = stream
                        }
                    }
                }
            }

        // Format has priority over bitrate: any HLS stream beats every AAC and MP3 stream. Null is
        // returned only when no stream of the type has a known format.
        return hls ?: aac ?: mp3
    }
}
