/*
 * Reports a button click to the batch repository, tagged with the slug of the show's title. The
 * show is first fetched from the show repository against the external API endpoint. If that lookup
 * throws DataException, the error is logged and no event is sent.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.toBatchClick
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import javax.inject.Inject

class TrackBatchClickedButtonUseCase @Inject constructor(
    private val batchRepository: BatchRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val showRepository: ShowRepository
) {
    /**
     * Only DataException is caught, so any other exception reaches the suspending caller.
     */
    suspend fun sendClickedButtonEvent(clickDto: BatchClickDto, showId: String) {
        try {
            val baseUrl = buildConfigRepository.getExternalApiEndPoint()
            val show = showRepository.getShow(showId, baseUrl)
            val showTitleSlug = AnalyticUtils.slugify(show.title)
            // The click DTO is converted to the repository's click type only once the show has
            // loaded.
            batchRepository.sendClickedButtonEvent(clickDto.toBatchClick(), showTitleSlug)
        } catch (e: DataException) {
            Log.w(LOG_TAG, "Error when trying to get show", e)
        }
    }

    companion object {
        const val LOG_TAG = "TrackBatchClickedButton"
    }
}
