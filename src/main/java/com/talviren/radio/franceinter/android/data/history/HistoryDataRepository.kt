/*
 * Builds display models for actualities and programme steps and attaches stored listening history
 * to every diffusion among them. Each entry's playable status is worked out from its show's
 * content restrictions, its timing against the server timestamp and its manifestations. Steps may
 * also get a show interaction, and children are built recursively. Once the DTOs exist, their
 * diffusion ids are gathered and looked up in one batch in the history datastore. Each match is
 * written into the DTO's mutable diffusionHistory field, so callers get back the same objects with
 * history filled in.
 */
package com.talviren.radio.franceinter.android.data.history

import com.talviren.android.cruiserapi.publicapi.model.Actuality
import com.talviren.android.cruiserapi.publicapi.model.Diffusion
import com.talviren.android.cruiserapi.publicapi.model.Step
import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory
import com.talviren.radio.franceinter.android.data.remoteconfig.RemoteConfigDatastore
import com.talviren.radio.franceinter.android.data.restrictcontent.RestrictContentDatastore
import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.utils.DiffusionUtils
import com.talviren.radio.franceinter.android.domain.history.HistoryRepository
import com.talviren.radio.franceinter.android.domain.history.model.DiffusionHistoryDto
import com.talviren.radio.franceinter.android.domain.interaction.InteractionRepository
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore
import com.talviren.radio.franceinter.android.domain.show.model.getShowTemplate
import com.talviren.radio.franceinter.android.domain.show.model.isNativePodcast
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.screen.extension.addAllIfNotNull
import javax.inject.Inject

class HistoryDataRepository @Inject constructor(
    private val historyDatastore: HistoryDatastore,
    private val actualityDtoMapper: ActualityDto.Mapper,
    private val remoteConfigDatastore: RemoteConfigDatastore,
    private val stepDtoMapper: StepDto.Mapper,
    private val diffusionHistoryDtoMapper: DiffusionHistoryDto.Mapper,
    private val restrictContentDatastore: RestrictContentDatastore,
    private val preferencesDatastore: PreferencesDatastore,
    private val interactionRepository: InteractionRepository,
    private val crashlyticsTracker: CrashlyticsTracker,
) : HistoryRepository {

    /**
     * Entries that are not Diffusion keep UNAVAILABLE. After mapping, null mapper results are
     * dropped and the list goes through getFilteredActualities, so the output can be shorter than
     * the input.
     */
    private fun getActualities(
        actualities: List<Actuality>,
        imageWidth: Int,
        serverTimeStampUtcMillis: Long,
        externalApiBaseUrl: String,
    ): List<ActualityDto> {
        val actualityDtoList = mutableListOf<ActualityDto?>()
        actualities.forEach { actuality ->
            var playableStatus: PlayableStatus = PlayableStatus.UNAVAILABLE
            if (actuality is Diffusion) {
                // Without a show id the status stays UNAVAILABLE
                actuality.show?.id?.let {
                    // Diffusion start times are in seconds and are scaled to milliseconds for the
                    // restriction check. The inverted result of that check is what
                    // getPlayableStatus receives as its availability flag.
                    val isShowAvailable = !restrictContentDatastore.isShowAvailable(
                        it,
                        actuality.startTime * 1_000L,
                        serverTimeStampUtcMillis,
                        preferencesDatastore.specificRestrictedShows,
                        remoteConfigDatastore.weeklyShows,
                        remoteConfigDatastore.weeklyShowRestrictionDays,
                        remoteConfigDatastore.dailyShowRestrictionDays,
                        actuality.show.getShowTemplate().isNativePodcast(),
                        false,
                    )
                    playableStatus = DiffusionUtils.getPlayableStatus(
                        actuality.startTime,
                        actuality.endTime,
                        actuality.manifestations,
                        serverTimeStampUtcMillis,
                        isShowAvailable,
                    )
                }
            }
            actualityDtoList +=
                actualityDtoMapper.fromEntity(
                    actuality,
                    imageWidth,
                    playableStatus,
                    externalApiBaseUrl,
                )
        }
        return getFilteredActualities(actualityDtoList.filterNotNull())
    }

    /**
     * Non-diffusion entries always pass. A diffusion is kept only when its status is AOD, OUTSIDE
     * or UNAVAILABLE, and any other status drops it. Input order is kept.
     */
    private fun getFilteredActualities(actualities: List<ActualityDto>): List<ActualityDto> {
        val actualityDtoList = mutableListOf<ActualityDto>()
        actualities.forEach { actuality ->
            if (actuality is DiffusionDto) {
                if (actuality.playableStatus == PlayableStatus.AOD ||
                    actuality.playableStatus == PlayableStatus.OUTSIDE ||
                    actuality.playableStatus == PlayableStatus.UNAVAILABLE
                ) {
                    actualityDtoList += actuality
                }
            } else {
                actualityDtoList += actuality
            }
        }
        return actualityDtoList
    }

    /**
     * Both times are in milliseconds. A step qualifies only with a show id and when it is LIVE or
     * still in the future. Example: showId "a", start 2000, server 1000 gives true for any status;
     * with showId null the result is always false.
     */
    internal fun canInteract(
        showId: String?,
        stepStartTimeMillis: Long,
        serverTimeStampUtcMillis: Long,
        playableStatus: PlayableStatus,
    ): Boolean {
        return showId != null &&
            (playableStatus == PlayableStatus.LIVE || stepStartTimeMillis > serverTimeStampUtcMillis)
    }

    /**
     * A null list gives an empty result and null entries are skipped. The method suspends because
     * the interaction lookup can suspend. Children are built first, by recursion with the same
     * arguments, so each StepDto is created with its subtree already done.
     */
    suspend fun fromSteps(
        steps: List<Step>?,
        width: Int,
        serverTimeStampUtcMillis: Long,
        externalApiBaseUrl: String?,
    ): ArrayList<StepDto> {
        val stepDtoList = arrayListOf<StepDto>()
        steps?.filterNotNull()?.forEachIndexed { index, step ->
            val children = fromSteps(step.childrenSteps, width, serverTimeStampUtcMillis, externalApiBaseUrl)
            val nextStep = steps.getOrNull(index + 1)
            // When the step has no diffusion or no show id, the content counts as available
            // (true).
            val isContentAvailable = step.diffusion?.show?.id?.let {
                !restrictContentDatastore.isShowAvailable(
                    it,
                    step.diffusion!!.startTime * 1_000L,
                    serverTimeStampUtcMillis,
                    preferencesDatastore.specificRestrictedShows,
                    remoteConfigDatastore.weeklyShows,
                    remoteConfigDatastore.weeklyShowRestrictionDays,
                    remoteConfigDatastore.dailyShowRestrictionDays,
                    step.diffusion?.show.getShowTemplate().isNativePodcast(),
                    false,
                )
            } ?: true
            // A step ends when the next one starts, otherwise at its own end time
            val playableStatus =
                DiffusionUtils.getPlayableStatus(
                    step.startTime,
                    nextStep?.startTime ?: step.endTime,
                    step.diffusion?.manifestations,
                    serverTimeStampUtcMillis,
                    isContentAvailable,
                )
            // The diffusion's start time takes priority over the step's. Example: a diffusion
            // start of 1700 seconds becomes 1,700,000 ms for the interaction check.
            val startTime = step.diffusion?.startTime ?: step.startTime
            val stepStartTimeMillis = startTime * 1_000L
            val interaction = if (
                canInteract(
                    showId = step.show?.id,
                    stepStartTimeMillis = stepStartTimeMillis,
                    serverTimeStampUtcMillis = serverTimeStampUtcMillis,
                    playableStatus = playableStatus,
                )
            ) {
                // A failing interaction lookup must not drop the step. The exception is logged as
                // non-fatal and the step is built with no interaction. The diffusion end time, if
                // present, is passed in milliseconds.
                try {
                    interactionRepository.getInteraction(
                        requireNotNull(step.show?.id),
                        step.diffusion?.endTime?.times(1_000L),
                    )
                } catch (e: Exception) {
                    crashlyticsTracker.logNonFatalException(e)
                    null
                }
            } else {
                null
            }
            stepDtoList +=
                stepDtoMapper.fromEntity(
                    step,
                    children,
                    width,
                    playableStatus,
                    interaction,
                    externalApiBaseUrl.orEmpty(),
                )
        }
        return stepDtoList
    }

    /**
     * The actualities are built and filtered first, so history is looked up only for diffusions
     * that survive the status filter.
     */
    override fun getActualitiesWithDiffusionHistory(
        actualities: List<Actuality>,
        imageWidth: Int,
        serverTimeStampUtcMillis: Long,
        externalApiBaseUrl: String,
    ): List<ActualityDto> {
        val actualityDtoList =
            getActualities(
                actualities,
                imageWidth,
                serverTimeStampUtcMillis,
                externalApiBaseUrl,
            )
        // If two diffusions share an id, the list gets the id twice but the map keeps only the
        // later DTO, and only that one receives history.
        val diffusionDtoMap = HashMap<String, ActualityDto>()
        val diffusionIdList = ArrayList<String>()

        actualityDtoList.forEach { actualityDto ->
            if (actualityDto is DiffusionDto) {
                diffusionIdList.add(actualityDto.id)
                diffusionDtoMap[actualityDto.id] = actualityDto
            }
        }

        // A null result from the datastore leaves every DTO without history. Histories whose id
        // matches no built diffusion are ignored.
        getDiffusionHistoryList(diffusionIdList)?.forEach { history ->
            if (diffusionDtoMap.containsKey(history.diffusionId)) {
                val diffusionDto = diffusionDtoMap[history.diffusionId] as? DiffusionDto
                // The DTO is changed in place. Because the map holds the same objects as
                // actualityDtoList, the returned list shows the new history.
                diffusionDto?.diffusionHistory =
                    DiffusionHistoryDto.Mapper().fromDiffusionHistory(history)
            }
        }

        return actualityDtoList
    }

    override fun getDiffusionHistory(diffusionDto: DiffusionDto): DiffusionHistory? {
        return getDiffusionHistory(diffusionDto.id)
    }

    override fun getDiffusionHistory(diffusionId: String): DiffusionHistory? {
        return historyDatastore.getDiffusionHistory(diffusionId)
    }

    /**
     * This lookup is a single batch call for all ids, and it may return null.
     */
    fun getDiffusionHistoryList(diffusionIds: List<String>): List<DiffusionHistory>? {
        return historyDatastore.getDiffusionHistoryList(diffusionIds)
    }

    override suspend fun getStepsWithDiffusionHistory(
        steps: List<Step>?,
        imageWidth: Int,
        serverTimeStampUtcMillis: Long,
        externalApiBaseUrl: String?,
    ): List<StepDto> {
        val stepDtoList =
            fromSteps(
                steps = steps,
                width = imageWidth,
                serverTimeStampUtcMillis = serverTimeStampUtcMillis,
                externalApiBaseUrl = externalApiBaseUrl,
            )

        val diffusionDtoList = mutableListOf<DiffusionDto?>()

        // Top-level diffusions are collected only when their id is non-null and non-empty. From
        // the children, only the direct children's diffusions are collected, so deeper descendants
        // get no history here.
        stepDtoList.forEach { stepDto ->
            if (stepDto.diffusion?.id.isNullOrEmpty().not()) {
                diffusionDtoList.add(stepDto.diffusion)
            }
            diffusionDtoList.addAllIfNotNull(stepDto.childrenSteps.mapNotNull { it.diffusion })
        }

        val diffusionIdList = diffusionDtoList.mapNotNull { it?.id }

        // Each history scans the whole collected list, so every DTO with that id gets it,
        // duplicates included. The cost grows with the number of histories times the number of
        // collected diffusions.
        getDiffusionHistoryList(diffusionIdList)?.forEach { history ->
            diffusionDtoList.filter { it?.id == history.diffusionId }
                .forEach {
                    it?.diffusionHistory = diffusionHistoryDtoMapper.fromDiffusionHistory(history)
                }
        }

        // The returned StepDtos are the ones fromSteps built, with their diffusions changed in
        // place.
        return stepDtoList
    }
}
