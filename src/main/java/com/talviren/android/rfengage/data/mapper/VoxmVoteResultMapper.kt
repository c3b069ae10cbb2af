/*
 * Converts a list of API vote results into domain VoteResults one element at a time, keeping their
 * order. Every field is required, and the first null among id, label, count and percentage throws
 * MapperException. That aborts the whole list, so one bad entry yields no results at all, while an
 * empty input gives an empty list.
 */
package com.talviren.android.rfengage.data.mapper

import com.talviren.android.rfengage.data.common.voxm.model.VoxmVoteResult
import com.talviren.android.rfengage.domain.models.VoteResult

internal class VoxmVoteResultMapper : (List<VoxmVoteResult>) -> List<VoteResult> {

    internal fun fromEntity(voteResult: VoxmVoteResult): VoteResult =
        VoteResult(
            id = voteResult.id
                ?: throw MapperException("Mapping failed in VoteResultMapper for id"),
            label = voteResult.label
                ?: throw MapperException("Mapping failed in VoteResultMapper for label"),
            count = voteResult.count
                ?: throw MapperException("Mapping failed in VoteResultMapper for count"),
            percentage = voteResult.percentage
                ?: throw MapperException("Mapping failed in VoteResultMapper for percentage"),
        )

    override fun invoke(results: List<VoxmVoteResult>): List<VoteResult> {
        return results.map { fromEntity(it) }
    }
}
