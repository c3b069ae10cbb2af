/*
 * Drives one day's page of the radio timetable: it loads that day's programme steps, turns them
 * into list rows and answers taps on those rows. `loadScreen` stores the fetched `ProgramDto` in
 * the view state. The expand, collapse, play and redirection handlers read it back from there, so
 * they do nothing useful before a load has succeeded. Row lists are always rebuilt from the stored
 * programme plus the expanded-steps list. Taps become navigation events, player launches and click
 * tracking, and `onVisible`/`onHidden` start and stop live-metadata refresh, which in turn
 * triggers `reloadScreenFromLiveMetadataClient`.
 */
package com.talviren.radio.franceinter.android.screen.programsday

import android.content.Context
import android.util.Log
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType.DataType
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.communication.CommunicationUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.programs.model.ProgramDto
import com.talviren.radio.franceinter.android.domain.programs.usecase.GetProgramsUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import com.talviren.radio.franceinter.android.domain.step.utils.StepUtils
import com.talviren.radio.franceinter.android.domain.utils.StringFormatUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageActionEvent.ScrollToPosition
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageNavigationEvent.ToDiffusion
import com.talviren.radio.franceinter.android.screen.programsday.ProgramsDayPageNavigationEvent.ToShow
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.StepChronicUi
import com.talviren.radio.franceinter.android.screen.programsday.model.ProgramListItemUi.StepUi
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import com.talviren.radio.franceinter.android.utils.getDaysBetweenTodayStartTime
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Most handlers run on the injected IO dispatcher through `launchOnIO`, so state reads and
 * emissions can interleave when calls overlap.
 */
class ProgramsDayPageViewModel @Inject constructor(
    private val useCases: UseCases,
    private val diffusionUiMapper: DiffusionUi.Mapper,
    private val programStepUiMapper: ProgramListItemUi.StepUi.Mapper,
    private val programStepChronicUiMapper: ProgramListItemUi.StepChronicUi.Mapper,
    private val promoteInteractionShowUiMapper: ProgramListItemUi.PromoteInteractionShowUi.Mapper,
    private val crashlyticsTracker: CrashlyticsTracker,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<
    ProgramsDayPageViewState,
    ProgramsDayPageNavigationEvent,
    ProgramsDayPageActionEvent
>(
) {

    // Falls back to an empty list while no view state exists yet, so a first load renders every
    // parent step collapsed.
    fun expandedSteps(): List<StepDto> {
        return getViewStateStateFlow.value?.expandedSteps ?: mutableListOf()
    }

    // On success the previous expanded steps are reused, so the chronics a user opened survive a
    // reload. A failure is logged as non-fatal and only shown if a view state already exists.
    fun loadScreen(dayTag: String, isToday: Boolean) = launchOnIO {
        runCatching { useCases.getProgramsUseCase.getStepsForOneDay(STEP_SIZE, dayTag) }
            .onFailure { error ->
                crashlyticsTracker.logNonFatalException(error)
                // With no prior view state the `?.let` skips emission entirely, so the error is
                // not displayed on a first failed load.
                getViewStateStateFlow.value?.copy(
                    programListItemUis = Result.Error(error),
                )?.let { emitViewState(it) }
            }
            .onSuccess { programDto ->
                val expandedSteps = expandedSteps()
                // The scroll flag is captured before the new state resets it to false, so the
                // scroll happens once per flag and later reloads keep the user's position.
                val currentViewState = getViewStateStateFlow.value ?: ProgramsDayPageViewState()
                val needScrollToLive = currentViewState.needScrollToLive
                val mappedList = programDto.toProgramListItemUis(expandedSteps, isToday)
                // `timestampLoading` records this load time; `reloadScreenFromLiveMetadataClient`
                // compares against it to throttle reloads.
                emitViewState(
                    currentViewState.copy(
                        programDto = programDto,
                        programListItemUis = Result.Success(mappedList),
                        needScrollToLive = false,
                        timestampLoading = Date().time,
                    ),
                )
                if (needScrollToLive) {
                    val promoteInteractionPosition = getPromoteInteractionPosition(mappedList)
                    // A promoted-interaction row found at index 1 or later takes priority. Both
                    // helpers return 0 when nothing is found at index 1 or later, so the scroll
                    // falls back to the live step, then to the top.
                    val position = if (promoteInteractionPosition > 0) {
                        promoteInteractionPosition
                    } else {
                        getPositionStepLive(mappedList)
                    }
                    pushActionEvent(ScrollToPosition(position))
                }
            }
    }

    // Returns null unless a programme with steps is loaded and the step has a diffusion. The
    // playlist is built against the day's full step list.
    private fun getPlayList(step: StepDto, dayCode: String, withChildrenSteps: Boolean): Playlist? {
        val programDto = getViewStateStateFlow.value?.programDto
        if (programDto?.steps?.isNotEmpty() == true && step.diffusion != null) {
            return StepUtils.getPlayList(step, programDto.steps, dayCode, withChildrenSteps)
        }
        return null
    }

    // A show-only step opens the show. A diffusion marked OUTSIDE goes to the external-app
    // redirection flow. Any other diffusion opens its detail page without starting playback and is
    // tracked.
    fun onStepItemSelected(context: Context, step: StepDto) = launchOnIO {
        if (step.diffusion == null && step.show != null) {
            pushNavigationEvent(
                ToShow(step.show.id),
            )
        } else if (step.diffusion != null) {
            // `exitApp` launches its own coroutine, so this branch returns without waiting for the
            // redirection to be pushed.
            if (step.diffusion.playableStatus == PlayableStatus.OUTSIDE) {
                exitApp(step.diffusion, step.show, step)
            } else {
                val personalitiesText = StringFormatUtils.generatePersonalitiesText(
                    context = context,
                    personalities = step.show?.authors,
                )
                pushNavigationEvent(
                    ToDiffusion(
                        diffusionId = step.diffusion.id,
                        diffusionTitle = step.diffusion.title,
                        diffusionType = step.diffusion.type,
                        showTitle = step.show?.title,
                        authors = personalitiesText,
                        startTimeMs = step.startTimeMs,
                        shouldPlay = false,
                    ),
                )
                // The emission tracking value is null when the step has no show; the diffusion
                // value is always sent.
                useCases.trackClickUseCase.exec(
                    TrackingClickConfig.ProgramsDiffusion,
                    this@ProgramsDayPageViewModel.let {
                        if (step.show != null) TrackingDataType(DataType.EMISSION, step.show.id) else null
                    },
                    TrackingDataType(DataType.DIFFUSION, step.diffusion.id),
                )
            }
        } else {
            Log.w(LOG_TAG, "ProgramsDayPageAdapter.OnStepItemClickEvent failed : Step Diffusion is null.")
        }
    }

    // Parent rows build their playlist without child steps; the chronic variant below passes true
    // so child steps are included.
    fun onStepPlayButtonClick(step: StepUi, isLive: Boolean, dayTag: String) =
        onStepPlay(step.step, isLive, dayTag, false)

    fun onStepChronicPlayButtonClick(step: StepChronicUi, isLive: Boolean, dayTag: String) =
        onStepPlay(step.step, isLive, dayTag, true)

    // Ignored until a programme is loaded. The step is added to the expanded list and the rows are
    // rebuilt so its chronics appear right after it.
    fun onChronicsExpandButtonSelected(stepUi: StepUi, isToday: Boolean) = launchOnIO {
        val vs = getViewStateStateFlow.value ?: return@launchOnIO
        if (vs.programDto == null) return@launchOnIO
        val updatedExpandedSteps =
            StepUtils.addStepInStepList(stepUi.step, vs.expandedSteps)
        // The rows are rebuilt from the programme captured in `vs`, but the copy is made from the
        // current flow value, so a state emitted in between keeps its other fields.
        getViewStateStateFlow.value?.copy(
            programListItemUis = Result.Success(
                vs.programDto.toProgramListItemUis(updatedExpandedSteps, isToday),
            ),
            expandedSteps = updatedExpandedSteps,
        )?.let { emitViewState(it) }
        // Either tracking value is null when the step lacks a show or a diffusion respectively.
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.ProgramsExtend,
            stepUi.step.show?.let {
                TrackingDataType(
                    dataType = DataType.EMISSION,
                    typeId = it.id,
                )
            },
            stepUi.step.diffusion?.let {
                TrackingDataType(
                    dataType = DataType.DIFFUSION,
                    typeId = it.id,
                )
            },
        )
    }

    // Mirror of the expand handler: it removes the step and rebuilds the rows, without click
    // tracking, and emits through `pushViewState` rather than `emitViewState`.
    fun onChronicsCollapseButtonSelected(stepUi: StepUi, isToday: Boolean) = launchOnIO {
        getViewStateStateFlow.value?.let { vs ->
            if (vs.programDto == null) return@let
            val updatedExpandedSteps =
                StepUtils.removeStepInStepList(stepUi.step, vs.expandedSteps)
            getViewStateStateFlow.value?.copy(
                programListItemUis = Result.Success(
                    vs.programDto.toProgramListItemUis(updatedExpandedSteps, isToday),
                ),
                expandedSteps = updatedExpandedSteps,
            )?.let { pushViewState(it) }
        }
    }

    // Builds the redirection URL with a fixed page identifier, then opens one of two screens and
    // records the restricted-diffusion click either way.
    private fun exitApp(diffusion: DiffusionDto, showDto: ShowDto?, stepDto: StepDto) = launchOnIO {
        val baseUrlScriptEmbed = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
        val diffusionUi = diffusionUiMapper.fromDto(diffusion, baseUrlScriptEmbed)
        val url = useCases.restrictContentUseCase.getRfRedirectionUrl(
            diffusion.id,
            "page_programmes",
        )
        // When the other app is installed and its redirection screen was already shown, the URL
        // opens directly in a custom tab. Otherwise the full redirection screen is shown with the
        // diffusion image and ids.
        if (useCases.hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed()) {
            pushNavigationEvent(
                ProgramsDayPageNavigationEvent.OpenCustomTab(
                    redirectUrl = url,
                ),
            )
        } else {
            pushNavigationEvent(
                ProgramsDayPageNavigationEvent.OpenTalviRenAppRedirection(
                    redirectUrl = url,
                    imageUrl = diffusionUi.horizontalListItemImageUrl,
                    diffusionId = diffusionUi.id,
                    showId = diffusionUi.diffusionDto.show?.id,
                    advertiserId = formatDaysDifference(stepDto),
                ),
            )
        }
        // The `extra` value carries the day offset of the step, for example "j+2" for a step two
        // days ahead.
        useCases.trackRestrictedDiffusionUseCase.exec(
            featureDomain = FeatureDomain.PROGRAMS,
            adEmplacementDetail = AdEmplacementDetail.Timetable,
            diffusionId = diffusion.id,
            emissionId = showDto?.id,
            formatPrefix = "diffusion_click",
            extra = formatDaysDifference(stepDto),
        )
    }

    // The offset is computed twice, once for the prefix and once for the number. Examples: 2 gives
    // "j+2", 0 gives "j0", -1 gives "j-1", because a negative number brings its own sign.
    private fun formatDaysDifference(step: StepDto): String {
        val prefix = if (getDaysBetweenTodayStartTime(step.startTimeMs) > 0) {
            TRACKING_POSITIVE_DAY_PREFIX
        } else {
            TRACKING_DAY_PREFIX
        }
        return "$prefix${getDaysBetweenTodayStartTime(step.startTimeMs)}"
    }

    // Steps without a diffusion are logged and ignored. Live steps start the live stream with no
    // click tracking.
    private fun onStepPlay(step: StepDto, isLive: Boolean, dayCode: String, withChildrenSteps: Boolean) =
        launchOnIO {
            if (step.diffusion == null) {
                Log.w(LOG_TAG, "onStepPlayButtonClick failed : Diffusion is null.")
                return@launchOnIO
            }
            if (isLive) {
                useCases.playerLaunchLiveUseCase.exec()
            } else {
                // For an on-demand step the player starts at this diffusion's index inside the
                // playlist. When no playlist can be built, nothing plays and nothing is tracked.
                getPlayList(step, dayCode, withChildrenSteps)?.let {
                    useCases.playerLaunchAodUseCase.exec(
                        it,
                        PlaylistUtils.getDiffusionIndexInList(step.diffusion, it.diffusions),
                        true,
                    )
                    useCases.trackClickUseCase.exec(
                        TrackingClickConfig.ProgramsPlay,
                        step.diffusion.show?.let {
                            TrackingDataType(
                                DataType.EMISSION,
                                it.id,
                            )
                        },
                        TrackingDataType(DataType.DIFFUSION, step.diffusion.id),
                    )
                }
            }
        }

    // Row order is the restricted-content banner if flagged, then each parent step followed by its
    // sorted chronics when expanded, then the promoted-interaction row inserted at the live
    // position. Example: a parent with 3 expanded chronics gives 4 rows, and the chronic at index
    // 2 is marked as last.
    private fun ProgramDto.toProgramListItemUis(
        expandedSteps: List<StepDto>,
        includePromoteInteractionShowUi: Boolean,
    ): List<ProgramListItemUi> {
        val items = mutableListOf<ProgramListItemUi>()
        if (this.hasRestrictContent) {
            items.add(ProgramListItemUi.ProgramLimitContentInformation)
        }
        val parentSteps = StepUtils.getParentSteps(this.steps)
        val baseUrlScriptEmbed = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()

        // `expandedSteps` is only consulted for parents that actually have chronics, so a stale
        // entry for a step without children never expands anything.
        for (parentStep in parentSteps) {
            val chronicSteps = StepUtils.getChildrenStepsSorted(parentStep.childrenSteps)
            val hasChronics = chronicSteps.isNotEmpty()
            val isExpanded = hasChronics && StepUtils.isStepInStepList(parentStep, expandedSteps)

            items.add(programStepUiMapper.fromStepDto(parentStep, isExpanded, hasChronics, baseUrlScriptEmbed))

            if (isExpanded) {
                chronicSteps.forEachIndexed { index, chronic ->
                    items.add(
                        programStepChronicUiMapper.fromStepDto(
                            step = chronic,
                            isLastItem = index == (chronicSteps.size - 1),
                            externalApiBaseUrl = baseUrlScriptEmbed,
                        ),
                    )
                }
            }
        }
        // The promoted row is inserted only for today. It goes in front of the first live step
        // row, or at index 0 when no live row is found at index 1 or later.
        if (includePromoteInteractionShowUi && this.promoteInteraction != null) {
            val position = getPositionStepLive(items)
            items.add(
                position,
                promoteInteractionShowUiMapper.fromShowDto(
                    show = this.promoteInteraction.show,
                    segmentIds = this.promoteInteraction.segmentIds,
                    externalApiBaseUrl = baseUrlScriptEmbed,
                ),
            )
        }
        return items
    }

    // An index below 1 is treated as not found and mapped to `STEP_SIZE`, so a live step at index
    // 0 and no live step both give 0.
    private fun getPositionStepLive(list: List<ProgramListItemUi>): Int =
        list.indexOfFirst {
            (it as? ProgramListItemUi.StepUi)?.step?.diffusion?.playableStatus == PlayableStatus.LIVE
        }
            .let { indexOfFirst ->
                if (indexOfFirst >= VALUE_FOR_COMPARE_INDEX) {
                    indexOfFirst
                } else {
                    STEP_SIZE
                }
            }

    // Same mapping as the live-step search: 0 or -1 both become 0, which `loadScreen` treats as no
    // promoted row.
    private fun getPromoteInteractionPosition(list: List<ProgramListItemUi>): Int =
        list.indexOfFirst { it is ProgramListItemUi.PromoteInteractionShowUi }
            .let { indexOfFirst ->
                if (indexOfFirst >= VALUE_FOR_COMPARE_INDEX) {
                    indexOfFirst
                } else {
                    STEP_SIZE
                }
            }

    // The interaction label falls back to the app name when the step has no show. Tracking is sent
    // even when the show or diffusion id is null.
    fun onVocalCommunicationClick(context: Context, interaction: InteractionDto, step: StepDto) =
        launchOnIO {
            pushNavigationEvent(
                ProgramsDayPageNavigationEvent.OpenInteraction(
                    interaction = interaction,
                    customImageUrl = step.show?.interactionImageUrl,
                    interactionLabel = step.show?.title ?: context.getString(R.string.app_name),
                ),
            )

            useCases.trackClickUseCase.exec(
                TrackingClickConfig.DiffusionReactNowOnTimeTable,
                TrackingDataType(DataType.EMISSION, step.show?.id),
                TrackingDataType(DataType.DIFFUSION, step.diffusion?.id),
            )
        }

    // Navigation is pushed before the click is tracked.
    fun onOpenPromoteInteractionClick(showId: String) = launchOnIO {
        pushNavigationEvent(
            ToShow(showId),
        )
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.DiffusionReactNowMultipleInteractionsOnTimeTable,
            TrackingDataType(DataType.EMISSION, showId),
        )
    }

    // Paired with `onVisible`; both target the PROGRAMS client, so refreshes run only while the
    // page is shown.
    fun onHidden() {
        useCases.stopRefreshLiveMetadataUseCase.exec(LiveMetadataClient.PROGRAMS)
    }

    fun onVisible() {
        useCases.startRefreshLiveMetadataUseCase.exec(LiveMetadataClient.PROGRAMS)
    }

    // The row is removed by equality from the current successful list, and no state change happens
    // if the list is loading or in error. The segment ids are stored as closed either way.
    fun onClosePromoteInteractionClick(
        promoteInteractionShowUi: ProgramListItemUi.PromoteInteractionShowUi,
    ) = launchOnIO {
        getViewStateStateFlow.value?.let { viewState ->
            (viewState.programListItemUis as? Result.Success)?.let { programListItemUis ->
                val updatedViewState = viewState.copy(
                    programListItemUis = Result.Success(
                        programListItemUis.data.toMutableList().also {
                            it.remove(promoteInteractionShowUi)
                        },
                    ),
                )
                emitViewState(updatedViewState)
            }
        }
        // Recording the closed segment ids hands them to `getProgramsUseCase`.
        useCases.getProgramsUseCase.addClosedVoxmSegmentIds(promoteInteractionShowUi.segmentIds)
    }

    // Only today's page reloads. A reload happens only after a completed load and when more than
    // 60000 ms have passed since it, so frequent metadata pings cause at most one reload per
    // minute.
    fun reloadScreenFromLiveMetadataClient(dayTag: String, isToday: Boolean) = launchOnIO {
        if (!isToday) return@launchOnIO

        val lastLoadTime = getViewStateStateFlow.value?.timestampLoading
        if (lastLoadTime != null && (Date().time - lastLoadTime) > DELAY_LIVEMETADATA_REFRESH_MS) {
            loadScreen(dayTag, isToday)
        }
    }

    // `STEP_SIZE` doubles as the value sent to `getStepsForOneDay` and as the fallback scroll and
    // insert position.
    companion object {

        /**
         * Prefix for positive day difference.
         */
        const val TRACKING_POSITIVE_DAY_PREFIX = "j+"

        /**
         * Prefix for other day difference.
         */
        const val TRACKING_DAY_PREFIX = "j"

        /**
         * Step size requested when loading the programs of a day, also the fallback list position
         */
        const val STEP_SIZE = 0

        /**
         * Lowest index accepted as a found position
         */
        const val VALUE_FOR_COMPARE_INDEX = 1

        /**
         * Log Tag
         */
        const val LOG_TAG = "ProgramsDayPageVM"

        /**
         * Delay for refresh livemetadata
         */
        const val DELAY_LIVEMETADATA_REFRESH_MS = 60000 // 60 seconds
    }

    // Groups the use cases injected into the view model so its constructor stays short; each is
    // reached as `useCases.<name>`.
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val playerLaunchAodUseCase: PlayerLaunchAodUseCase,
        val playerLaunchLiveUseCase: PlayerLaunchLiveUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val communicationUseCase: CommunicationUseCase,
        val getProgramsUseCase: GetProgramsUseCase,
        val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
        val startRefreshLiveMetadataUseCase: StartRefreshLiveMetadataUseCase,
        val stopRefreshLiveMetadataUseCase: StopRefreshLiveMetadataUseCase,
    )
}
