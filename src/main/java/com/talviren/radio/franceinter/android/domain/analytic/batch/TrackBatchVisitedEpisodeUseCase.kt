/*
 * Reports an episode visit to the batch repository with slugs of the matching diffusion's show
 * title and theme name. The diffusion is looked up using the server-synchronised time and the
 * external API endpoint. A DataException from any step is logged and the event is skipped.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import javax.inject.Inject

class TrackBatchVisitedEpisodeUseCase @Inject constructor(
    private val batchRepository: BatchRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val diffusionRepository: DiffusionRepository,
    private val serverClockRepository: ServerClockRepository,
) {
    suspend fun sendVisitedEpisodeEvent(episodeId: String?) {
        try {
            val baseUrl = buildConfigRepository.getExternalApiEndPoint()
            val serverDateTimeMillis = serverClockRepository.serverSyncTimeMillis()
            // With a null episodeId no lookup runs and diffusion stays null. The event is still
            // sent, with slugify applied to null values.
            val diffusion = episodeId?.let {
                diffusionRepository.getDiffusionWithHistory(it, serverDateTimeMillis, baseUrl)
            }
            val showSlug = AnalyticUtils.slugify(diffusion?.show?.title)
            val themeSlug = AnalyticUtils.slugify(diffusion?.theme?.name)
            batchRepository.sendVisitedEpisodeEvent(showSlug, themeSlug)
        } catch (e: DataException) {
            Log.w(LOG_TAG, "Error when trying to get diffusion", e)
        }
    }

    companion object {
        const val LOG_TAG = "TrackBatchEpisode"
    }
}
