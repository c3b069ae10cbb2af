/*
 * Holds one confirmation record that Gson reads from JSON. It carries the author, nested as a
 * VoxmAuthorAppUser and also as separate id keys, along with ids for the show, program, channel
 * and interaction, the text content and tags, and read and permanence flags.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * Only author_id keeps its snake_case JSON spelling as its Kotlin name; callers must use it as
 * written.
 */
data class VoxmGoogleConfirmation(
    @SerializedName("author_app_user") val authorAppUser: VoxmAuthorAppUser? = null,
    @SerializedName("segment") val segment: Int? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("author_id") val author_id: String? = null,
    @SerializedName("author_app_user_id") val authorAppUserId: Int? = null,
    @SerializedName("show_id") val showId: Int? = null,
    @SerializedName("program_id") val programId: Int? = null,
    @SerializedName("channel_id") val channelId: Int? = null,
    @SerializedName("interaction_id") val interactionId: Int? = null,
    @SerializedName("tags") val tags: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("is_permanent") val isPermanent: Boolean? = null,
    @SerializedName("nickname") val nickname: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("read") val read: Boolean? = null,
    @SerializedName("label") val label: String? = null,
)
