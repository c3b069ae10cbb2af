/*
 * Reduces the API voting response to a domain Voted: SegmentType always becomes Success, and
 * AlreadyVoted becomes AlreadyVoted.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoted
import com.talviren.android.rfengage.domain.models.Voted

internal class VoxmVotedMapper : (VoxmVoted) -> Voted {
    override fun invoke(voted: VoxmVoted): Voted {
        return when (voted) {
            is VoxmVoted.AlreadyVoted -> {
                // A false or null flag is rejected with MapperException instead of being treated
                // as either outcome.
                if (voted.alreadyParticipated != true) {
                    throw MapperException("Inconsistent state: already_participated should never be false")
                }
                Voted.AlreadyVoted
            }

            is VoxmVoted.SegmentType -> Voted.Success
        }
    }
}
