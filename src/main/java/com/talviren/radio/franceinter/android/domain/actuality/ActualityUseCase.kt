/*
 * Loads one page of news items for a section and turns it into display objects.
 * getActualitiesBySection either starts a fresh query filtered by the section's theme ids, a fixed
 * page size and an hour-rounded time bound, or follows a next-page link. The raw page then goes to
 * the history repository with the server clock, the timeshift margin and the API base URL.
 * Data-layer failures come out as DomainException.
 */
package com.talviren.radio.franceinter.android.domain.actuality

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.result.list.AbstractResultList
import com.talviren.radio.franceinter.android.data.actuality.ActualityDatastore
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection
import com.talviren.radio.franceinter.android.domain.actuality.model.GetActualitiesBySectionSucceedEvent
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.utils.addIfNotNull

import java.util.Calendar

import javax.inject.Inject

class ActualityUseCase @Inject constructor(
    private val historyRepository: HistoryRepository,
    private val diffusionRepository: DiffusionRepository,
    private val actualityDatastore: ActualityDatastore,
    private val serverClockRepository: ServerClockRepository,
    private val buildConfigRepository: BuildConfigRepository,
) {

    /**
     * Gathers ids from every theme of the section, old id before current id, in the order the enum
     * declares the themes.
     */
    private fun getThemeIdsFromSection(section: ActualitySection): ArrayList<String> {
        val themeIds = ArrayList<String>()
        section.actualityThemes.forEach {
            themeIds.addIfNotNull(it.oldThemeId)
            themeIds.addIfNotNull(it.themeId)
        }
        return themeIds
    }

    suspend fun getActualitiesBySection(
        section: ActualitySection,
        currentSize: Int,
        nextActualitiesPage: String?,
    ): GetActualitiesBySectionSucceedEvent {

        val themeIds = getThemeIdsFromSection(section)
        var actualitiesPage: AbstractResultList<Actuality>
        return try {
            // A null link means the first page, queried by theme ids with a limit of 15 and the
            // created-time bound; otherwise the link alone picks the page, so section and themeIds
            // have no effect.
            actualitiesPage = if (nextActualitiesPage == null) actualityDatastore.getActualitiesFilterByThemes(
                LIMIT_GET_ACTUALITIES_BY_SECTION,
                getActualitiesCreatedTimeLimitInSeconds(),
                themeIds
            ) else {
                actualityDatastore.getActualitiesNextPage(nextActualitiesPage)
            }
            val nowInMillis = serverClockRepository.serverSyncTimeMillis()
            val baseUrl = buildConfigRepository.externalApiEndPoint

            // Builds the dtos with the server-synced time and the AOD timeshift extra seconds.
            val actualityDtos = historyRepository.getActualitiesWithDiffusionHistory(
                actualitiesPage,
                diffusionRepository.getAODTimeshiftExtraSeconds(),
                nowInMillis,
                baseUrl
            )
            // currentSize passes through untouched; linksNext is what the caller hands back as
            // nextActualitiesPage to get the following page.
            GetActualitiesBySectionSucceedEvent(
                actualities = actualityDtos,
                currentSize = currentSize,
                nextPageLink = actualitiesPage.linksNext,
            )
        } catch (e: DataException) {
            // Only DataException is translated here; any other exception escapes unchanged.
            throw DomainException(cause = e)
        }
    }

    /**
     * Rounds the server time up to the start of the next hour and returns it in epoch seconds:
     * 14:37:52.300 becomes 15:00:00.000, and 23:20 rolls over to midnight of the next day.
     */
    fun getActualitiesCreatedTimeLimitInSeconds(): Long {
        val calendar = serverClockRepository.serverSyncCalendar()
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.add(Calendar.HOUR_OF_DAY, 1) // add one hour
        return calendar.timeInMillis / 1000
    }

    companion object {
        private const val LIMIT_GET_ACTUALITIES_BY_SECTION = 15
        const val EMBED_HTML_PRESET = "400x400"
    }
}
