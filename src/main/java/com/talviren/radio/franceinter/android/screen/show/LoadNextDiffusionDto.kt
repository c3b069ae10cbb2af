/*
 * Fetches a show's next diffusion by id through the view model's use case; the result may be null.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto

internal suspend fun ShowViewModel.loadNextDiffusionDto(
    showId: String,
): DiffusionDto? = useCases.nextDiffusionUseCase.getNextDiffusionByShow(showId)
