package com.talviren.android.rfengage.ui.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.talviren.android.rfengage.ui.screens.engagedialog.EngageDialogFragment
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import com.talviren.android.rfengage.ui.service.model.RFEngageTrackingEvent

/**
 * Class to expose the interactions service API.
 */
class InteractionsEntryPoint {

    /**
     * Fetch interaction with ID [id] using
     * [InteractionsService] from [context]
     */
    suspend fun getInteraction(
        context: Context,
        apiKey: String,
        id: String,
    ): RFEngageResult<RFEngageInteraction>? = with(InteractionsServiceBinderProvider(context)) {
        // Unbinding in finally releases the binding even when the call throws or the coroutine is
        // cancelled.
        try {
            // When no binder is obtained, the whole call returns null instead of failing.
            bindAndGetAsync()?.getInteraction(apiKey, id)
        } finally {
            unbind()
        }
    }

    /**
     * Fetch interaction for segment [segmentId] using
     * [InteractionsService] from [context]
     */
    suspend fun getInteractionFromSegmentId(
        context: Context,
        apiKey: String,
        segmentId: Int,
    ): RFEngageResult<RFEngageInteraction>? =
        with(InteractionsServiceBinderProvider(context)) {
            // Same bind, call and unbind pattern; a null binder yields a null result.
            try {
                bindAndGetAsync()?.getInteractionFromSegmentId(apiKey, segmentId)
            } finally {
                unbind()
            }
        }

    /**
     * Fetch interaction for space [spaceId] using
     * [InteractionsService] from [context]
     */
    suspend fun getInteractionFromSpaceId(
        context: Context,
        apiKey: String,
        spaceId: Int,
    ): RFEngageResult<RFEngageInteraction>? =
        with(InteractionsServiceBinderProvider(context)) {
            try {
                bindAndGetAsync()?.getInteractionFromSpaceId(apiKey, spaceId)
            } finally {
                unbind()
            }
        }

    /**
     * Fetch interactions with the given [status] using
     * [InteractionsService] from [context]
     */
    suspend fun getInteractions(
        context: Context,
        apiKey: String,
        offset: Int,
        limit: Int,
        status: RFEngageStatus,
    ): RFEngageResult<List<RFEngageInteraction>>? = with(InteractionsServiceBinderProvider(context)) {
        // Offset and limit are passed through unchanged; the service decides their range.
        try {
            bindAndGetAsync()?.getInteractions(apiKey, offset, limit, status)
        } finally {
            unbind()
        }
    }

    /**
     * Fetch interactions for the given [apiKeys] and [spaceIds] using
     * [InteractionsService] from [context]
     */
    suspend fun getInteractions(
        context: Context,
        apiKeys: List<String>,
        spaceIds: List<Int>,
    ): RFEngageResult<List<RFEngageInteraction>>? = with(InteractionsServiceBinderProvider(context)) {
        try {
            bindAndGetAsync()?.getInteractions(apiKeys, spaceIds)
        } finally {
            unbind()
        }
    }

    /**
     * Held statically, so one listener is shared by every instance and dialog, and each
     * openInteraction call replaces it.
     */
    companion object {
        var trackingListener: ((RFEngageTrackingEvent) -> Unit)? = null
    }

    /**
     * Shows the dialog for an interaction with the given [fragmentManager], unless it is
     * already shown, and keeps [trackingListener] for tracking events.
     */
    fun openInteraction(
        apiKey: String,
        spaceId: Int,
        interactionId: String? = null,
        segmentId: Int? = null,
        title: String? = null,
        label: String,
        trackingListener: ((RFEngageTrackingEvent) -> Unit),
        fragmentManager: FragmentManager,
    ) {
        // The listener is replaced even when the dialog is already shown, so events from that open
        // dialog go to the newest listener.
        Companion.trackingListener = trackingListener
        // This tag must match the one passed to show, otherwise a second dialog could be stacked
        // on top.
        if (fragmentManager.findFragmentByTag("EngageDialogFragment") == null) {
            EngageDialogFragment.newInstance(apiKey, spaceId, interactionId, segmentId, title, label)
                .show(fragmentManager, "EngageDialogFragment")
        }
    }
}
