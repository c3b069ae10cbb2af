/*
 * Backs a screen that lists yesterday's top diffusions. init pushes a default view state, and
 * loadScreen fetches diffusions and a date off the main thread, maps them to UI models and
 * publishes a list with a header followed by the items. The click handlers record analytics and
 * then either emit a navigation event or build a playlist from the items held in the current view
 * state and start playback. Every update copies getViewStateStateFlow.value, so while that value
 * is null nothing is pushed; init is what supplies the first state. UseCases bundles the injected
 * use cases into one constructor argument.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday

import androidx.lifecycle.viewModelScope

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackTopYesterdayScreenUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.topyesterday.TopYesterdayUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.screen.topyesterday.model.TopYesterdayItemUi
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TopYesterdayViewModel @Inject constructor(
    private val useCases: UseCases,
    private val diffusionUiMapper: DiffusionUi.Mapper,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<TopYesterdayViewState, TopYesterdayNavigationEvent, TopYesterdayActionEvent>() {


    /**
     * Pushes a fresh default state on the main thread. loadScreen and onPlayDiffusionItemClick
     * only copy or read the current state, so without this call they have nothing to update.
     */
    fun init() {
        launchOnMain {
            val topYesterdayViewState = TopYesterdayViewState()
            pushViewState(topYesterdayViewState)
        }
    }

    fun loadScreen() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val currentViewState = getViewStateStateFlow.value
                // Loading is set only when no list exists yet. A reload keeps the previous list on
                // screen without a loading state until the new list replaces it.
                if (currentViewState?.diffusions == null) {
                    val viewState = getViewStateStateFlow.value?.copy(loading = true)
                    viewState?.let { pushViewState(it) }
                }

                val baseImageUrl =
                    useCases.debugAppBuildConfigUseCase.externalApiEndPoint
                // The two fetches run one after the other, so the date is requested only once the
                // diffusions have returned, and a DomainException from either one skips everything
                // after it.
                val podcasts = withContext(Dispatchers.IO) {
                    useCases.diffusionUseCase.getTopYesterdayDiffusionsPlayed()
                }
                val topYesterdayDate = withContext(Dispatchers.IO) {
                    useCases.topYesterdayUseCase.getTopYesterdayDate()
                }

                val diffusionUiModelList = podcasts.map {
                    diffusionUiMapper.fromDto(
                        diffusionDto = it,
                        externalApiBaseUrl = baseImageUrl,
                    )
                }
                // The header is always at index 0, followed by one Diffusion entry per fetched
                // podcast in fetch order. For example, three podcasts give four items, and an
                // empty result still shows the header.
                val listOfDiffusionUiForViewState = buildList {
                    add(TopYesterdayItemUi.Header(topYesterdayDate))
                    diffusionUiModelList.forEach { item ->
                        add(TopYesterdayItemUi.Diffusion(item))
                    }
                }

                val viewState = getViewStateStateFlow.value?.copy(
                    loading = false,
                    diffusions = listOfDiffusionUiForViewState,
                )
                viewState?.let { pushViewState(it) }
            } catch (e: DomainException) {
                pushActionEvent(TopYesterdayActionEvent.ShowErrorMessage)
                val viewState = getViewStateStateFlow.value?.copy(loading = false)
                viewState?.let { pushViewState(it) }
            }
        }
    }

    /**
     * Tracking runs first on the IO side, then the navigation event is pushed with shouldPlay
     * false, so the diffusion screen opens without starting playback. The emission id is passed as
     * null when the diffusion has no show.
     */
    fun onDiffusionItemClick(diffusionUi: DiffusionUi) {
        launchOnIO {
            useCases.trackClickUseCase.exec(
                config = TrackingClickConfig.getUseCaseEnumForTag(
                    featureDomain = FeatureDomain.TOP_YESTERDAY,
                    adEmplacementDetail = AdEmplacementDetail.Empty,
                    format = Format.DiffusionScreen,
                ),
                type = TrackingDataType(
                    TrackingDataType.DataType.EMISSION,
                    diffusionUi.diffusionDto.show?.id,
                ),
                secondType = TrackingDataType(
                    TrackingDataType.DataType.DIFFUSION,
                    diffusionUi.id,
                ),
            )
            with(diffusionUi) {
                pushNavigationEvent(
                    TopYesterdayNavigationEvent.ToDiffusion(
                        diffusionId = id,
                        diffusionTitle = diffusionTitle,
                        diffusionType = type,
                        diffusionShowTitle = showTitle,
                        diffusionAuthors = authors,
                        diffusionStartTime = dateMs,
                        shouldPlay = false,
                    ),
                )
            }
        }
    }

    /**
     * Runs synchronously on the caller's thread. The playlist is built from what the screen
     * currently shows, not from a new fetch.
     */
    fun onPlayDiffusionItemClick(diffusionUi: DiffusionUi) {
        val diffusionSelected = diffusionUi.diffusionDto

        // The header is dropped, each item is unwrapped to its DTO, and then only the selected
        // diffusion plus any not yet started are kept. For example, with A started, B selected but
        // started and C not started, the playlist is [B, C], and startIndex is looked up in that
        // filtered list, not in the full screen list.
        val listOfDiffusionForPlaylist = getViewStateStateFlow.value
            ?.diffusions
            ?.filterIsInstance<TopYesterdayItemUi.Diffusion>()
            ?.map {
                (it as TopYesterdayItemUi.Diffusion).diffusion.diffusionDto
            }
            ?.filter {
                isDiffusionSelectedToStartOrNotStarted(it, diffusionSelected)
            }

        // The list is null only when there is no view state or no loaded diffusions yet. In that
        // case playback is skipped, but the play click is still tracked below.
        if (listOfDiffusionForPlaylist != null) {
            useCases.playerLaunchAodUseCase.exec(
                playlist = Playlist.Actuality.TopYesterday(
                    diffusionId = diffusionSelected.id,
                    diffusions = listOfDiffusionForPlaylist,
                ),
                startIndex = PlaylistUtils.getDiffusionIndexInList(
                    diffusion = diffusionSelected,
                    diffusions = listOfDiffusionForPlaylist,
                ),
                autoPlay = true,
            )
        }

        useCases.trackClickUseCase.exec(
            config = TrackingClickConfig.getUseCaseEnumForTag(
                featureDomain = FeatureDomain.TOP_YESTERDAY,
                adEmplacementDetail = AdEmplacementDetail.Empty,
                format = Format.DiffusionPlay,
            ),
            type = TrackingDataType(
                TrackingDataType.DataType.EMISSION,
                diffusionSelected.show?.id,
            ),
            secondType = TrackingDataType(
                TrackingDataType.DataType.DIFFUSION,
                diffusionSelected.id,
            ),
        )
    }

    private fun isDiffusionSelectedToStartOrNotStarted(
        it: DiffusionDto,
        diffusionSelected: DiffusionDto
    ): Boolean {
        // The selected diffusion is always kept, even if already started. A null history or a null
        // isStarted counts as not started, because only an explicit true excludes an item.
        return it.id == diffusionSelected.id || (it.diffusionHistory?.isStarted != true)
    }

    /**
     * Sends two independent analytics events, one through the screen-tracking use case and one as
     * a visited-page event for the top yesterday page.
     */
    fun trackScreen() {
        useCases.trackTopYesterdayScreenUseCase.exec()
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.TOP_YESTERDAY)
    }

    /**
     * Groups the injected use cases so the view model takes them as a single dependency; each one
     * is reached through useCases in the methods above.
     */
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val diffusionUseCase: DiffusionUseCase,
        val topYesterdayUseCase: TopYesterdayUseCase,
        val playerLaunchAodUseCase: PlayerLaunchAodUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackTopYesterdayScreenUseCase: TrackTopYesterdayScreenUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase,
    )
}
