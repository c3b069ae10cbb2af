/*
 * Fetches interactions through the repository and turns its results into domain Result values,
 * handling archived interactions along the way. getInteraction first resolves a uuid to a space id
 * from the key's diffusion spaces, then passes it to getInteractionFromSpaceId. Single fetches by
 * space or segment id turn an archived interaction into an error. The paged list drops archived
 * entries, while the multi-key list deduplicates its inputs and passes the repository data through
 * unchanged.
 */
package com.talviren.android.rfengage.domain.usecase

import com.talviren.android.rfengage.domain.InteractionRepository
import com.talviren.android.rfengage.domain.models.Interaction
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.models.Status
import javax.inject.Inject

class InteractionUseCase @Inject constructor(
    private val engageRepository: InteractionRepository
) {
    /**
     * Get a Interaction, according to the uuid and corresponding key.
     */
    suspend fun getInteraction(key: String, uuid: String): Result<Interaction> {
        // Takes the first space whose uuid matches; when none matches, or the match has a null id,
        // the method returns the "No DiffusionSpaceActivated" error. A repository error is
        // returned with its original exception.
        val spaceId = when (val result = engageRepository.getDiffusionSpaces(key)) {
            is Result.Success -> result.data.find {
                it.uuid == uuid
            }?.id ?: return Result.Error(Exception("No DiffusionSpaceActivated"))
            is Result.Error -> return Result.Error(result.exception)
        }
        // The found id is converted with toInt before delegating, so the archived check in
        // getInteractionFromSpaceId also applies here.
        return getInteractionFromSpaceId(key, spaceId.toInt())
    }

    /**
     * Get a Interaction from directly the segmentId, not the spaceId
     */
    suspend fun getInteractionFromSegmentId(
        key: String, segmentId: Int
    ): Result<Interaction> = when (val result = engageRepository.getInteractionFromSegmentId(key, segmentId)) {
        is Result.Success -> {
            // Only an explicit true counts as archived, so an interaction whose isArchived is null
            // is returned as a success.
            if (result.data.isArchived == true) {
                Result.Error(Exception("The segment is archived"))
            } else {
                Result.Success(result.data)
            }
        }
        is Result.Error -> Result.Error(result.exception)
    }

    /**
     * Get a Interaction, according to the need spaceId
     */
    suspend fun getInteractionFromSpaceId(
        key: String, spaceId: Int
    ): Result<Interaction> = when (val result = engageRepository.getInteractionFromSpaceId(key, spaceId)) {
        is Result.Success -> {
            // Same rule as the segment fetch: a null isArchived is treated as not archived.
            if (result.data.isArchived == true) {
                Result.Error(Exception("The segment is archived"))
            } else {
                Result.Success(result.data)
            }
        }
        is Result.Error -> Result.Error(result.exception)
    }

    /**
     * Get a list of Interactions available, according to different attributes.
     */
    suspend fun getInteractions(
        key: String,
        page: Int,
        pageSize: Int,
        status: Status
    ): Result<List<Interaction>> {
        // The filter keeps only entries whose isArchived is exactly false, so entries with a null
        // flag are dropped here, unlike in the single fetches.
        return when (
            val result = engageRepository.getInteractions(
                key,
                page,
                pageSize,
                status
            )
        ) {
            is Result.Success -> Result.Success(result.data.filter { it.isArchived == false })
            is Result.Error -> Result.Error(result.exception)
        }
    }

    /**
     * Get a list of Interactions available, according to a list of keys and a list of spaceIds .
     */
    suspend fun getInteractions(keys: List<String>, ids: List<Int>): Result<List<Interaction>> =
        when (
            val result = engageRepository.getInteractions(keys.distinct(), ids.distinct())
        ) {
            is Result.Success -> Result.Success(result.data)
            is Result.Error -> Result.Error(result.exception)
        }
}
