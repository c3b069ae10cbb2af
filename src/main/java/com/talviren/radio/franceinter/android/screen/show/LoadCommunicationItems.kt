/*
 * Passes the context and the show's connection list to the view model's communication use case and
 * returns the communications it produces.
 */
package com.talviren.radio.franceinter.android.screen.show

import android.content.Context

import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto

internal suspend fun ShowViewModel.loadCommunicationItems(
    context: Context,
    showConnections: List<CommunicationDto>,
): List<CommunicationDto> =
    useCases.communicationUseCase.getCommunicationsForShow(context, showConnections)
