/*
 * Holds an immutable snapshot of player settings, built once from a ServiceConfiguration and the
 * app's Resources. Most flags are copied straight across, the two resume margins are converted
 * from seconds to milliseconds, and the album art size comes from a dimension resource.
 */
package com.talviren.player.playback.model.configuration

import android.content.res.Resources
import com.talviren.player.R
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.utils.fromSecondsToMillis

/**
 * The constructor is private, so every instance has to come from build, which keeps all margins in
 * milliseconds.
 */
class PlayerConfiguration private constructor(
    val autoNextInPlaylistEnable: Boolean,
    val loopEnable: Boolean,
    val nextPrevActionEnable: Boolean,
    val carAppAutoEnable: Boolean,
    val carAutomotiveEnable: Boolean,
    val aodResumePositionEnable: Boolean,
    val aodResumePositionStartMarginInMillis: Long,
    val aodResumePositionEndMarginInMillis: Long,
    val aodResumeSpeedAndPitchEnable: Boolean,
    val albumArtSizePx: Int,
) {
    companion object {
        /**
         * getDimensionPixelSize turns the notification image dimension into a whole pixel count
         * for the current screen density.
         */
        fun build(resources: Resources, configuration: ServiceConfiguration): PlayerConfiguration {
            return PlayerConfiguration(
                autoNextInPlaylistEnable = configuration.autoNextInPlaylistEnabled,
                loopEnable = configuration.loopEnable,
                nextPrevActionEnable = configuration.nextPrevActionEnable,
                carAppAutoEnable = configuration.carAppAutoEnable,
                carAutomotiveEnable = configuration.carAutomotiveEnable,
                aodResumePositionEnable = configuration.aodResumePositionEnable,
                aodResumePositionStartMarginInMillis = configuration.aodResumePositionStartMarginInSec.fromSecondsToMillis(),
                aodResumePositionEndMarginInMillis = configuration.aodResumePositionEndMarginInSec.fromSecondsToMillis(),
                aodResumeSpeedAndPitchEnable = configuration.aodResumeSpeedAndPitchEnable,
                albumArtSizePx = resources.getDimensionPixelSize(R.dimen.rfplayer_notif_image_size),
            )
        }
    }
}
