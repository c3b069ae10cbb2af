package com.talviren.radio.franceinter.android.data.setting

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils.AudioQuality

/**
 * Object to store application settings
 */
data class AppSettings(
    var audioQualityMobileNetwork: AudioQuality,
    var audioQualityWifiNetwork: AudioQuality
)
