/*
 * Sends a view impression for a diffusion, and for its show when one is given, through the
 * injected AnalyticDomain. exec takes the tracking pair from the redirection origin and station,
 * wraps the format prefix, and adds a publisher URL that depends on whether the app is installed.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import android.content.pm.PackageManager

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.domain.analytic.enums.Url
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.utils.isTalviRenAppInstalled

import javax.inject.Inject

open class TrackImpressionUseCase @Inject constructor(
    private val packageManager: PackageManager,
) : AbstractUseCase(null) {

    /**
     * Injected after construction and nullable, so until injection has happened exec sends nothing
     * at all.
     */
    @JvmField
    @Inject
    var analyticDomain: AnalyticDomain? = null

    /**
     * JvmOverloads also gives Java callers a variant without column, which then sends null.
     */
    @JvmOverloads
    fun exec(
        redirectionOrigin: RedirectionOrigin?,
        stationId: String?,
        diffusionId: String,
        showId: String?,
        formatPrefix: String,
        column: String? = null
    ) {
        val tracking = getTrackingConfig(redirectionOrigin, stationId)
        analyticDomain?.sendViewImpression(
            tracking.first,
            tracking.second,
            Format.CustomFormat(formatPrefix),
            showId?.let { TrackingDataType(TrackingDataType.DataType.EMISSION, it) },
            TrackingDataType(TrackingDataType.DataType.DIFFUSION, diffusionId),
            column,
            publisherUrl
        )
    }

    private val publisherUrl: String
        get() = (if (packageManager.isTalviRenAppInstalled()) Url.PopupOpenRf else Url.PopupInstallRf).tag
}
