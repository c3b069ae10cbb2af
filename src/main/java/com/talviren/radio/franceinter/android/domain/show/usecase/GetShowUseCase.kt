/*
 * Fetches one show from the repository against the configured external API endpoint and turns
 * data-layer failures into domain failures.
 */
package com.talviren.radio.franceinter.android.domain.show.usecase

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

import javax.inject.Inject

class GetShowUseCase @Inject constructor(
    private val showRepository: ShowRepository,
    private val buildConfigRepository: BuildConfigRepository
) {

    suspend fun getShow(showId: String): ShowDto = try {
        showRepository.getShow(
            showId,
            buildConfigRepository.getExternalApiEndPoint()
        )
    } catch (exception: DataException) {
        // Keeps the DataException as cause so callers deal only with DomainException; any other
        // exception passes through unchanged.
        throw DomainException(cause = exception)
    }
}
