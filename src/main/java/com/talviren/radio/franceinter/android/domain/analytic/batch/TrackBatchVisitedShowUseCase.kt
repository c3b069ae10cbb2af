/*
 * Reports a show visit to the batch repository with slugs of the show's title and theme, after
 * loading the show by id from the external API endpoint.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import javax.inject.Inject

class TrackBatchVisitedShowUseCase @Inject constructor(
    private val batchRepository: BatchRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val showRepository: ShowRepository,
) {
    /**
     * Unlike the article and episode variants, the id here is non-null and the loaded show is used
     * without a null check. A DataException from the lookup is logged and nothing is sent, while
     * other exceptions reach the caller.
     */
    suspend fun sendVisitedShowEvent(showId: String) {
        try {
            val baseUrl = buildConfigRepository.getExternalApiEndPoint()
            val show = showRepository.getShow(showId, baseUrl)
            val showSlug = AnalyticUtils.slugify(show.title)
            val themeSlug = AnalyticUtils.slugify(show.theme)
            batchRepository.sendVisitedShowEvent(showSlug, themeSlug)
        } catch (e: DataException) {
            Log.w(LOG_TAG, "Error when trying to get show", e)
        }
    }

    companion object {
        const val LOG_TAG = "TrackBatchVisitedShow"
    }
}
