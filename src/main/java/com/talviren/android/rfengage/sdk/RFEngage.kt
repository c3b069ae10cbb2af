package com.talviren.android.rfengage.sdk

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.talviren.android.rfengage.ui.service.InteractionsEntryPoint
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent

/**
 * The public entry point of the RFEngage SDK.
 *
 * All SDK features are accessible through this object:
 * - fetching interactions from the API
 * - displaying the interaction bottom sheet
 */
public object RFEngage {
    /**
     * Fetches one interaction based on one space ID.
     *
     * @return A [RFEngageResult] wrapping a [RFEngageInteraction] if the request succeeds.
     */
    @JvmStatic
    public suspend fun getInteractionFromSpaceId(
        context: Context,
        apiKey: String,
        spaceId: Int,
    ): RFEngageResult<RFEngageInteraction> {
        // A fresh InteractionsEntryPoint is created on every call. A null return from it is turned
        // into RFEngageUnknownSdkException, so this method never returns null even though the
        // inner call may.
        return InteractionsEntryPoint()
            .getInteractionFromSpaceId(context, apiKey, spaceId)
            ?: throw RFEngageUnknownSdkException()
    }

    /**
     * Fetches one interaction based on one segment ID.
     *
     * @return A [RFEngageResult] wrapping a [RFEngageInteraction] if the request succeeds.
     */
    @JvmStatic
    public suspend fun getInteractionFromSegmentId(
        context: Context,
        apiKey: String,
        spaceId: Int,
    ): RFEngageResult<RFEngageInteraction> {
        // The argument named spaceId is passed through as the segment ID; a new
        // InteractionsEntryPoint is built per call, so no state is kept between requests. A null
        // result becomes RFEngageUnknownSdkException, so callers get either a result or that
        // exception, never null.
        return InteractionsEntryPoint()
            .getInteractionFromSegmentId(context, apiKey, spaceId)
            ?: throw RFEngageUnknownSdkException()
    }

    /**
     * Fetches one interaction based on its label.
     * @return A [RFEngageResult] wrapping a [RFEngageInteraction] if the request succeeds.
     */
    @JvmStatic
    public suspend fun getInteraction(
        context: Context,
        apiKey: String,
        label: String,
    ): RFEngageResult<RFEngageInteraction> {
        return InteractionsEntryPoint()
            .getInteraction(context, apiKey, label)
            ?: throw RFEngageUnknownSdkException()
    }

    /**
     * Fetches a list of interactions using the given [limit] and [offset] parameters.
     *
     * @return A [RFEngageResult] wrapping a [List] of [RFEngageInteraction] if the request succeeds.
     */
    @JvmStatic
    public suspend fun getInteractions(
        context: Context,
        apiKey: String,
        offset: Int,
        limit: Int,
        status: RFEngageStatus,
    ): RFEngageResult<List<RFEngageInteraction>> {
        // Offset and limit are forwarded unchecked, so negative or zero values reach the entry
        // point as given. A null status is forwarded as well.
        return InteractionsEntryPoint()
            .getInteractions(context, apiKey, offset, limit, status)
            ?: throw RFEngageUnknownSdkException()
    }

    /**
     * Fetches a list of interactions using the given [labels] and [spaceIds] parameters.
     *
     * @return A [RFEngageResult] wrapping a [List] of [RFEngageInteraction] if the request succeeds.
     */
    @JvmStatic
    public suspend fun getInteractions(
        context: Context,
        labels: List<String>,
        spaceIds: List<Int>,
    ): RFEngageResult<List<RFEngageInteraction>> {
        // This overload takes no API key. Unlike the paged overload, the list inside the result is
        // non-null while its items may still be null; a null from the entry point throws
        // RFEngageUnknownSdkException.
        return InteractionsEntryPoint()
            .getInteractions(context, labels, spaceIds)
            ?: throw RFEngageUnknownSdkException()
    }

    /**
     * Opens the bottom sheet to display the interaction view.
     */
    @JvmStatic
    public fun openInteraction(
        apiKey: String,
        interactionId: Int,
        showName: String? = null,
        pageName: String,
        trackItem: (RFEngageTrackingEvent) -> Unit,
        fragmentManager: FragmentManager,
    ) {
        // Unlike the fetch methods, this returns nothing and throws no
        // RFEngageUnknownSdkException; the bottom sheet is shown through the given
        // fragmentManager, headed by the page name, with the show name as its label.
        InteractionsEntryPoint().openInteraction(
            apiKey = apiKey,
            spaceId = interactionId,
            title = pageName,
            label = showName.orEmpty(),
            trackingListener = trackItem,
            fragmentManager = fragmentManager,
        )
    }
}
