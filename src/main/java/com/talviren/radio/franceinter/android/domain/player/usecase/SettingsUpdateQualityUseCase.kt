/*
 * Packages the audio qualities chosen for mobile and Wi-Fi networks into one
 * SettingsChangeQualityEvent and posts it on the EventBus given to the constructor; exec returns
 * at once and keeps no state of its own.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.event.SettingsChangeQualityEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Post a request to update the quality settings.
 *
 */
class SettingsUpdateQualityUseCase @Inject constructor(eventBus: EventBus) :
    AbstractUseCase(eventBus) {
    /**
     * Player domain
     */
    @Inject
    lateinit var playerDomain: PlayerDomain

    /**
     * Method to execute the business process
     */
    fun exec(
        qualityMobileNetwork: StationStreamUtils.AudioQuality,
        qualityWifiNetwork: StationStreamUtils.AudioQuality
    ) {
        // Both qualities travel in a single event, so listeners receive the pair together rather
        // than as two separate changes, with the mobile value passed first and the Wi-Fi value
        // second.
        post(
            SettingsChangeQualityEvent(
                qualityMobileNetwork,
                qualityWifiNetwork
            )
        )
    }
}
