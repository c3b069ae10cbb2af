/*
 * Holds the Wi-Fi and mobile audio quality choices as AudioQuality enum ordinals.
 */
package com.talviren.radio.franceinter.android.screen.settings

import com.talviren.radio.franceinter.android.screen.base.MVIViewState

data class SettingsViewState(
    val audioQualityWifiNetwork: Int,
    val audioQualityMobileNetwork: Int
) : MVIViewState
