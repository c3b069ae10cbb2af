/*
 * Submits a vote for one segment. exec builds a SegmentChoice from the space and segment ids, the
 * device id read from the user information repository with the given Context, and the choice, then
 * returns the repository's Result<Voted> as is.
 */
package com.talviren.android.rfengage.domain.usecase

import android.content.Context
import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.UserInformationRepository
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.SegmentChoice
import com.talviren.android.rfengage.domain.models.SegmentContent
import com.talviren.android.rfengage.domain.models.Voted
import javax.inject.Inject

class SendChoiceUseCase @Inject constructor(
    private val interactionRepository: InteractionRepository,
    private val userInformationRepository: UserInformationRepository
) {
    suspend fun exec(
        context: Context,
        key: String,
        spaceId: Int,
        segmentId: Int,
        choice: Int
    ): Result<Voted> {
        // The choice is sent as its decimal text in a one-element list, e.g. choice 2 becomes
        // content ["2"].
        return interactionRepository.sendChoice(
            key,
            SegmentChoice(
                spaceId,
                segmentId,
                userInformationRepository.getDeviceId(context),
                SegmentContent(listOf(choice.toString()))
            )
        )
    }
}
