/*
 * Maps an API VoxmChoice to a domain Choice and throws MapperException naming the field when id or
 * label is null. VoxmSegmentMapper applies it to every choice in a segment.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmChoice
import com.talviren.android.rfengage.domain.models.Choice

internal class VoxmChoiceMapper {

    operator fun invoke(choice: VoxmChoice): Choice = Choice(
        id = choice.id ?: throw MapperException("Mapping failed in VoxmChoiceMapper for id"),
        label = choice.label
            ?: throw MapperException("Mapping failed in VoxmChoiceMapper for label"),
    )
}
