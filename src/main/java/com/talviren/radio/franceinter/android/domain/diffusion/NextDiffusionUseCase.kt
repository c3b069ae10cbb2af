package com.talviren.radio.franceinter.android.domain.diffusion

import com.talviren.player.view.extension.fromMillisToSeconds
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import javax.inject.Inject

/**
 * Helper use case for fetching the next diffusion for a given show
 *
 * @param diffusionRepository Fetch next diffusion using [DiffusionRepository.getDiffusionsByShowAfterDate]
 * @param serverClockDatastore Provides the server time used as the lower date bound
 */
class NextDiffusionUseCase @Inject constructor(
    private val diffusionRepository: DiffusionRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val serverClockDatastore: ServerClockDatastore,
) {
    /**
     * Fetch the next diffusion for the given [showId]
     */
    @Throws(DomainException::class)
    suspend fun getNextDiffusionByShow(showId: String): DiffusionDto? {
        // Server time, not device time, sets the lower bound, so a wrong device clock cannot shift
        // which diffusion counts as next.
        val serverTimeMillis = serverClockDatastore.serverSyncTimeMillis()
        // The repository takes afterDate in seconds, while the clock gives milliseconds.
        val serverTimeSeconds = serverTimeMillis.fromMillisToSeconds()
        val externalApiEndPoint = buildConfigRepository.getExternalApiEndPoint()
        // With a limit of one, firstOrNull returns that single diffusion, or null when the show
        // has nothing after now.
        return diffusionRepository
            .getDiffusionsByShowAfterDate(
                showId = showId,
                limitNumber = NEXT_DIFFUSION_RETURN_LIMIT,
                isLive = false,
                afterDate = serverTimeSeconds,
                externalApiEndPoint = externalApiEndPoint,
            ).firstOrNull()
    }

    /**
     * The limit is public, so other callers can use the same value.
     */
    companion object {
        /** Only one diffusion is fetched: the next one */
        const val NEXT_DIFFUSION_RETURN_LIMIT = 1
    }
}
