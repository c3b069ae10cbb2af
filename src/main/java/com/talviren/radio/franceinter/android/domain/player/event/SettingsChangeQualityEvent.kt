/*
 * Data class pairing the audio quality for mobile networks with the one for wifi; it does not
 * extend AbstractBaseEvent, unlike the other events here.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils

data class SettingsChangeQualityEvent(
    val qualityMobileNetwork: StationStreamUtils.AudioQuality,
    val qualityWifiNetwork: StationStreamUtils.AudioQuality
)
