package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Constants
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.VoteResult
import javax.inject.Inject

class GetVoteResultsUseCase @Inject constructor(
    private val interactionRepository: InteractionRepository,
) {
    /*
    Return the vote results for the given interactionId and questionId, sorted by id and
    limited to the maximum number of answers to keep.
     */
    suspend fun exec(
        interactionId: String,
        questionId: Int,
    ): Result<List<VoteResult>> {
        return when (val voteResults = interactionRepository.getVoteResults(interactionId, questionId)) {
            is Result.Error -> Result.Error(voteResults.exception)
            is Result.Success -> {
                // Sorting happens before trimming, so the answers kept are those with the lowest
                // ids rather than the first in repository order.
                val voteResultsSorted = voteResults.data.sortedBy { it.id }
                val maxAnswerToShow = Constants.INSTANCE.getMaxAnswersToKeep(voteResultsSorted.size)
                // subList throws if the limit exceeds the list size, so getMaxAnswersToKeep must
                // return a value from 0 to the size; the result is a view over the sorted copy.
                Result.Success(voteResultsSorted.subList(0, maxAnswerToShow))
            }
        }
    }
}
