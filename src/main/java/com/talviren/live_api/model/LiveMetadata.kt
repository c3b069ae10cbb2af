/*
 * Describes one live schedule entry as Gson reads it: two text lines with paths and identifiers, a
 * cover, start and end times, contacts and a show id.
 */
package com.talviren.live_api.model

import com.google.gson.annotations.SerializedName

data class LiveMetadata(
    @SerializedName("firstLine") var firstLine: String?,
    @SerializedName("firstLinePath") var firstLinePath: String?,
    @SerializedName("firstLineUuid") var firstLineUuid: String?,
    @SerializedName("secondLine") var secondLine: String?,
    @SerializedName("secondLinePath") var secondLinePath: String?,
    @SerializedName("secondLineUuid") var secondLineUuid: String?,
    @SerializedName("secondLineUuids") var secondLineUuids: List<String>?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("startTime") var startTime: Long?,
    @SerializedName("endTime") var endTime: Long?,
    @SerializedName("contact") var contacts: List<Contact>?,
    @SerializedName("showId") var showId: String?,
)
