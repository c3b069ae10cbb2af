/*
 * Passes ad buffering, play, end and error events to the wrapped callback. While an ad runs it
 * forces speed and pitch to 1, and it restores the earlier values once the ad ends or fails. The
 * two nullable fields hold those saved values, and both being null means no ad override is active.
 */
package com.talviren.player.playback.ad

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

class LocalAdPlayerCallback(private val callback: AdPlayerCallback) :
    VideoAdPlayer.VideoAdPlayerCallback {

    private var initialPitch: Float? = null
    private var initialSpeed: Float? = null

    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        // Nothing to do
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        setSpeedAndPitchForAd()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onContentComplete() {
        // nothing to do
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        // The restore request is sent before the status change is reported.
        resetSpeedAndPitch()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
        resetSpeedAndPitch()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        // Nothing to do
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
        // Nothing to do
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        setSpeedAndPitchForAd()
        callback.onAdStatusChanged(adMediaInfo)
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        // Nothing to do
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, volume: Int) {
        // Nothing to do
    }

    /**
     * Saves values only on the first call for an ad: speed 1.5 is saved and replaced by 1, then a
     * later onPlay skips this block, so 1.5 is kept.
     */
    private fun setSpeedAndPitchForAd() {
        if (initialPitch == null && initialSpeed == null) {
            initialPitch = callback.currentPitch
            initialSpeed = callback.currentSpeed
            callback.onSpeedAndPitchParamChanged(speed = 1F, pitch = 1F)
        }
    }

    /**
     * Sends a change only if values were saved, then clears them, so an end with no earlier play
     * changes nothing.
     */
    private fun resetSpeedAndPitch() {
        if (initialPitch != null && initialSpeed != null) {
            callback.onSpeedAndPitchParamChanged(
                pitch = initialPitch ?: 1F,
                speed = initialSpeed ?: 1F
            )
        }
        initialPitch = null
        initialSpeed = null
    }
}
