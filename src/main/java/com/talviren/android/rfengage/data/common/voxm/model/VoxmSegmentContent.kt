/*
 * Gson-mapped holder for the chosen ids, read from key choice_ids.
 */
package com.talviren.android.rfengage.data.common.voxm.model

import com.google.gson.annotations.SerializedName

internal data class VoxmSegmentContent(@SerializedName("choice_ids") val choiceIds: List<String>)
