/*
 * Exposes the stored consent string and a flow telling whether RGPD should be shown, and applies a
 * consent update to the repository first, then to the player domain.
 */
package com.talviren.radio.franceinter.android.domain.rgpd

import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class RgpdUseCase @Inject constructor(
    private val rgpdRepository: RgpdRepository,
    private val playerDomain: PlayerDomain
) {

    fun getConsentString(): String? = rgpdRepository.getConsentString()

    fun shouldShowRgpd(): Flow<Boolean> = rgpdRepository.shouldShowRgpd()

    fun updateConsents() {
        rgpdRepository.updateConsents()
        playerDomain.updateConsents()
    }
}
