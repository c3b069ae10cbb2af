/*
 * Serves diffusion data to the rest of the app over an EventBus: the instance subscribes itself
 * when it is built, and each call event arriving on a background thread leads to a success or
 * failure event. A single-diffusion request loads the diffusion and maps it with server time and
 * the external API endpoint. It then posts the metadata and, on request, renders the markdown body
 * to HTML with embeds and a blacklist. Two show-listing requests fetch a show's diffusions, one
 * paged and filtered to finished episodes of the same show.
 */
package com.talviren.radio.franceinter.android.domain.diffusion

import android.content.Context
import android.util.Log

import com.talviren.android.cruiserapi.bodymarkdown.model.MarkdownEmbedAudio
import com.talviren.android.markdown.MarkdownRenderer
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.localembed.LocalEmbedDatastore
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionBodySucceedEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionCallEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionFailedEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionSucceedEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowFailedEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowForDiffusionCallEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowForShowCallEvent
import com.talviren.radio.franceinter.android.domain.diffusion.event.GetDiffusionsByShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.diffusion.utils.MarkdownUtils
import com.talviren.radio.franceinter.android.domain.embedblacklist.utils.EmbedUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.FavouriteShowDomain
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockDomain

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DiffusionDomain(
        private val context: Context,
        private val eventBus: EventBus,
        private val localEmbedDatastore: LocalEmbedDatastore,
        private val diffusionRepository: DiffusionRepository,
        private val diffusionDatastore: DiffusionDatastore,
        private val historyRepository: HistoryRepository,
        private val favouriteShowDomain: FavouriteShowDomain,
        private val serverClockDomain: ServerClockDomain,
        private val markdownRenderer: MarkdownRenderer,
        private val diffusionDtoMapper: DiffusionDto.Mapper,
        private val buildConfigRepository: BuildConfigRepository
) {
    companion object {
        /**
         * Tag for the verbose log line each handler writes on entry.
         */
        private val LOG_TAG = DiffusionDomain::class.java.simpleName
    }

    init {
        // Constructor properties are already assigned when this runs, so a handler can use every
        // dependency as soon as an event is delivered to it.
        eventBus.register(this)
    }

    /***** GET DIFFUSION FROM DIFFUSION ID *****/

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetDiffusionCallEvent) {
        Log.v(LOG_TAG, "onEvent: " + event.toString())
        // DataException from the data layer is wrapped into a DomainException, while
        // DomainException passes through as it is. Both end as a failure event carrying the
        // requested diffusion id; other exception types are not caught here.
        try {
            // Get all the values
            val diffusion = diffusionDatastore.getDiffusion(event.diffusionId, "400x400")
            val diffusionHistory = historyRepository.getDiffusionHistory(event.diffusionId)

            val externalApiEndPoint = buildConfigRepository.externalApiEndPoint
            // A null mapping result is turned into a DomainException, so the caller receives a
            // failure event instead of a success holding no diffusion.
            val diffusionDto = diffusionRepository.getDiffusionWithHistory(diffusion, serverClockDomain.serverSyncTimeMillis, externalApiEndPoint = externalApiEndPoint)
                    ?: throw DomainException(null, null)

            // The delta is read once, so the metadata event and any later work share the same
            // clock offset.
            val serverDeltaMillis = serverClockDomain.serverDeltaMillis

            // Without a show there is nothing to look up in favourites, so the type is reported as
            // UNAVAILABLE.
            if (diffusion.show == null) {
                eventBus.post(GetDiffusionSucceedEvent(diffusionDto, FavouriteShowType.UNAVAILABLE, serverDeltaMillis))
            } else {
                eventBus.post(GetDiffusionSucceedEvent(diffusionDto, favouriteShowDomain.getFavouriteShowType(diffusion.show!!.id), serverDeltaMillis))
            }
            // The metadata event has already gone out at this point, so subscribers get it even
            // when the body is skipped. When parseBody is true, the body event follows as a second
            // post.
            if (!event.parseBody) {
                return
            }

            // Post diffusion information - If body is null we set it as "" to generate at least an empty html
            val bodyMarkdown = MarkdownUtils.clearHtmlFromUnwantedEmbed(diffusion.bodyMarkdown)
            val embeds = diffusionDto.embedsDto
            val blackList = EmbedUtils.getBlackListFromLocalDatastoreFormat(localEmbedDatastore.localEmbedBlacklist)
            val embedsForMarkdownsRenderer = MarkdownUtils.getEmbedsForMarkdownsRenderer(externalApiEndPoint, embeds, context)

            // The stylesheet is loaded from the app's bundled assets, and a null path is also
            // replaced by an empty string.
            val htmlData = markdownRenderer.renderHtml(context, bodyMarkdown ?: "", embedsForMarkdownsRenderer, blackList, diffusionDto.path ?: "", "file:///android_asset/style.css")

            // A null audio map signals that the diffusion has no embeds. Otherwise the generated
            // map is copied into a HashMap.
            eventBus.post(GetDiffusionBodySucceedEvent(
                    diffusionDto,
                    htmlData,
                    if (embeds == null) null else HashMap<String?, MarkdownEmbedAudio>(MarkdownUtils.generateAudioMarkdownEmbedMap(embeds.audios))))
        } catch (e: DataException) {
            eventBus.post(GetDiffusionFailedEvent(DomainException(e), event.diffusionId))
        } catch (e: DomainException) {
            eventBus.post(GetDiffusionFailedEvent(e, event.diffusionId))
        }
    }

    /***** GET DIFFUSIONS BY SHOW (in show activity) *****/

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetDiffusionsByShowForShowCallEvent) {
        Log.v(LOG_TAG, "onEvent: " + event.toString())
        try {
            // Post diffusion information
            val diffusions = diffusionRepository.getDiffusionsByShowWithHistory(event.showId, event.limit,
                    serverTimeInMillis = serverClockDomain.serverSyncTimeMillis,
                    externalApiEndPoint = buildConfigRepository.externalApiEndPoint).orEmpty()
            // orEmpty makes a null repository result a successful empty list. The more-items flag
            // is always false because this request is not paged.
            eventBus.post(GetDiffusionsByShowSucceedEvent(
                    diffusions,
                    serverClockDomain.serverDeltaMillis, false))
        } catch (e: DataException) {
            // Only DataException is handled, and the failure event is keyed by show id.
            eventBus.post(GetDiffusionsByShowFailedEvent(DomainException(e), event.showId))
        }
    }

    /***** GET DIFFUSIONS BY SHOW (in diffusion activity) *****/

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetDiffusionsByShowForDiffusionCallEvent) {
        Log.v(LOG_TAG, "onEvent: " + event.toString())
        try {
            // Both the end time and now are compared in whole seconds. For example, an end of
            // 12999 ms and a now of 12500 ms both become 12, so that diffusion counts as finished.
            val timeNowSec = serverClockDomain.serverSyncTimeMillis / 1000L
            // Post diffusion information, keeping only the other diffusions that are finished
            val getDiffusionsByShowWithHistory = diffusionRepository.getDiffusionsByShowWithHistory(event.showId, event.pageSize, event.currentOffset,
                    serverTimeInMillis = serverClockDomain.serverSyncTimeMillis,
                    externalApiEndPoint = buildConfigRepository.externalApiEndPoint).orEmpty()
            // Keeps other finished diffusions only. A null endTimeMs counts as 0, so a diffusion
            // with no end time always passes the time test.
            val filteredGetDiffusionsByShowWithHistory = getDiffusionsByShowWithHistory.filterTo(mutableListOf()) { diffusion -> DiffusionUtils.isOtherDiffusionAndFinished(diffusion, event.diffusionId) && (diffusion.endTimeMs ?: 0L) / 1000L <= timeNowSec }
            // Consider that there are more items in case the response exactly fits the page size. Probably this is an approximation.
            val hasMoreItems = getDiffusionsByShowWithHistory.size > 0 && getDiffusionsByShowWithHistory.size % event.pageSize == 0
            eventBus.post(GetDiffusionsByShowSucceedEvent(
                    filteredGetDiffusionsByShowWithHistory,
                    serverClockDomain.serverDeltaMillis, hasMoreItems))
        } catch (e: DataException) {
            // The failure event is keyed by show id, not by the diffusion being viewed.
            eventBus.post(GetDiffusionsByShowFailedEvent(DomainException(e), event.showId))
        }
    }
}
