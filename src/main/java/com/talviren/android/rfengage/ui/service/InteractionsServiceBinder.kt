/*
 * Exposes interaction lookups over a local Binder: each suspend method calls InteractionUseCase,
 * then turns its Result into an RFEngageResult. Success payloads pass through
 * RFEngageInteraction.Mapper one item at a time. Errors carry the use case's exception unchanged.
 * Only getInteractions with a status converts an input, mapping RFEngageStatus to its domain form
 * before the call. The class holds no mutable state, so its calls need no particular order.
 */
package com.talviren.android.rfengage.ui.service

import android.os.Binder
import com.talviren.android.rfengage.domain.models.Result
import com.talviren.android.rfengage.domain.usecase.InteractionUseCase
import com.talviren.android.rfengage.ui.service.model.RFEngageInteraction
import com.talviren.android.rfengage.ui.service.model.RFEngageResult
import com.talviren.android.rfengage.ui.service.model.RFEngageStatus
import javax.inject.Inject

/**
 * Built through injection with the use case and both mappers; extending Binder lets a bound
 * service hand this object to the code that binds it.
 */
internal class InteractionsServiceBinder @Inject constructor(
    private val interactionUseCase: InteractionUseCase,
    private val rfEngageInteractionMapper: RFEngageInteraction.Mapper,
    private val rfEngageStatusMapper: RFEngageStatus.Mapper,
) : Binder() {
    suspend fun getInteraction(
        spaceId: String,
        interactionId: String,
    ): RFEngageResult<RFEngageInteraction> {
        // The when covers both Result cases, so an error never reaches the mapper and a success is
        // always mapped.
        return when (val result = interactionUseCase.getInteraction(spaceId, interactionId)) {
            is Result.Error -> RFEngageResult.Error(result.exception)
            is Result.Success -> RFEngageResult.Success(rfEngageInteractionMapper.toEntity(result.data))
        }
    }

    suspend fun getInteractionFromSegmentId(
        segmentId: String,
        segmentInfo: Int,
    ): RFEngageResult<RFEngageInteraction> {
        return when (
            val result =
                interactionUseCase.getInteractionFromSegmentId(segmentId, segmentInfo)
        ) {
            is Result.Error -> RFEngageResult.Error(result.exception)
            is Result.Success -> RFEngageResult.Success(rfEngageInteractionMapper.toEntity(result.data))
        }
    }

    suspend fun getInteractionFromSpaceId(
        diffusionId: String,
        segmentInfo: Int,
    ): RFEngageResult<RFEngageInteraction> {
        return when (
            val result =
                interactionUseCase.getInteractionFromSpaceId(diffusionId, segmentInfo)
        ) {
            is Result.Error -> RFEngageResult.Error(result.exception)
            is Result.Success -> RFEngageResult.Success(rfEngageInteractionMapper.toEntity(result.data))
        }
    }

    suspend fun getInteractions(
        spaceId: String,
        countPerLoad: Int,
        fromCursor: Int,
        status: RFEngageStatus,
    ): RFEngageResult<List<RFEngageInteraction>> {
        // Shadows the parameter with the domain status, so the call below gets the mapped value
        // and not the RFEngageStatus.
        val status = rfEngageStatusMapper.toEntity(status)
        return when (
            val result =
                interactionUseCase.getInteractions(spaceId, countPerLoad, fromCursor, status)
        ) {
            is Result.Error -> RFEngageResult.Error(result.exception)
            is Result.Success -> RFEngageResult.Success(
                result.data.map { rfEngageInteractionMapper.toEntity(it) },
            )
        }
    }

    /**
     * Overload for batch lookups: both lists go to the use case as given, and on success each
     * returned interaction is mapped in the same order.
     */
    suspend fun getInteractions(
        spaceIds: List<String>,
        segmentInfo: List<Int>,
    ): RFEngageResult<List<RFEngageInteraction>> {
        return when (
            val result =
                interactionUseCase.getInteractions(spaceIds, segmentInfo)
        ) {
            is Result.Error -> RFEngageResult.Error(result.exception)
            is Result.Success -> RFEngageResult.Success(
                result.data.map { rfEngageInteractionMapper.toEntity(it) },
            )
        }
    }
}
