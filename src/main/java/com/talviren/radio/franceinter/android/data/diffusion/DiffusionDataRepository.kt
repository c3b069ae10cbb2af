/*
 * Turns raw Diffusion entities from DiffusionDatastore into DiffusionDto values, adding listening
 * history, the AOD timeshift extra seconds and a playable status. Every single and list lookup
 * except getDiffusionById goes through the nullable-entity getDiffusionWithHistory. That method
 * works out restriction from the show id, the user's specifically restricted shows and the
 * remote-config weekly and daily rules, then hands the result to DiffusionUtils. getDiffusionById
 * skips this path and maps with fixed values instead.
 */
package com.talviren.radio.franceinter.android.data.diffusion

import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastore
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.domain.show.model.getShowTemplate
import com.talviren.radio.franceinter.android.domain.show.model.isNativePodcast
import javax.inject.Inject

class DiffusionDataRepository @Inject constructor(
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val restrictContentDatastore: RestrictContentDatastore,
    private val diffusionDatastore: DiffusionDatastore,
    private val diffusionMapper: DiffusionDto.Mapper,
    private val historyDatastore: HistoryDatastore,
    private val preferencesDatastore: PreferencesDatastore,
) : DiffusionRepository {

    /**
     * Returns null only when the entity is null. Otherwise the order is: read the history and
     * extra seconds, decide restriction, derive the status, then map. Overrides cannot declare
     * defaults, so callers that omit checkRestrictions get the default declared on
     * DiffusionRepository.
     */
    override fun getDiffusionWithHistory(
        diffusionEntity: Diffusion?,
        nowTimeInMillis: Long,
        checkRestrictions: Boolean,
        externalApiBaseUrl: String
    ): DiffusionDto? {
        diffusionEntity ?: return null
        val history = historyDatastore.getDiffusionHistory(diffusionEntity.id)
        val aodTimeshiftExtraSeconds = diffusionDatastore.getAodTimeshiftExtraSeconds()

        // A diffusion without a show is always treated as restricted
        val isRestricted = if (diffusionEntity.show.id != null) {
            // startTime is in seconds and is scaled to milliseconds to match nowTimeInMillis, so
            // 1_700_000_000 becomes 1_700_000_000_000. isShowAvailable answers availability, so
            // its result is negated to mean restricted.
            !restrictContentDatastore.isShowAvailable(
                diffusionEntity.show.id,
                1000L * diffusionEntity.startTime,
                nowTimeInMillis,
                preferencesDatastore.getSpecificRestrictedShows(),
                remoteConfigDatastore.weeklyShows,
                remoteConfigDatastore.weeklyShowRestrictionDays,
                remoteConfigDatastore.dailyShowRestrictionDays,
                diffusionEntity.show.getShowTemplate().isNativePodcast(),
                checkRestrictions
            )
        } else {
            true
        }

        // Restriction is one input among the start/end window, manifestations and the current
        // time, so a restricted diffusion still gets whatever status DiffusionUtils derives from
        // all of them.
        val playableStatus = DiffusionUtils.getPlayableStatus(
            diffusionEntity.startTime,
            diffusionEntity.endTime,
            diffusionEntity.manifestations,
            nowTimeInMillis,
            isRestricted
        )

        return diffusionMapper.fromEntity(
            diffusionEntity,
            history,
            aodTimeshiftExtraSeconds,
            playableStatus,
            externalApiBaseUrl
        )
    }

    /**
     * The !! throws NullPointerException when the datastore finds no diffusion for this id pair,
     * because the core overload returns null only for a null entity. Callers must pass ids that
     * resolve.
     */
    override fun getDiffusionWithHistory(
        diffusionId: String,
        showId: String,
        nowTimeInMillis: Long,
        checkRestrictions: Boolean,
        externalApiBaseUrl: String
    ): DiffusionDto {
        val diffusion = diffusionDatastore.getDiffusion(diffusionId, showId)

        return getDiffusionWithHistory(
            diffusion,
            nowTimeInMillis,
            checkRestrictions,
            externalApiBaseUrl
        )!!
    }

    /**
     * Looks up by diffusion id alone and returns null instead of throwing when nothing is found.
     * checkRestrictions takes the interface default.
     */
    override suspend fun getDiffusionWithHistory(
        diffusionId: String,
        nowTimeInMillis: Long,
        externalApiBaseUrl: String,
    ): DiffusionDto? {
        val diffusion = diffusionDatastore.getDiffusionById(diffusionId)

        return getDiffusionWithHistory(
            diffusion,
            nowTimeInMillis,
            externalApiBaseUrl = externalApiBaseUrl
        )
    }

    override fun getAODTimeshiftExtraSeconds(): Int {
        return diffusionDatastore.getAodTimeshiftExtraSeconds()
    }

    /**
     * Maps without history or restriction checks. It uses the -1 sentinel instead of the
     * datastore's extra seconds and always marks the result UNAVAILABLE.
     */
    override fun getDiffusionById(
        diffusionId: String?,
        showId: String?,
        externalApiBaseUrl: String,
    ): DiffusionDto? {
        val diffusionEntity = diffusionDatastore.getDiffusion(diffusionId, showId)

        return diffusionMapper.fromEntity(
            diffusionEntity,
            noExtraSecondsAodTimeshift,
            PlayableStatus.UNAVAILABLE,
            externalApiBaseUrl
        )
    }

    /**
     * The query date is also passed as nowTimeInMillis, so restriction and playable status are
     * judged at that date, not at the present time.
     */
    override suspend fun getDiffusionsByShowAfterDate(
        showId: String,
        limit: Int,
        orderByAscending: Boolean?,
        date: Long,
        externalApiBaseUrl: String,
    ) = diffusionDatastore.getDiffusionsByShowsAfterDate(showId, limit, orderByAscending, date)
        .mapNotNull { diffusionEntity ->
            getDiffusionWithHistory(
                diffusionEntity,
                date,
                externalApiBaseUrl = externalApiBaseUrl
            )
        }

    /**
     * Null show ids are dropped before querying. A list containing only nulls queries with an
     * empty list.
     */
    override suspend fun getLatestDiffusionsWithHistory(
        showIds: List<String?>,
        limit: Int,
        nowTimeInMillis: Long,
        externalApiBaseUrl: String,
    ): List<DiffusionDto>? = diffusionDatastore.getLatestDiffusionsByShowIds(showIds.filterNotNull(), limit)
        .mapNotNull { diffusionEntity ->
            getDiffusionWithHistory(
                diffusionEntity,
                nowTimeInMillis,
                externalApiBaseUrl = externalApiBaseUrl
            )
        }

    override fun getDiffusionsByShowLimit(): Int = remoteConfigDatastore.diffusionsByShowLimit

    /**
     * Pages by offset. The overload below filters by publishedOnly and ordering instead.
     */
    override fun getDiffusionsByShowWithHistory(
        showId: String,
        limit: Int,
        offset: Int,
        nowTimeInMillis: Long,
        externalApiBaseUrl: String,
    ): List<DiffusionDto>? {
        return diffusionDatastore.getDiffusionsByShow(showId, limit, offset)
            .mapNotNull {
                getDiffusionWithHistory(
                    diffusionEntity = it,
                    nowTimeInMillis,
                    externalApiBaseUrl = externalApiBaseUrl
                )
            }
    }

    override fun getDiffusionsByShowWithHistory(
        showId: String,
        publishedOnly: Int,
        limit: Int,
        orderByAscending: Boolean?,
        nowTimeInMillis: Long,
        externalApiBaseUrl: String,
    ): List<DiffusionDto>? {
        return diffusionDatastore.getDiffusionsByShow(showId, publishedOnly, limit, orderByAscending)
            .mapNotNull {
                getDiffusionWithHistory(
                    diffusionEntity = it,
                    nowTimeInMillis,
                    externalApiBaseUrl = externalApiBaseUrl
                )
            }
    }

    /**
     * A null showIds list is treated as empty, and null entries are removed before the query.
     */
    override fun getDiffusionsByShowsWithHistory(
        showIds: List<String?>?,
        publishedOnly: Int?,
        limit: Int?,
        orderByAscending: Boolean?,
        nowTimeInMillis: Long,
        externalApiBaseUrl: String,
    ): List<DiffusionDto>? {
        return diffusionDatastore.getDiffusionsByShows(showIds.orEmpty().filterNotNull(), publishedOnly, limit, orderByAscending)
            .mapNotNull {
                getDiffusionWithHistory(
                    diffusionEntity = it,
                    nowTimeInMillis,
                    externalApiBaseUrl = externalApiBaseUrl
                )
            }
    }

    /**
     * The query is always scoped to the STATION_INTER_SHORT_NAME station. startTime and endTime
     * bound the ranking window, while nowTimeInMillis drives each item's status.
     */
    override suspend fun getTopDiffusionsPlayed(
        limit: Int,
        startTime: Long,
        endTime: Long,
        nowTimeInMillis: Long,
        externalApiBaseUrl: String,
    ): List<DiffusionDto>? = diffusionDatastore.getTopDiffusionsPlayed(
        STATION_INTER_SHORT_NAME,
        limit,
        startTime,
        endTime
    ).mapNotNull { getDiffusionWithHistory(it, nowTimeInMillis, externalApiBaseUrl = externalApiBaseUrl) }

    companion object {
        /**
         * Passed only by getDiffusionById, in place of the datastore's AOD timeshift extra
         * seconds.
         */
        private const val noExtraSecondsAodTimeshift = -1
        private const val STATION_INTER_SHORT_NAME = "inter"
    }
}
