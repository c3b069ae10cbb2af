/*
 * Extends ExoPlayer's default load error policy and overrides only the choice of fallback. The HLS
 * media sources built in DefaultLocalMediaSourceFactory use it, so a failing location or track can
 * be skipped instead of failing the load.
 */
package com.talviren.player.playback.device.exoplayer

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Load error handling policy that, on an eligible error, falls back to another location
 * or else another track, excluding the failing one for [BLACK_LIST_TIME] milliseconds.
 */
internal object CustomLoadErrorHandlingPolicy : DefaultLoadErrorHandlingPolicy() {
    /**
     * Time in milliseconds that a failing location or track stays excluded, here four seconds.
     */
    private const val BLACK_LIST_TIME = 4000L
    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo,
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        // The order of the branches matters. An ineligible exception returns null, which means no
        // fallback. Otherwise a location fallback wins over a track fallback, so when both are
        // available only the location is excluded for 4000 ms.
        return when {
            !isEligibleForFallback(loadErrorInfo.exception) -> null
            fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION) ->
                LoadErrorHandlingPolicy.FallbackSelection(
                    LoadErrorHandlingPolicy.FALLBACK_TYPE_LOCATION,
                    BLACK_LIST_TIME
                )
            fallbackOptions.isFallbackAvailable(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK) ->
                LoadErrorHandlingPolicy.FallbackSelection(
                    LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK,
                    BLACK_LIST_TIME
                )
            else -> null
        }
    }
}
