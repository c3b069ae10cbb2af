/*
 * Fetches a show's permanent interaction by id through the interaction use case; the result may be
 * null.
 */
package com.talviren.radio.franceinter.android.screen.show

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto

internal suspend fun ShowViewModel.loadPermanentInteractionDto(
    showId: String,
): InteractionDto? = useCases.interactionUseCase.getPermanentInteraction(showId)
