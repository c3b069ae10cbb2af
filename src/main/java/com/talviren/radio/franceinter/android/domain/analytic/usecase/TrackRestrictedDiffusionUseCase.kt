/*
 * Sends a click tracking event for a diffusion, tagged with the diffusion id, an optional emission
 * id and an optional extra string. exec builds a click config from the feature domain, the
 * emplacement and a custom format made from the given prefix, then hands it with the data types to
 * the inherited TrackClickUseCase exec. The publisher URL tag attached to each event is chosen
 * from whether the redirection was already displayed and whether the app is installed.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import android.content.Context

import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.enums.Url
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType.DataType
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.utils.isTalviRenAppInstalled

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

open class TrackRestrictedDiffusionUseCase @Inject constructor(
    bus: EventBus,
    private val context: Context,
    private val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase
) : TrackClickUseCase(bus) {
    /**
     * Overload without the extra parameter; it forwards with extra set to null.
     */
    fun exec(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        diffusionId: String,
        emissionId: String?,
        formatPrefix: String
    ) = exec(featureDomain, adEmplacementDetail, diffusionId, emissionId, formatPrefix, null)

    open fun exec(
        featureDomain: FeatureDomain,
        adEmplacementDetail: AdEmplacementDetail,
        diffusionId: String,
        emissionId: String?,
        formatPrefix: String,
        extra: String? = null
    ) {
        exec(
            TrackingClickConfig.getUseCaseEnumForTag(
                featureDomain,
                adEmplacementDetail,
                Format.CustomFormat(formatPrefix)
            ),
            emissionId?.let { TrackingDataType(DataType.EMISSION, emissionId) },
            TrackingDataType(DataType.DIFFUSION, diffusionId),
            extra,
            getPublisherUrl()
        )
    }

    /**
     * Checked in order: a displayed redirection with RF installed gives DirectOpenRf, otherwise an
     * installed app gives PopupOpenRf, otherwise PopupInstallRf; the tag of the chosen Url is
     * returned.
     */
    open fun getPublisherUrl(): String {
        return when {
            hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed() -> Url.DirectOpenRf
            isTalviRenAppInstalled() -> Url.PopupOpenRf
            else -> Url.PopupInstallRf
        }.tag
    }

    /**
     * Asks the package manager of the injected context through the isTalviRenAppInstalled
     * extension.
     */
    fun isTalviRenAppInstalled() =
        context.packageManager.isTalviRenAppInstalled()
}
