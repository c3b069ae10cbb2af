/*
 * Holds Gson-mapped labels for contact fields to gather; every property defaults to null.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key email maps to the property mail, unlike the other fields.
 */
data class VoxmInformationToGather(
    @SerializedName("first_name") val firstName: VoxmGatherLabel? = null,
    @SerializedName("name") val name: VoxmGatherLabel? = null,
    @SerializedName("city") val city: VoxmGatherLabel? = null,
    @SerializedName("age") val age: VoxmGatherLabel? = null,
    @SerializedName("email") val mail: VoxmGatherLabel? = null,
    @SerializedName("phone") val phone: VoxmGatherLabel? = null,
)
