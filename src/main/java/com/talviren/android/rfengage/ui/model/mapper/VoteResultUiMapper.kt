/*
 * Copies a domain VoteResult into a VoteResultUi field by field, with no rounding, scaling or
 * validation of count or percentage.
 */
package com.talviren.android.rfengage.ui.model.mapper

import com.talviren.android.rfengage.domain.models.VoteResult
import com.talviren.android.rfengage.ui.model.VoteResultUi

internal class VoteResultUiMapper : (VoteResult) -> VoteResultUi {

    override fun invoke(voteResultDto: VoteResult): VoteResultUi {
        return VoteResultUi(
            id = voteResultDto.id,
            label = voteResultDto.label,
            count = voteResultDto.count,
            percentage = voteResultDto.percentage,
        )
    }
}
