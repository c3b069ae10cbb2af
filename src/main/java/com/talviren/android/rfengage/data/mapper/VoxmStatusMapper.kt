/*
 * Maps each domain Status to the VoxmStatus constant with the same name. Because the when is
 * exhaustive, adding a Status value stops compilation until a branch is added here.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmStatus
import com.talviren.android.rfengage.domain.models.Status
import javax.inject.Inject

internal class VoxmStatusMapper @Inject constructor() {

    fun toVoxmStatus(status: Status): VoxmStatus {
        return when (status) {
            Status.DRAFT -> VoxmStatus.DRAFT
            Status.READY -> VoxmStatus.READY
            Status.ARCHIVED -> VoxmStatus.ARCHIVED
            Status.TRASH -> VoxmStatus.TRASH
        }
    }
}
