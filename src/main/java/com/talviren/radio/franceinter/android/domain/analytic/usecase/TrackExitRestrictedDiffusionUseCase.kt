/*
 * Records the click that leaves a restricted diffusion by reusing the exec of
 * TrackRestrictedDiffusionUseCase, and overrides only how the publisher URL is chosen. The public
 * exec turns the origin and station into a pair with getTrackingConfig and passes that pair and
 * the format prefix to TrackingClickConfig.getUseCaseEnumForTag.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import android.content.Context

import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.enums.Url
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.utils.isTalviRenAppInstalled

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class TrackExitRestrictedDiffusionUseCase @Inject constructor(
    bus: EventBus,
    private val context: Context,
    hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase
) : TrackRestrictedDiffusionUseCase(bus, context, hasDisplayedExitDialogUseCase) {

    fun exec(
        redirectionOrigin: RedirectionOrigin?,
        stationId: String?,
        diffusionId: String,
        showId: String?,
        formatPrefix: String,
        column: String?
    ) {
        val tracking = getTrackingConfig(redirectionOrigin, stationId)
        // The emission entry is null when showId is null, but the diffusion entry is always
        // present, and the column and publisher URL fill the two value slots.
        exec(
            config = TrackingClickConfig.getUseCaseEnumForTag(
                tracking.first,
                tracking.second,
                Format.CustomFormat(formatPrefix)
            ),
            type = showId?.let { TrackingDataType(TrackingDataType.DataType.EMISSION, it) },
            secondType = TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId),
            value = column,
            secondValue = getPublisherUrl()
        )
    }

    /**
     * Checked on every call, so the tag follows whether the app is installed at that moment: the
     * open-popup URL if it is, the install-popup URL otherwise.
     */
    override fun getPublisherUrl(): String =
        (if (context.packageManager.isTalviRenAppInstalled()) Url.PopupOpenRf else Url.PopupInstallRf).tag
}
