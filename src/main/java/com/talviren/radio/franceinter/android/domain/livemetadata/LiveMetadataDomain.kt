package com.talviren.radio.franceinter.android.domain.livemetadata

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.talviren.live_api.model.CruiserLiveResponse
import com.talviren.live_api.model.LiveMetadata
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataErrorEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataSucceedEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.event.RefreshMetadataCallEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.event.StartRefreshLiveMetadataCallEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.event.StopRefreshLiveMetadataCallEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.mapper.LiveMetadataMapper
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataDto
import com.talviren.radio.franceinter.android.domain.livemetadata.worker.RefreshLiveMetadataWorker
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * This class is responsible for fetching metadata on an interval specified by the API. It notifies
 * its associated [LiveMetadataClient]s that metadata have been fetched using a EventBus. When all
 * its LiveMetadataClients disconnect, it stops the worker responsible for fetching metadata.
 */
class LiveMetadataDomain @Inject constructor(
    private val context: Context,
    private val eventBus: EventBus,
    private val communicationUseCase: CommunicationUseCase,
    private val liveMetadataRepository: LiveMetadataRepository,
    private val refreshWorker: RefreshLiveMetadataWorker.Manager,
    private val liveMetadataMapper: LiveMetadataMapper,
) {
    /**
     * Last successful response, served while the refresh worker is still running.
     */
    private var cruiserLiveResponse: CruiserLiveResponse? = null
    /**
     * Clients are kept unique; the subscribers run on EventBus async threads, so this list can be
     * reached from several threads.
     */
    private val clientsConnected = mutableListOf<LiveMetadataClient>()

    init {
        // Registers for the refresh, start and stop events handled below.
        eventBus.register(this)
    }

    private fun connectClient(client: LiveMetadataClient) {
        if (synchronized(clientsConnected) {
                !clientsConnected.contains(client) && clientsConnected.add(client)
            }
        ) {
            // Each new client triggers a fetch, which may be answered from the cache, so it gets
            // data right away; all connected clients are notified, not only the new one.
            refreshAndNotifyMetadata(forceRefresh = false)
        }
    }

    private fun disconnectClient(client: LiveMetadataClient) {
        synchronized(clientsConnected) {
            if (clientsConnected.contains(client)) {
                clientsConnected.remove(client)
                // The worker stops only when the last client leaves; the cached response is kept.
                if (clientsConnected.isEmpty()) {
                    stopRefreshWorker()
                }
            }
        }
    }

    private fun hasLiveVideo(metadata: LiveMetadata?) = try {
        // A null metadata gives a null show id, which matches only if the id list itself holds
        // null.
        hasLiveVideo(liveMetadataRepository.getAvailableLiveVideoShowIds(), metadata?.firstLineUuid)
    } catch (ignore: DataException) {
        // we ignore a DataException when fetching live video ids
        // and return false in that case
        false
    }

    private fun notifyMetadataErrorClients() {
        synchronized(clientsConnected) { clientsConnected.toList() }
            .forEach { client -> eventBus.post(GetLiveMetadataErrorEvent(client)) }
    }

    private fun notifyMetadataSuccessClients(liveMetadataDto: LiveMetadataDto) {
        synchronized(clientsConnected) { clientsConnected.toList() }.forEach { client ->
            eventBus.post(GetLiveMetadataSucceedEvent(client, liveMetadataDto))
        }
    }

    private fun refreshAndNotifyMetadata(forceRefresh: Boolean) {
        try {
            // Any DataException from the fetch reaches the catch below, so clients receive an
            // error event instead of stale data.
            val cruiserLiveResponse = getAndRefreshMetadata(forceRefresh)
            val currentLiveMetadata = getLiveMetadataWithoutEmptyNow(cruiserLiveResponse)
            val hasLiveVideo = hasLiveVideo(currentLiveMetadata)
            val hcmCommunicationsDto = communicationUseCase.getCommunicationsForLive(
                context = context,
                metadata = currentLiveMetadata,
            )
            val liveMetadataDto = liveMetadataMapper.toLiveMetadataDto(
                metadata = currentLiveMetadata,
                hasLiveVideo = hasLiveVideo,
                communications = hcmCommunicationsDto,
            )

            notifyMetadataSuccessClients(liveMetadataDto)
        } catch (dataException: DataException) {
            // Each connected client gets its own error event; with no clients nothing is posted.
            notifyMetadataErrorClients()
        }
    }

    private fun stopRefreshWorker() = refreshWorker.stop()

    /**
     * Make an API call to refresh metadata using [LiveMetadataRepository], or return cached
     * metadata if the refresh is not forced and the refresh worker is still running.
     * A [DataException] raised by the repository is rethrown after scheduling the next refresh.
     *
     * @param isRefreshForced Whether data should be always refreshed even if metadata is not expired
     */
    @VisibleForTesting
    internal fun getAndRefreshMetadata(isRefreshForced: Boolean): CruiserLiveResponse {
        val cachedMetadata = cruiserLiveResponse
        // Cached data is reused only if it exists, the refresh is not forced, and the worker has
        // not finished, meaning its delay has not yet run out.
        if (cachedMetadata != null && !isRefreshForced && refreshWorker.isRunning()) {
            return cachedMetadata
        }

        try {
            val metadata = liveMetadataRepository.getLiveMetadata()

            cruiserLiveResponse = metadata
            // Uses the server delay only when it is positive; a missing, null or non-positive
            // delay falls back to 20 s.
            metadata?.delayToRefreshInMilliSec?.toLong()?.takeIf { it > 0 }?.let {
                scheduleNextRefreshWorker(it)
            }
                ?: run {
                    scheduleNextRefreshWorker(DEFAULT_REFRESH_IN_MS)
                }

            // Fails here if the repository returned null, after a refresh has already been
            // scheduled.
            return cruiserLiveResponse!!
        } catch (ex: DataException) {
            // Schedules a retry before rethrowing so that polling continues after a failure.
            scheduleNextRefreshWorker(DEFAULT_REFRESH_IN_MS)
            throw ex
        }
    }

    @VisibleForTesting
    fun getLiveMetadataWithoutEmptyNow(cruiserLiveResponse: CruiserLiveResponse): LiveMetadata? {
        return when {
            // "now" is used only if it has both times; otherwise the last "prev" entry is used, or
            // null if there is none.
            cruiserLiveResponse.now?.startTime != null && cruiserLiveResponse.now?.endTime != null -> cruiserLiveResponse.now
            else -> cruiserLiveResponse.prev?.lastOrNull()
        }
    }

    @VisibleForTesting
    internal fun hasLiveVideo(liveVideoShowIds: List<String>?, currentShowId: String?): Boolean =
        liveVideoShowIds?.contains(currentShowId) ?: false

    /**
     * This handler triggers a manual refresh with data notifications for its connected
     * [LiveMetadataClient]. It is very useful when we don't necessarily need the full LiveMetadata
     * flow to get fresh data
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: RefreshMetadataCallEvent) {
        // Forced refresh skips the cache and reschedules the worker.
        refreshAndNotifyMetadata(forceRefresh = true)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: StartRefreshLiveMetadataCallEvent) {
        connectClient(event.client)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: StopRefreshLiveMetadataCallEvent) {
        disconnectClient(event.client)
    }

    @VisibleForTesting
    internal fun scheduleNextRefreshWorker(delayInMilliSec: Long) {
        refreshWorker.enqueue(delayInMilliSec)
    }

    companion object {
        /**
         * Frequency at which the client will call the live metadata webservice if no positive refresh
         * value is present in the webservice result, or if the call failed
         */
        const val DEFAULT_REFRESH_IN_MS: Long = 20_000 // 20s
    }
}
