/*
 * Fetches a show's interaction through the interaction use case, keyed by the show id and the
 * given next diffusion's end time; may be null.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

internal suspend fun ShowViewModel.loadVoxMActiveCommunication(
    showId: String,
    nextDiffusionDto: DiffusionDto,
): InteractionDto? = useCases.interactionUseCase.getInteraction(showId, nextDiffusionDto.endTimeMs)
