/*
 * Holds one parsed choice as an id and a label, either of which may be null.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

data class VoxmChoice(

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("label")
    val label: String? = null
)
