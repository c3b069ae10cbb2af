package com.talviren.player.playback.ad

import android.content.Context
import android.net.Uri
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.talviren.player.logger.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps content sources with IMA ads and falls back to plain content when an ad takes longer than
 * the timeout to start.
 */
class DefaultLocalAdsLoader(
    private val context: Context,
    private val logger: Logger,
    private val dataSourceFactory: DataSource.Factory,
) : LocalAdsLoader {

    private var adMediaInfo: AdMediaInfo? = null
    private var adPlayerCallback: AdPlayerCallback? = null
    private var job: Job? = null
    private var isAdsLoadingTimeout = false
    private var player: Player? = null
    /**
     * Reads speed and pitch through the current adPlayerCallback so it may be set after
     * construction; defaults to normal speed 1F when absent.
     */
    private val localAdPlayerCallback = LocalAdPlayerCallback(object : AdPlayerCallback {
        override val currentPitch: Float get() = adPlayerCallback?.currentPitch ?: 1F
        override val currentSpeed: Float get() = adPlayerCallback?.currentSpeed ?: 1F

        override fun onAdStatusChanged(imaAdMediaInfo: AdMediaInfo) {
            this@DefaultLocalAdsLoader.adMediaInfo = imaAdMediaInfo
            // Any ad status change means the ad is progressing, so the pending timeout must not
            // fire.
            job?.cancel()
            adPlayerCallback?.onAdStatusChanged(imaAdMediaInfo)
        }

        override fun onSpeedAndPitchParamChanged(speed: Float, pitch: Float) {
            adPlayerCallback?.onSpeedAndPitchParamChanged(speed, pitch)
        }
    })
    private val adsLoader = ImaAdsLoader.Builder(context)
        .setVideoAdPlayerCallback(localAdPlayerCallback)
        .setAdEventListener {
            logger.w(TAG, it.ad)
            logger.w(TAG, it.adData)
            // Any ad event likewise cancels the timeout.
            job?.cancel()
        }
        .build()
    private val exoPlayerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Content or ad reaching READY also counts as loaded and stops the timeout.
            if (playbackState == Player.STATE_READY) job?.cancel()
        }
    }

    override fun setAdPlayerCallback(callbacks: AdPlayerCallback) {
        adPlayerCallback = callbacks
    }

    override fun setPlayer(player: Player?) {
        // The listener is only removed when clearing the player; passing a new player keeps it on
        // the previous one.
        if (player == null) this.player?.removeListener(exoPlayerListener)
        this.player = player
        player?.addListener(exoPlayerListener)
        adsLoader.setPlayer(this.player)
    }

    override suspend fun loadAd(
        source: MediaSource,
        uri: Uri,
        loadTimeoutCallback: suspend () -> Unit,
    ): MediaSource {
        // While the timeout callback is running, the source is returned without ads so a retry
        // made from that callback does not loop into another ad request.
        val mediaSource = if (isAdsLoadingTimeout) source else {
            // Each call replaces job without cancelling the previous one.
            job = MainScope().launch {
                delay(ADS_TIMEOUT)
                // The flag is true only for the duration of loadTimeoutCallback.
                isAdsLoadingTimeout = true
                loadTimeoutCallback.invoke()
                isAdsLoadingTimeout = false
            }
            createAdsMediaSource(source, uri)
        }
        return mediaSource
    }

    /**
     * Stops the ad currently reported by IMA; does nothing if no status was received since the
     * last skip.
     */
    override fun skipAd() {
        adMediaInfo?.let { adsLoader.adDisplayContainer?.player?.stopAd(it) }
        adMediaInfo = null
    }

    private fun createAdsMediaSource(source: MediaSource, uri: Uri) =
        AdsMediaSource(
            source,
            DataSpec(uri),
            (player as ExoPlayer?)?.audioSessionId ?: 0,
            ProgressiveMediaSource.Factory(dataSourceFactory),
            adsLoader,
            DummyAdViewProvider(context)
        )

    companion object {
        private val TAG = DefaultLocalAdsLoader::class.java.simpleName
        // Milliseconds: four seconds for an ad to report status or reach READY.
        private const val ADS_TIMEOUT = 4_000L
    }
}
