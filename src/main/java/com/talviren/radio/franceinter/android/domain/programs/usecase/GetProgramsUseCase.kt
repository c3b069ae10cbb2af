/*
 * Builds one page of a day's program schedule. It resolves the day period from an optional start
 * time, loads a page of steps, adds diffusion history measured against server-synced time, and
 * attaches an optional promoted interaction. Breadcrumb logs mark each stage. A failure while
 * loading the promotion is logged as non-fatal and leaves it null; errors from the other calls are
 * not caught here and reach the caller.
 */
package com.talviren.radio.franceinter.android.domain.programs.usecase

import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore
import com.talviren.radio.franceinter.android.data.step.StepDatastore
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository
import com.talviren.radio.franceinter.android.domain.programs.model.ProgramDto
import com.talviren.radio.franceinter.android.domain.programs.model.PromoteInteractionDto
import com.talviren.radio.franceinter.android.domain.serverclock.utils.ServerClockUtils
import com.talviren.radio.franceinter.android.domain.show.ShowRepository
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.domain.step.utils.StepUtils
import com.talviren.radio.franceinter.android.ui.utils.ProgramsScheduleUtils
import com.talviren.radio.franceinter.android.utils.isBefore
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GetProgramsUseCase
@Inject
constructor(
    private val historyRepository: HistoryRepository,
    private val diffusionRepository: DiffusionRepository,
    private val buildConfigRepository: BuildConfigRepository,
    private val stepDatastore: StepDatastore,
    private val serverClockDatastore: ServerClockDatastore,
    private val interactionRepository: InteractionRepository,
    private val showRepository: ShowRepository,
    private val crashlyticsTracker: CrashlyticsTracker,
) {

    // Returns the steps for the day containing startTime, or for the current device date when it
    // is null, paged by offset, with paging and restricted-content flags derived from the raw
    // page.
    @Throws(DataException::class)
    suspend fun getStepsForOneDay(
        offset: Int,
        startTime: String?,
    ): ProgramDto {
        crashlyticsTracker.addCrashlitycsLog(LOG_KEY, "GetStepsForOneDay step 1")

        val apiEndpoint = buildConfigRepository.getExternalApiEndPoint()

        val period = startTime?.let { ProgramsScheduleUtils.getPeriodDay(it) }
            ?: ProgramsScheduleUtils.getPeriodDay(Date())
        // Integer division maps the offset to a page: offset 150 gives page 1, so an offset that
        // is not a multiple of pageSize falls back to the start of its page.
        val pageIndex = offset / pageSize
        val stepDatastoreResult = stepDatastore.getStepsByDay(
            period.first,
            period.second,
            pageSize,
            pageIndex,
        )

        crashlyticsTracker.addCrashlitycsLog(LOG_KEY, "GetStepsForOneDay step 2")

        // The promotion is optional, so any exception is recorded and the schedule is still
        // returned without it.
        val promoteInteraction = try {
            getPromoteInteraction(apiEndpoint)
        } catch (error: Exception) {
            crashlyticsTracker.logNonFatalException(error)
            null
        }

        crashlyticsTracker.addCrashlitycsLog(LOG_KEY, "GetStepsForOneDay step 3")

        // A full page hints that more may follow: 100 steps gives true, 99 or 0 gives false.
        val hasMoreSteps = stepDatastoreResult.isNotEmpty() && stepDatastoreResult.size % pageSize == 0
        val startTimestamp = StepUtils.getStartTime(stepDatastoreResult)
            ?: Date().time
        // The step start value is treated as seconds and converted to milliseconds so it can be
        // compared with the server-synced time.
        val startTimeMillis = TimeUnit.SECONDS.toMillis(startTimestamp)
        val serverDeltaMillis = serverClockDatastore.serverDeltaMillis()
        // Applying the stored server delta keeps "now" aligned with server time instead of the
        // device clock.
        val serverSyncTimeMillis = ServerClockUtils.getServerSyncTimeMillis(serverDeltaMillis)
        // True when the day's first step starts after the current server time
        val isFutureDay = serverSyncTimeMillis.isBefore(startTimeMillis)

        crashlyticsTracker.addCrashlitycsLog(LOG_KEY, "GetStepsForOneDay step 4")

        val extraTimeshift = diffusionRepository.getAODTimeshiftExtraSeconds()
        val stepsWithAodHistory = historyRepository.getStepsWithDiffusionHistory(
            stepDatastoreResult,
            extraTimeshift,
            serverSyncTimeMillis,
            apiEndpoint,
        )

        crashlyticsTracker.addCrashlitycsLog(LOG_KEY, "GetStepsForOneDay step 5")

        // Blank steps are dropped only from the returned list; the restricted-content check still
        // sees every step, and a future day never reports restricted content.
        return ProgramDto(
            StepUtils.filterBlankSteps(stepsWithAodHistory),
            offset,
            hasMoreSteps,
            hasRestrictedContent(stepsWithAodHistory) && !isFutureDay,
            apiEndpoint,
            promoteInteraction,
        )
    }

    // Steps without a diffusion never count; any single step whose diffusion status is OUTSIDE
    // makes this true.
    private fun hasRestrictedContent(steps: List<StepDto>) =
        steps.any { step -> step.diffusion?.playableStatus == PlayableStatus.OUTSIDE }

    // Yields null when no shows are returned, none is flagged for promotion, or no open segment
    // remains; the first flagged show wins.
    private suspend fun getPromoteInteraction(apiEndPoint: String): PromoteInteractionDto? {
        val voxmShows = interactionRepository.getVoxmShowsInteractions() ?: return null
        val pinnedInteraction = voxmShows.find { it.programsDayPromote } ?: return null

        val closedSegmentIds = interactionRepository.getClosedVoxmSegmentIds()
        // If the closed-id lookup returns null, the comparison is null == false, which is false,
        // so every segment is dropped and null is returned.
        val segments = interactionRepository
            .getInteractions(pinnedInteraction.apiKey, 4, 1)
            .filter { closedSegmentIds?.contains(it.id) == false }

        return if (segments.isEmpty()) {
            null
        } else {
            PromoteInteractionDto(
                segments.map { it.id },
                showRepository.getShow(pinnedInteraction.showId, apiEndPoint),
            )
        }
    }

    // Marks segments as closed so that later getPromoteInteraction calls filter them out.
    fun addClosedVoxmSegmentIds(segmentIds: List<Int>) =
        interactionRepository.addClosedVoxmSegmentIds(segmentIds)

    companion object {
        private const val LOG_KEY = "GET_PROGRAMS_USECASE"
        // Used both as the request size and as the divisor for the page index and the more-steps
        // check.
        private const val pageSize = 100
    }
}
