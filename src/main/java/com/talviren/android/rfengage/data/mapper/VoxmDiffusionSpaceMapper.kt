/*
 * Converts an API VoxmDiffusionSpace into a domain DiffusionSpace. The id, channelId, uuid and
 * title fields are required and are checked in that order, so the first null one stops mapping
 * with a MapperException naming that field.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmDiffusionSpace
import com.talviren.android.rfengage.domain.models.DiffusionSpace

internal class VoxmDiffusionSpaceMapper {

    /**
     * location is copied across with no null check.
     */
    operator fun invoke(diffusionSpace: VoxmDiffusionSpace): DiffusionSpace =
        DiffusionSpace(
            id = diffusionSpace.id
                ?: throw MapperException("Mapping failed in VoxmDiffusionSpaceMapper for id"),
            channelId = diffusionSpace.channelId
                ?: throw MapperException("Mapping failed in VoxmDiffusionSpaceMapper for channelId"),
            uuid = diffusionSpace.uuid
                ?: throw MapperException("Mapping failed in VoxmDiffusionSpaceMapper for uuid"),
            title = diffusionSpace.title
                ?: throw MapperException("Mapping failed in VoxmDiffusionSpaceMapper for title"),
            location = diffusionSpace.location,
        )
}
