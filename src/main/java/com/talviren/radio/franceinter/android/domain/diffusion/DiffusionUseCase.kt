/*
 * Domain layer for broadcast diffusions: it reads the external API endpoint and the
 * server-synchronised clock, asks DiffusionRepository for diffusions, and reshapes the results
 * into sorted lists, paged results or rendered HTML. Data-layer DataException failures are
 * rethrown as DomainException wherever a try block wraps the call. The latest-diffusions path
 * splits show ids into batches, merges and sorts the batch results, then trims them. Body
 * rendering cleans the markdown, converts embeds and applies the local embed blacklist before
 * handing everything to MarkdownRenderer. No mutable state is kept between calls, so the methods
 * can be called in any order.
 */
package com.talviren.radio.franceinter.android.domain.diffusion

import android.content.Context
import com.talviren.android.markdown.MarkdownRenderer
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionsResultDto
import com.talviren.radio.franceinter.android.data.diffusion.LastDiffusionsResultDto
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.favouriteshow.FavouriteShowDatastore
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.OtherDiffusionsResult
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.diffusion.utils.MarkdownUtils
import com.talviren.radio.franceinter.android.domain.embedblacklist.utils.EmbedUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.screen.extension.addAllIfNotNull
import com.talviren.radio.franceinter.android.ui.utils.ActualityBlockItemUtils
import com.talviren.radio.franceinter.android.utils.getEndDate
import com.talviren.radio.franceinter.android.utils.getStartDate
import com.talviren.radio.franceinter.android.utils.substractDays
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DiffusionUseCase @Inject constructor(
    private val context: Context,
    private val diffusionRepository: DiffusionRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val favouriteShowDatastore: FavouriteShowDatastore,
    private val serverClockDatastore: ServerClockDatastore,
    private val markdownRenderer: MarkdownRenderer,
    private val localEmbedDatastore: LocalEmbedDatastore,
) {

    /**
     * Requests are capped at 5 batches of 20 ids, so at most 100 show ids are queried and any
     * beyond that are ignored; for example, 45 ids become batches of 20, 20 and 5. Each batch asks
     * for up to LATEST_DIFFUSIONS_RETURN_LIMIT items, whatever returnLimitation is.
     */
    @Throws(DomainException::class)
    private suspend fun getLatestDiffusions(
        showIds: List<String>,
        returnLimitation: Int,
    ): List<DiffusionDto> {
        try {
            // === Requests by batches of show ids ===
            val diffusions = buildList {
                // Limit the number of resources to request
                val chunkedShowIds =
                    showIds.chunked(LATEST_DIFFUSIONS_LIMIT_SHOW_IDS_BY_REQUEST)
                        .take(LATEST_DIFFUSIONS_LIMIT_NB_REQUESTS)
                val externalApiEndpoint = buildConfigRepository.getExternalApiEndPoint()

                // The server time is read again for each batch, so each request carries the clock
                // value current when that request is sent.
                chunkedShowIds.forEach { showIdsBatch ->
                    val serverDate = serverClockDatastore.serverSyncTimeMillis()
                    // A null batch result adds nothing, so a batch with no data shortens the
                    // merged list instead of failing.
                    addAllIfNotNull(
                        diffusionRepository.getLatestDiffusionsWithHistory(
                            showIdsBatch,
                            LATEST_DIFFUSIONS_RETURN_LIMIT,
                            serverDate,
                            externalApiEndpoint,
                        ),
                    )
                }
            }.run {
                // === Sort descending order ===
                sortedByDescending { it.startTimeMs }
            }
            // Trimming happens after the global newest-first sort, so the result holds the most
            // recent items across all batches, not just the first batch's.
            return diffusions.take(returnLimitation)
        } catch (e: DataException) {
            // Only DataException is translated; other exceptions from the repository or datastores
            // propagate unchanged.
            throw DomainException(cause = e)
        }
    }

    @Throws(DomainException::class)
    fun getDiffusion(
        diffusionId: String,
        refreshIfOldDiffusion: Boolean = false,
    ): DiffusionDto = try {
        // The "400x400" literal is passed through unchanged with the id, the current server time,
        // the refresh flag and the endpoint.
        diffusionRepository.getDiffusionWithHistory(
            diffusionId,
            "400x400",
            serverClockDatastore.serverSyncTimeMillis(),
            refreshIfOldDiffusion,
            buildConfigRepository.getExternalApiEndPoint(),
        )
    } catch (e: DataException) {
        throw DomainException(cause = e)
    }

    /**
     * The steps run in order: strip unwanted embeds, convert the embed DTOs, format the locally
     * stored blacklist, then render. A null body becomes an empty string rather than an error.
     */
    fun getDiffusionBodyMarkdown(
        externalApiBaseUrl: String,
        diffusion: DiffusionDto,
        isLightTheme: Boolean,
    ): String {
        // Removes unwanted embeds from the body markdown
        val cleanedMarkdown = MarkdownUtils.clearHtmlFromUnwantedEmbed(diffusion.bodyMarkdown)
            .orEmpty()

        // Fetch blacklist from LocalEmbedDatastore and call the rendering onto MarkdownRenderer
        val convertedEmbeds = MarkdownUtils.getEmbedsForMarkdownsRenderer(
            externalApiBaseUrl,
            diffusion.embedsDto,
            context,
        )

        val formattedBlacklist =
            EmbedUtils.getBlackListFromLocalDatastoreFormat(localEmbedDatastore.localEmbedBlacklist)

        // The theme flag only selects which bundled asset stylesheet the rendered HTML references,
        // and a null path is passed as an empty string.
        return markdownRenderer.renderHtml(
            context,
            cleanedMarkdown,
            convertedEmbeds,
            formattedBlacklist,
            diffusion.path.orEmpty(),
            if (isLightTheme) {
                "file:///android_asset/style.css"
            } else {
                "file:///android_asset/style_dark.css"
            },
            context.getString(R.string.didomi_web_notice_id),
        )
    }

    @Throws(DomainException::class)
    fun getDiffusionsByShow(
        showId: String,
        limit: Int,
        refreshDiffusionsIfOld: Boolean,
    ): List<DiffusionDto> {
        val externalApiEndPoint = buildConfigRepository.getExternalApiEndPoint()
        val serverClock = serverClockDatastore.serverSyncTimeMillis()
        // The limit argument is forwarded as the repository offset, while the page size always
        // comes from getDiffusionsByShowLimit. A null repository result becomes an empty list.
        return diffusionRepository.getDiffusionsByShowWithHistory(
            showId = showId,
            maxDiffusionCount = diffusionRepository.getDiffusionsByShowLimit(),
            offset = limit,
            serverTimeInMillis = serverClock,
            externalApiEndPoint = externalApiEndPoint,
        ).orEmpty()
    }

    /**
     * DataException thrown by the nested getDiffusionsByShow call is caught here, because that
     * call runs inside this try block.
     */
    @Throws(DomainException::class)
    fun getDiffusionsByShowBlockItems(showId: String, offset: Int): DiffusionsResultDto =
        try {
            val showLimit = diffusionRepository.getDiffusionsByShowLimit()
            // True is passed so the repository may refresh old diffusions.
            val diffusions = getDiffusionsByShow(showId, offset, true)
            val itemList =
                ActualityBlockItemUtils.generateDiffusionBlockItemListShow(
                    null,
                    newDiffusionList = diffusions,
                )
            // With a show limit of 20, any result of 19 or more diffusions sets this flag; 18 or
            // fewer leaves it false.
            val hasReachedLastPage = diffusions.size >= showLimit - 1
            DiffusionsResultDto(
                itemList,
                showId,
                offset,
                hasReachedLastPage,
            )
        } catch (e: DataException) {
            throw DomainException(cause = e)
        }

    /**
     * Returns null when none of the ACTUALITIES_SHOW_IDS shows has a diffusion. The 15 ids fit in
     * a single request batch.
     */
    suspend fun getLastActualityDiffusion(): DiffusionDto? =
        getLatestDiffusions(
            showIds = ACTUALITIES_SHOW_IDS,
            returnLimitation = LAST_DIFFUSION_RETURN_LIMIT,
        ).firstOrNull()

    /**
     * Favourite show ids drive the query, and the server clock delta is returned alongside the
     * diffusions for the caller's time calculations.
     */
    @Throws(DomainException::class)
    suspend fun getLatestDiffusions(): LastDiffusionsResultDto {
        val latestDiffPlayed = favouriteShowDatastore.getFavouriteShowIds()
        val serverDeltaMillis = serverClockDatastore.serverDeltaMillis()
        val diffusions =
            getLatestDiffusions(latestDiffPlayed, returnLimitation = LATEST_DIFFUSIONS_RETURN_LIMIT)
        return LastDiffusionsResultDto(diffusions, serverDeltaMillis)
    }

    @Throws(DomainException::class)
    suspend fun getLatestDiffusionsHasNotFinished(): List<DiffusionDto> {
        val latestDiffusionsResultDto = getLatestDiffusions()
        // The result is at most LATEST_DIFFUSIONS_RETURN_LIMIT items before filtering, so it can
        // be shorter than that after filtering.
        return DiffusionUtils.filterDiffusionsHasNotFinished(latestDiffusionsResultDto.diffusions)
    }

    fun getOtherDiffusionsByShow(
        showId: String,
        diffusionId: String,
        limit: Int,
    ): OtherDiffusionsResult = try {
        val externalApiEndPoint = buildConfigRepository.getExternalApiEndPoint()
        val serverClock = serverClockDatastore.serverSyncTimeMillis()
        // The request always asks for OTHERS_DIFFUSIONS_PAGE_SIZE items, and limit is forwarded as
        // the offset.
        val allDiffusions =
            diffusionRepository.getDiffusionsByShowWithHistory(
                showId = showId,
                maxDiffusionCount = OTHERS_DIFFUSIONS_PAGE_SIZE,
                offset = limit,
                serverTimeInMillis = serverClock,
                externalApiEndPoint = externalApiEndPoint,
            ).orEmpty()
        val otherDiffusions: MutableList<DiffusionDto> = mutableListOf()
        allDiffusions.forEach {
            // Keeps only the items that DiffusionUtils.isOtherDiffusionAndFinished accepts for the
            // given diffusionId, preserving repository order.
            if (DiffusionUtils.isOtherDiffusionAndFinished(it, diffusionId)) {
                otherDiffusions.add(it)
            }
        }
        // This is computed from the unfiltered list, so filtering cannot hide a further page. For
        // example, 20 items gives true, 13 gives false, and an empty list gives false.
        val hasMorePages = allDiffusions.isNotEmpty() &&
            allDiffusions.size % OTHERS_DIFFUSIONS_PAGE_SIZE == 0
        // The same server clock value that was used for the request is returned with the result.
        OtherDiffusionsResult(otherDiffusions, serverClock, hasMorePages)
    } catch (e: DataException) {
        throw DomainException(cause = e)
    }

    @Throws(DomainException::class)
    suspend fun getTopYesterdayDiffusionsPlayed(): List<DiffusionDto> =
        try {
            val externalApiEndPoint = buildConfigRepository.getExternalApiEndPoint()
            val serverClock = serverClockDatastore.serverSyncTimeMillis()
            // Both bounds come from the same serverClock reading, shifted back one day, so they
            // describe yesterday's day boundaries as given by getStartDate and getEndDate.
            val startDate = getStartDate(serverClock).substractDays(1)
            val endDate = getEndDate(serverClock).substractDays(1)
            // The bounds are converted from milliseconds to whole seconds, truncating, before
            // being sent as the time window.
            val yesterdayTimestamps =
                Pair(
                    TimeUnit.MILLISECONDS.toSeconds(startDate.timeInMillis),
                    TimeUnit.MILLISECONDS.toSeconds(endDate.timeInMillis),
                )
            // The server time is read a second time here, separately from the serverClock value
            // used to build the window.
            diffusionRepository.getTopDiffusionsPlayed(
                TOP_DIFFUSIONS_PLAYED_LIMIT,
                yesterdayTimestamps.first,
                yesterdayTimestamps.second,
                serverClockDatastore.serverSyncTimeMillis(),
                externalApiEndPoint,
            ).orEmpty()
        } catch (e: DataException) {
            throw DomainException(cause = e)
        }

    companion object {
        /**
         * Number of show ids sent in one getLatestDiffusionsWithHistory request.
         */
        const val LATEST_DIFFUSIONS_LIMIT_SHOW_IDS_BY_REQUEST = 20
        /**
         * Per-request item limit, and also the final list size returned by the public
         * getLatestDiffusions.
         */
        const val LATEST_DIFFUSIONS_RETURN_LIMIT = 10
        /**
         * Together with the batch size, this limits the latest-diffusions query to 100 show ids.
         */
        const val LATEST_DIFFUSIONS_LIMIT_NB_REQUESTS = 5
        const val LAST_DIFFUSION_RETURN_LIMIT = 1

        /**
         *  Ids of the shows used to find the last actuality diffusion.
         */
        val ACTUALITIES_SHOW_IDS = listOf(
            "a3ccaf57-8cfa-49ce-9c02-c9c0c8be46e1",
            "e6d65b3e-d21c-11e0-b8ee-842b2b72cd1d",
            "b541cac9-f49f-4cd2-b717-e1d870f0ee5b",
            "62d11534-d21e-11e0-b8ee-842b2b72cd1d",
            "2115d44b-2fc6-4a09-bd5f-0f3d6841cc3c",
            "e8abde38-d00b-11e0-b8ee-842b2b72cd1d",
            "c5dccdd2-648d-4604-9532-8397ba0ac241",
            "4ebdaf30-16bb-11e1-a6ab-842b2b72cd1d",
            "f7b2226f-e683-43f6-b9b3-46256d9dc381",
            "c07ed278-d257-11e0-b8ee-842b2b72cd1d",
            "62ef9d9e-5f50-453e-b203-b246af89473f",
            "bf2a39c4-d259-11e0-b8ee-842b2b72cd1d",
            "4eeac20f-9548-4e80-9aee-08cf6e5cc869",
            "2510ac6e-d25a-11e0-b8ee-842b2b72cd1d",
            "11a82e2c-54bb-43b9-ac8c-49510cdcf49c",
        )

        /**
         * Fixed request size for other diffusions; a full page of exactly this size, or a multiple
         * of it, signals that more pages may follow.
         */
        const val OTHERS_DIFFUSIONS_PAGE_SIZE = 20
        /**
         * Maximum number of top-played diffusions requested for yesterday's window.
         */
        const val TOP_DIFFUSIONS_PLAYED_LIMIT = 6
    }
}
