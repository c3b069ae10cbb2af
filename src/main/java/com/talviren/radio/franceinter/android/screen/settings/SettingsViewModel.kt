/*
 * Drives the settings screen. It reads the stored app settings and turns each audio quality into
 * its enum ordinal for SettingsViewState. It writes the user's choices back by turning ordinals
 * into AudioQuality constants. It also turns menu selections into navigation events paired with
 * click tracking. Most actions run inside launchOnIO, while trackClick, trackScreen and
 * updateConsents call their use cases directly. After saving the qualities, updateAudioQualities
 * calls loadScreen so the view state shows what was stored.
 */
package com.talviren.radio.franceinter.android.screen.settings

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSettingsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdUseCase
import com.talviren.radio.franceinter.android.domain.setting.SettingsUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.utils.AppLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job

class SettingsViewModel @Inject constructor(
    private val rgpdUseCase: RgpdUseCase,
    private val trackSettingsViewScreenUseCase: TrackSettingsViewScreenUseCase,
    private val settingsUseCase: SettingsUseCase,
    private val trackClickUseCase: TrackClickUseCase,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<SettingsViewState, SettingsNavigationEvent, SettingsActionEvent>() {

    companion object {
        private const val LOG_TAG = "SettingsViewModel"
    }

    fun loadScreen() = launchOnIO {
        val appSettings = settingsUseCase.getAppSettings()
        // When getAppSettings returns null, no state is pushed, so the screen keeps whatever state
        // it last had.
        appSettings?.let { settings ->
            val viewState = SettingsViewState(
                audioQualityWifiNetwork = settings.audioQualityWifiNetwork.ordinal,
                audioQualityMobileNetwork = settings.audioQualityMobileNetwork.ordinal
            )
            pushViewState(viewState)
        }
    }

    fun onSelectCredits() = launchOnIO {
        pushNavigationEvent(SettingsNavigationEvent.OpenCredits)
        // Tracking runs after the navigation event, within the same launched block; onSelectRGPD
        // and onSelectRating follow the same pattern.
        trackClick(TrackingClickConfig.SettingsCredits)
    }

    fun onSelectRGPD() = launchOnIO {
        pushNavigationEvent(SettingsNavigationEvent.OpenDidomi)
        trackClick(TrackingClickConfig.SettingsRgpd)
    }

    fun onSelectRating() = launchOnIO {
        pushNavigationEvent(SettingsNavigationEvent.OpenAppStoreFranceInter)
        trackClick(TrackingClickConfig.SettingsRating)
    }

    fun syncBatchPushConfig() = launchOnIO {
        settingsUseCase.syncBatchPushConfig()
    }

    fun trackClick(trackingClickConfig: TrackingClickConfig) {
        trackClickUseCase.exec(trackingClickConfig)
    }

    fun trackScreen() {
        trackSettingsViewScreenUseCase.exec()
    }

    fun updateAudioQualities(indexMobileNetwork: Int?, indexWifiNetwork: Int?) = launchOnIO {
        when {
            // Both indexes are required; if either is null, neither quality is saved and only an
            // error is logged.
            indexMobileNetwork != null && indexWifiNetwork != null -> {
                // Ordinals from loadScreen map back through values()[index]; for example, ordinal
                // 1 selects the second AudioQuality constant, and an index outside values()
                // throws.
                settingsUseCase.updateWifiNetworkQuality(
                    StationStreamUtils.AudioQuality.values()[indexWifiNetwork]
                )
                settingsUseCase.updateMobileNetworkQuality(
                    StationStreamUtils.AudioQuality.values()[indexMobileNetwork]
                )
                // Re-reads the stored settings and pushes a new view state so the UI shows the
                // saved qualities.
                loadScreen()
            }
            else -> {
                AppLog.e(
                    LOG_TAG,
                    "Wrong quality selected : indexMobileNetwork:$indexMobileNetwork, " +
                            "indexWifiNetwork:$indexWifiNetwork"
                )
            }
        }
    }

    fun updateConsents() {
        rgpdUseCase.updateConsents()
    }
}
