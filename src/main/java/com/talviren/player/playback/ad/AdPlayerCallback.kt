/*
 * Implemented on the player side and called by the ads loader. The loader reads the two properties
 * for the current rate and calls the methods when an ad's status or the speed and pitch change.
 */
package com.talviren.player.playback.ad

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo

/**
 * What the ads loader asks of the player: its current speed and pitch, and the ad status and
 * speed changes it reports.
 */
interface AdPlayerCallback {
    val currentPitch: Float
    val currentSpeed: Float

    fun onAdStatusChanged(imaAdMediaInfo: AdMediaInfo)

    fun onSpeedAndPitchParamChanged(speed: Float, pitch: Float)
}
