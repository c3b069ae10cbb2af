/*
 * Turns a stream URI into an ExoPlayer MediaSource, choosing the implementation from the content
 * type ExoPlayer infers from the URI. HLS gets an HlsMediaSource with the custom load error
 * policy, and TYPE_OTHER gets a ProgressiveMediaSource. DASH, SmoothStreaming and any other type
 * throw IllegalStateException.
 */
package com.talviren.player.playback.device.exoplayer

import android.net.Uri
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util

/**
 * Default implementation of [LocalMediaSourceFactory].
 * It expects an uri pointing either to an HLS stream or another streaming format.
 */
internal class DefaultLocalMediaSourceFactory(
    private val dataSourceFactory: DataSource.Factory
) : LocalMediaSourceFactory {

    override fun create(sourceUri: Uri): MediaSource {
        // The item is built before the type check, so it carries the HLS playlist MIME type
        // whichever branch uses it.
        val mediaItem = MediaItem.Builder()
            .setUri(sourceUri)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()

        // The type comes from the URI itself. For example, a path ending in .m3u8 gives TYPE_HLS
        // and a path ending in .mp3 gives TYPE_OTHER.
        return when (val type = Util.inferContentType(sourceUri)) {
            C.TYPE_DASH ->
                throw IllegalStateException("Unsupported type: $type")
            C.TYPE_SS ->
                throw IllegalStateException("Unsupported type: $type")
            // A failed playlist or segment load here goes through CustomLoadErrorHandlingPolicy,
            // which may exclude a location or track for four seconds.
            C.TYPE_HLS ->
                HlsMediaSource.Factory(dataSourceFactory)
                    .setExtractorFactory(
                        DefaultHlsExtractorFactory()
                    )
                    .setLoadErrorHandlingPolicy(CustomLoadErrorHandlingPolicy)
                    .setPlaylistParserFactory(DefaultHlsPlaylistParserFactory())
                    .createMediaSource(mediaItem)
            C.TYPE_OTHER ->
                ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
                    .createMediaSource(mediaItem)
            else ->
                throw IllegalStateException("Unsupported type: $type")
        }
    }
}
