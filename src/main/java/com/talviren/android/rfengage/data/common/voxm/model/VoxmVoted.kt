package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * Response for handling
 * - correct voting response,
 * - already voted state from API.
 */
sealed class VoxmVoted {
    /** Corresponds to the normal behavior. */
    data class SegmentType(
        @SerializedName("task_id")
        var taskId: String?,
    ) : VoxmVoted()

    /** Corresponds to the "already_participated" state. */
    data class AlreadyVoted(
        @SerializedName("message")
        var message: String? = null,
        @SerializedName("already_participated")
        var alreadyParticipated: Boolean? = null,
    ) : VoxmVoted()
}
