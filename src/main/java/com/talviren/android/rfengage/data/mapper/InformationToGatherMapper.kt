/*
 * Converts the API description of which personal fields to collect into a domain FieldsRequirement
 * with one Requirement each for first name, name, age, mail, phone and city. Each Requirement
 * takes the field's active and mandatory flags, and either flag falls back to false when the field
 * or the flag is missing. VoxmSegmentMapper calls this while building an Interaction.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmInformationToGather
import com.talviren.android.rfengage.domain.models.FieldsRequirement
import com.talviren.android.rfengage.domain.models.Requirement

internal class InformationToGatherMapper : (VoxmInformationToGather) -> FieldsRequirement {
    companion object {
        private const val TAG = "InformationToGatherMapper"
    }

    /**
     * For example, a phone entry with active = true and mandatory = null gives Requirement(true,
     * false), and a null city entry gives Requirement(false, false).
     */
    override fun invoke(voxmInformationToGather: VoxmInformationToGather): FieldsRequirement {
        @Suppress("SwallowedException")
        return try {
            FieldsRequirement(
                firstName = Requirement(
                    voxmInformationToGather.firstName?.active ?: false,
                    voxmInformationToGather.firstName?.mandatory ?: false,
                ),
                name = Requirement(
                    voxmInformationToGather.name?.active ?: false,
                    voxmInformationToGather.name?.mandatory ?: false,
                ),
                age = Requirement(
                    voxmInformationToGather.age?.active ?: false,
                    voxmInformationToGather.age?.mandatory ?: false,
                ),
                mail = Requirement(
                    voxmInformationToGather.mail?.active ?: false,
                    voxmInformationToGather.mail?.mandatory ?: false,
                ),
                phone = Requirement(
                    voxmInformationToGather.phone?.active ?: false,
                    voxmInformationToGather.phone?.mandatory ?: false,
                ),
                city = Requirement(
                    voxmInformationToGather.city?.active ?: false,
                    voxmInformationToGather.city?.mandatory ?: false,
                ),
            )
        } catch (e: NullPointerException) {
            // The NullPointerException is not attached as the cause, so callers see only this
            // message naming the mapper.
            throw MapperException("Mapping failed in $TAG")
        }
    }
}
