/*
 * Decides whether the consent screen must open: when global approval is missing, or when any
 * category whose must-show flag is set still has no stored choice.
 */
package com.talviren.rgpd.domain.usecases

import com.talviren.rgpd.RfRgpd
import com.talviren.rgpd.common.RfRgpdStatus
import com.talviren.rgpd.common.SdkType
import com.talviren.rgpd.domain.repository.RgpdRepository

class ShouldOpenRgpdUseCase(private val repository: RgpdRepository) {

    /**
     * Evaluation short-circuits, so with approval missing no SDK is read; for example, approved
     * with mustShowTracking true and tracking UNDEFINED gives true.
     */
    fun exec(config: RfRgpd.RgpdPersonalizationConfig): Boolean =
        !repository.hasUserApprovedRgpd() ||
                (config.mustShowTracking && repository.getSdkPreference(SdkType.TRACKING) == RfRgpdStatus.UNDEFINED) ||
                (config.mustShowSocialNetwork && repository.getSdkPreference(SdkType.SOCIAL_NETWORK) == RfRgpdStatus.UNDEFINED) ||
                (config.mustShowPersonalization && repository.getSdkPreference(SdkType.PERSONALIZATION) == RfRgpdStatus.UNDEFINED) ||
                (config.mustShowPublicity && repository.getSdkPreference(SdkType.ADVERTISING) == RfRgpdStatus.UNDEFINED)
}
