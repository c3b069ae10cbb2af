/*
 * Finds a show's interaction API key in the remote configuration, fetches interaction lists
 * through a memory cache in front of the remote store, maps them to InteractionDto and drops those
 * that ended before the server-synced clock. Day lookups, the active interaction and the per-show
 * next interaction all go through getInteractions, so they share its cache and expiry filter.
 * Permanent segments use a separate show-keyed cache and skip that filter.
 */
package com.talviren.radio.franceinter.android.data.interaction

import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.model.VoxmShowDto
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationDto
import com.talviren.radio.franceinter.android.domain.communication.model.CommunicationType
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.ui.utils.TimeUtils
import com.talviren.radio.franceinter.android.utils.isBefore
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class InteractionDataRepository @Inject constructor(
    private val interactionDtoMapper: InteractionDto.Mapper,
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val preferencesDatastore: PreferencesDatastore,
    private val serverClockDatastore: ServerClockDatastore,
    private val interactionRemoteDataStore: InteractionRemoteDataStore,
    private val interactionCacheDataStore: InteractionCacheDataStore,
) : InteractionRepository {

    override fun getVoxmShowsInteractions(): List<VoxmShowDto>? {
        return remoteConfigDatastore.voxmShowsInteractions
    }

    /**
     * Null when the config has no show list, the show is absent, no item shares a day with time,
     * or the match has ended; only the first page of four items is searched.
     */
    override suspend fun getInteraction(showId: String, time: Long?): InteractionDto? {
        val interactions = getVoxmShowsInteractions() ?: return null
        val apiKey = interactions.find { it.showId == showId }?.apiKey ?: return null
        val items = getInteractions(apiKey, INTERACTIONS_NB_ITEMS, INTERACTIONS_PAGE)
        val currentInteraction = items.find { TimeUtils.areDateSameDay(TimeUtils.toDate(time), it.diffusionDate) }
        // A missing match gives null, which is not false, so null is returned; an item with no end
        // date counts as unfinished.
        return if (currentInteraction?.let { isFinish(it.endDate) } == false) {
            currentInteraction
        } else {
            null
        }
    }

    override suspend fun getPermanentInteraction(showId: String): InteractionDto? {
        val interactions = getVoxmShowsInteractions() ?: return null
        // Only shows with a permanent segment id match, so the !! below cannot fail.
        val voxmShow = interactions.find { it.showId == showId && it.permanentSegmentId != null } ?: return null
        // Later calls on the same cache skip the remote store for this show.
        val interaction = interactionCacheDataStore.getInteraction(showId) ?: run {
            interactionRemoteDataStore.getInteraction(voxmShow.apiKey, voxmShow.permanentSegmentId!!)
                .also { interactionCacheDataStore.setInteraction(showId, it) }
        }
        // Unlike list results, this is not checked for expiry.
        return interactionDtoMapper.fromRFEngageInteraction(interaction)
    }

    override suspend fun getNextInteractionByShows(): List<Pair<VoxmShowDto, InteractionDto>>? {
        val voxmItems = getVoxmShowsInteractions() ?: return null

        // One cached fetch of seven items per show; the last still-active item is paired with the
        // show, and shows with none are dropped.
        return voxmItems.mapNotNull { showVoxm ->
            val interactionDtoList = getInteractions(showVoxm.apiKey, INTERACTIONS_WEEK_NB_ITEMS, INTERACTIONS_PAGE)
            val nextInteraction = interactionDtoList.lastOrNull()
            nextInteraction?.let { Pair(showVoxm, nextInteraction) }
        }
    }

    override suspend fun communicationMigrationInteractionToWeb(showId: String): CommunicationDto? {
        // Null when the migration list is absent or lacks the show; otherwise the configured URL
        // becomes an INTERACTION_WEB communication.
        return remoteConfigDatastore.migrationInteractionsToWeb
            ?.find { it.showId == showId }
            ?.let { CommunicationDto(content = it.url, communicationType = CommunicationType.INTERACTION_WEB) }
    }

    override suspend fun getInteractions(apiKey: String, nbItems: Int, page: Int): List<InteractionDto> {
        // The cached list is kept per API key, nbItems and page, so each combination is fetched
        // once.
        val cacheKey = "$apiKey|$nbItems|$page"
        val interactions = interactionCacheDataStore.getInteractionList(cacheKey) ?: run {
            // The remote store takes page before item count, the reverse of this method's
            // parameters.
            val result = interactionRemoteDataStore.getInteractions(apiKey, page, nbItems)
            // The raw list is cached before filtering, so expiry is rechecked against the current
            // server time on every call.
            interactionCacheDataStore.setInteractionList(cacheKey, result)
            result
        }
        // Items the mapper cannot convert are dropped, then ended ones; items without an end date
        // stay.
        return interactions.mapNotNull { interactionDtoMapper.fromRFEngageInteraction(it) }
            .filter { !isFinish(it.endDate) }
    }

    override suspend fun getActiveInteraction(showId: String): InteractionDto? {
        // The day match uses the device clock, while expiry uses the server-synced clock.
        return getInteraction(showId, Calendar.getInstance().timeInMillis)
    }

    override suspend fun getActiveVocalCommunication(showId: String): CommunicationDto? {
        // Null when nothing is active; otherwise wrapped as a VOCAL_MESSAGE.
        return getActiveInteraction(showId)?.let { interaction ->
            CommunicationDto(communicationType = CommunicationType.VOCAL_MESSAGE, interaction = interaction)
        }
    }

    override fun addClosedVoxmSegmentIds(segmentIds: List<Int>) {
        preferencesDatastore.addClosedVoxmSegmentIds(segmentIds)
    }

    override fun getClosedVoxmSegmentIds(): Set<Int> {
        return preferencesDatastore.getClosedVoxmSegmentIds()
    }

    // True when the end date lies before the server-synchronised current time.
    private fun isFinish(endDate: Date?): Boolean {
        val delta = serverClockDatastore.serverDeltaMillis()
        val serverDate = ServerClockUtils.getServerSyncTimeMillis(delta)
        val msEndDate = endDate?.time
        // A null end date is never finished; an end of 1000 ms against a server time of 2000 ms
        // is.
        return msEndDate != null && msEndDate.isBefore(serverDate)
    }

    companion object {
        /**
         * Four items for day lookups, seven for the next-interaction scan, both on page one.
         */
        const val INTERACTIONS_NB_ITEMS = 4
        const val INTERACTIONS_WEEK_NB_ITEMS = 7
        const val INTERACTIONS_PAGE = 1
    }
}
