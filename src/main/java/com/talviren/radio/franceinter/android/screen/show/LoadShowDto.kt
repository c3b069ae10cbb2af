/*
 * Fetches a show by id through the view model's use case; the result may be null.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

internal suspend fun ShowViewModel.loadShowDto(
    showId: String,
): ShowDto? = useCases.getShowUseCase.getShow(showId)
