/*
 * Turns API Step entities into StepDto trees that are ordered by start time. fromSteps walks a
 * step list recursively, building each step's children before the step itself and handing them to
 * fromEntity. fromEntity maps the show and the optional diffusion through the injected mappers.
 */
package com.talviren.radio.franceinter.android.domain.step.model

import android.text.format.DateUtils
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

import javax.inject.Inject

data class StepDto(
    val id: String,
    val startTimeMs: Long,
    val depth: Int?,
    val childrenSteps: List<StepDto> = arrayListOf(),
    val show: ShowDto?,
    var parentStep: StepDto? = null,
    val title: String?,
    val diffusion: DiffusionDto?,
    val imageId: String?,
    val embedType: String?,
    val interaction: InteractionDto? = null,
) : Comparable<StepDto> {
    override fun compareTo(stepDto: StepDto): Int {
        // Orders by start time only, and equal start times return 1 rather than 0, so comparing
        // two steps at 1000 ms gives 1 in both directions.
        return if (this.startTimeMs < stepDto.startTimeMs) -1 else 1
    }

    class Mapper @Inject constructor(
        private val showDtoMapper: ShowDto.Mapper,
        private val diffusionDtoMapper: DiffusionDto.Mapper,
    ) {
        fun fromEntity(
            step: Step,
            childrenSteps: List<StepDto>,
            cruiserApiVersion: Int,
            playableStatus: PlayableStatus,
            interaction: InteractionDto? = null,
            externalApiBaseUrl: String,
        ): StepDto {
            // The show is mapped first because the step's imageId is read from the resulting show
            // DTO.
            val showDto = showDtoMapper.fromShow(step.show, externalApiBaseUrl)
            // The start time is read as seconds and stored as milliseconds, so 3600 becomes
            // 3,600,000.
            return StepDto(
                id = step.id,
                startTimeMs = step.startTime.toLong() * DateUtils.SECOND_IN_MILLIS,
                depth = step.depth,
                childrenSteps = childrenSteps,
                show = showDto,
                title = step.title,
                diffusion = step.diffusion?.let {
                    diffusionDtoMapper.fromEntity(
                        it,
                        cruiserApiVersion,
                        playableStatus,
                        externalApiBaseUrl,
                    )
                },
                imageId = showDto.imageId,
                embedType = step.embedType,
                interaction = interaction,
            )
        }

        fun fromSteps(
            steps: List<Step?>?,
            cruiserApiVersion: Int,
            currentFetchTimeMs: Long,
            externalApiBaseUrl: String,
        ): ArrayList<StepDto> {
            val stepsDto = arrayListOf<StepDto>()
            // A null list gives an empty result, and this also ends the recursion for steps with
            // null children.
            if (steps == null) return stepsDto

            // Null entries are dropped, so the result can be shorter than the input, but input
            // order is kept.
            steps.filterNotNull().forEach { stepEntity ->
                val childrenStepsDto = fromSteps(
                    steps = stepEntity.childrenSteps,
                    cruiserApiVersion = cruiserApiVersion,
                    currentFetchTimeMs = currentFetchTimeMs,
                    externalApiBaseUrl = externalApiBaseUrl,
                )
                // Every step built here is UNAVAILABLE with no interaction, and parentStep stays
                // null. Children are already fully converted when their parent is built.
                val stepDto = fromEntity(
                    step = stepEntity,
                    childrenSteps = childrenStepsDto,
                    cruiserApiVersion = cruiserApiVersion,
                    playableStatus = PlayableStatus.UNAVAILABLE,
                    externalApiBaseUrl = externalApiBaseUrl,
                )
                stepsDto.add(stepDto)
            }
            return stepsDto
        }
    }
}
