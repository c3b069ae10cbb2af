/*
 * Gson body for uploading user details; nickname is sent under key first_name and mail under
 * email, and it carries no consent flag.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

internal data class VoxmUserInformationUpload(
    @SerializedName("city") val city: String? = null,
    @SerializedName("first_name") val nickname: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val mail: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("age") val age: String? = null
)
