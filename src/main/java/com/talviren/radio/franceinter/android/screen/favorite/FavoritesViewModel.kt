/*
 * Drives the favourites screen: it loads the user's favourite shows and their latest diffusions,
 * merges both into one view state, and turns list clicks into navigation events, action events,
 * tracking calls and player launches. `loadFavoritesAndLastDiffusions` runs two one-shot flows and
 * combines their results into the state first emitted from `init`. Loading the latest diffusions
 * also fills `lastDiffusionsUiForPlaylist`, which playback reads later, so play clicks only find a
 * playlist after a load has succeeded. Edit mode is not stored here; each caller passes
 * `isEditMode` into the next reload, and the item mappers use it.
 */
package com.talviren.radio.franceinter.android.screen.favorite

import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.data.favouriteshow.model.FavouriteShow
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchCustomFavoriteShowsTagsUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType.DataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackFavouriteShowsViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.event.UpdateFavouriteShowSucceedEvent
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.OnBoardingHasBeenShownUseCase
import com.talviren.radio.franceinter.android.domain.onboarding.usecase.ShouldShowOnBoardingUseCase
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesNavigationEvent.OpenExternalUrl
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesNavigationEvent.OpenTalviRenAppRedirection
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi.FavoriteShowUi
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi.FavouriteShowAddButton
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi.FavouritesHeader
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi.NoFavouriteShow
import com.talviren.radio.franceinter.android.screen.headlines.model.DiffusionUi
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi.LastDiffusionLimitContentUi
import com.talviren.radio.franceinter.android.ui.model.LastDiffusionItemUi.LastDiffusionUi
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class FavoritesViewModel @Inject constructor(
    private val useCases: UseCases,
    private val lastDiffusionUiMapper: LastDiffusionUi.Mapper,
    val diffusionUiMapper: DiffusionUi.Mapper,
    private val favoriteUiMapper: FavoriteShowUi.Mapper,
    private val eventBus: EventBus,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher,
) : MVIBaseViewModel<FavoritesViewState, FavoritesNavigationEvent, FavoritesActionEvent>() {

    /**
     * Emits a default state first, because the combine in `loadFavoritesAndLastDiffusions` copies
     * the current state and skips emitting while that state is null.
     */
    init {
        launchOnIO {
            emitViewState(FavoritesViewState())
        }
    }

    /**
     * Used to create playlist as this list contains all last diffusions and not only the ones that are playable: [PlaylistUtils.getDiffusionsPlaylist]
     */
    private var lastDiffusionsUiForPlaylist = listOf<DiffusionDto>()

    /**
     * Handles a diffusion whose playable status is OUTSIDE, which cannot be opened on this screen.
     * It builds a redirection URL tagged with the screen name "page_favoris" and sends the user to
     * it, then records the restricted click.
     */
    private fun exitApp(diffusionDto: DiffusionDto) {
        val endPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
        val diffusionUi = diffusionUiMapper.fromDto(diffusionDto, endPoint)

        val rfRedirectionUrl = useCases.restrictContentUseCase.getRfRedirectionUrl(
            diffusionId = diffusionDto.id,
            screenName = "page_favoris",
        )

        // The check for the other app runs on the IO dispatcher, so the tracking call below is
        // made without waiting for it and may run before the navigation event is pushed.
        launchOnIO {
            // If the redirection has already been shown and the app is installed, the URL is
            // opened directly. Otherwise the redirection event also carries an image, the
            // diffusion id and the show id, so the screen can show a prompt first.
            val command =
                if (useCases.hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed()) {
                    OpenExternalUrl(redirectUrl = rfRedirectionUrl)
                } else {
                    OpenTalviRenAppRedirection(
                        redirectUrl = rfRedirectionUrl,
                        imageUrl = diffusionUi.horizontalListItemImageUrl,
                        diffusionId = diffusionUi.id,
                        showId = diffusionDto.show?.id,
                    )
                }
            pushNavigationEvent(command)
        }

        useCases.trackRestrictedDiffusionUseCase.exec(
            featureDomain = FeatureDomain.FAVOURITE,
            adEmplacementDetail = AdEmplacementDetail.FavoriteCarrousel,
            diffusionId = diffusionDto.id,
            emissionId = diffusionDto.show?.id,
            formatPrefix = "diffusion_click",
        )
    }

    /**
     * Builds the favourites section as a flow that emits exactly once. With no favourites it emits
     * [NoFavouriteShow]. With favourites it emits the header, one item per non-null show, then the
     * add button. For example, favourites [X, null, Y] give [FavouritesHeader, X, Y,
     * FavouriteShowAddButton].
     */
    private suspend fun loadFavorites(isEditMode: Boolean) = flow {
        try {
            val endPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
            val favoritesShowFullList = mutableListOf<FavoriteListItemUi>()
            val favoritesDto = useCases.favoritesUseCase.getFavorites()
            // Decides what comes last in the list, and adds the header and show items as a side
            // effect when there are favourites.
            val favoriteShowsUi = if (favoritesDto.isEmpty()) {
                NoFavouriteShow
            } else {
                favoritesShowFullList.add(FavouritesHeader)
                val favoritesShowList = favoritesDto.filterNotNull().map { favoriteDto ->
                    favoriteUiMapper.fromShowDto(favoriteDto, endPoint, isEditMode)
                }
                favoritesShowFullList.addAll(favoritesShowList)
                FavouriteShowAddButton
            }

            favoritesShowFullList.add(favoriteShowsUi)

            // The favourites onboarding is only requested when at least one favourite exists,
            // because the NoFavouriteShow placeholder appears only in the empty case.
            if (!favoritesShowFullList.contains(NoFavouriteShow) && useCases.shouldShowOnBoardingUseCase.needFavoriteOnBoardingToBeShown) {
                pushActionEvent(FavoritesActionEvent.OpenOnBoardingFavorite)
            }

            emit(Result.Success(favoritesShowFullList))
        } catch (exception: DomainException) {
            emit(Result.Error(exception))
        }
    }

    /**
     * Builds the latest-diffusions section as a flow that emits once. Playable diffusions come
     * first, in their original order. If any diffusion is OUTSIDE, a limit-content marker follows,
     * then those diffusions. For example, [A, B(OUTSIDE), C] is shown as [A, C, marker, B].
     */
    private suspend fun loadLastDiffusions(isEditMode: Boolean) = flow {
        try {
            val diffusionResult = useCases.diffusionUseCase.getLatestDiffusions()
            val endPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()
            val diffusionsUi = diffusionResult.diffusions.map {
                lastDiffusionUiMapper.fromDto(diffusion = it, endPoint, isEditMode)
            }
            val lastDiffusionsList = mutableListOf<LastDiffusionItemUi>()
            lastDiffusionsList += diffusionsUi.filter { it.diffusionDto.playableStatus != PlayableStatus.OUTSIDE }

            val lastDiffusionsPlayableStatusOutside =
                diffusionsUi.filter { it.diffusionDto.playableStatus == PlayableStatus.OUTSIDE }
            if (lastDiffusionsPlayableStatusOutside.isNotEmpty()) {
                // The marker takes the same edit-mode flag as the items, so it is drawn the same
                // way as the rows around it.
                lastDiffusionsList += LastDiffusionLimitContentUi(isEditMode)
                lastDiffusionsList += lastDiffusionsPlayableStatusOutside
            }

            // Stores every diffusion in the order the API returned it, including the OUTSIDE ones.
            // This differs from the displayed order. It is only written on success, so after an
            // error the previous list stays in place.
            lastDiffusionsUiForPlaylist = diffusionsUi.map { it.diffusionDto }

            emit(Result.Success(lastDiffusionsList))
        } catch (exception: DomainException) {
            emit(Result.Error(exception))
        }
    }

    private fun onLaunchAodEvent(playlist: Playlist, indexOnList: Int) {
        // useListeningHistory is always true from this screen.
        eventBus.post(PlayerLaunchAodEvent(playlist, indexOnList, useListeningHistory = true))
    }

    /**
     * Sends the favourite-shows tags from viewModelScope on Dispatchers.IO, not through
     * launchOnIO, so the caller does not wait for it.
     */
    private fun sendCustomFavoriteShowsTags() {
        viewModelScope.launch(Dispatchers.IO) {
            useCases.trackBatchCustomFavoriteShowsTagsUseCase.sendCustomFavoriteShowsTags()
        }
    }

    /**
     * Each call starts a new coroutine. Because both flows emit only once, combine emits a single
     * state after both loads have finished. Several calls in a row, as delete and edit-mode
     * toggling can cause, run at the same time, and whichever finishes last sets the state.
     */
    fun loadFavoritesAndLastDiffusions(isEditMode: Boolean) = launchOnIO {
        val favoritesResultFlow = loadFavorites(isEditMode)
        val lastDiffusionsResultFlow = loadLastDiffusions(isEditMode)

        val combinedFlow = combine(favoritesResultFlow, lastDiffusionsResultFlow) { favoritesResult, lastDiffusionsResult ->
            getViewStateStateFlow.value?.copy(favoritesResult, lastDiffusionsResult)
        }

        // Each time either flow emits, its latest result is merged into the current view state and
        // emitted. The state starts empty in init, so if init's emit has not yet happened, the
        // copy is null and nothing is emitted.
        combinedFlow.collect { combinedState -> combinedState?.let { emitViewState(it) } }
    }

    fun onAddFavoriteClickedFromListItem() {
        useCases.trackClickUseCase.exec(TrackingClickConfig.FavoriteListItemAddNew)
        launchOnIO { pushNavigationEvent(FavoritesNavigationEvent.ToFavoriteSearch) }
    }

    fun onAddFavoriteClickedFromNoFavorite() {
        useCases.trackClickUseCase.exec(TrackingClickConfig.NoFavoriteAddNew)
        launchOnIO { pushNavigationEvent(FavoritesNavigationEvent.ToFavoriteSearch) }
    }

    fun onCloseEditMode() {
        launchOnIO { pushActionEvent(FavoritesActionEvent.CloseEditMode) }
    }

    /**
     * Removes a show from favourites and posts the update on the event bus, passing the use case's
     * return value as the event's last argument. When no favourite ids are left, edit mode is
     * closed; otherwise the list is reloaded and stays in edit mode.
     */
    fun onDeleteEditModeFavorite(favoriteUi: FavoriteShowUi) {
        useCases.favoritesUseCase.updateFavouriteShow(favoriteUi.showId, false)
            .run {
                eventBus.post(
                    UpdateFavouriteShowSucceedEvent(
                        -1,
                        FavouriteShow(favoriteUi.showId, favoriteUi.showTitle),
                        false,
                        this,
                    ),
                )
                // Reads the ids straight from the datastore after the update, so its result
                // decides whether the list has just become empty.
                if (useCases.favoritesUseCase.favouriteShowDatastore.getFavouriteShowIds()
                        .isEmpty()
                ) {
                    launchOnIO { pushActionEvent(FavoritesActionEvent.CloseEditMode) }
                } else {
                    loadFavoritesAndLastDiffusions(isEditMode = true)
                }
            }
        sendCustomFavoriteShowsTags()
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.FavouriteDelete,
            TrackingDataType(DataType.EMISSION, favoriteUi.showId),
        )
    }

    /**
     * OUTSIDE diffusions take the redirection path, and their tracking happens inside exitApp. All
     * other diffusions open the diffusion screen and record a normal open click.
     */
    fun onDiffusionItemClick(diffusion: DiffusionDto) {
        if (diffusion.playableStatus == PlayableStatus.OUTSIDE) {
            exitApp(diffusionDto = diffusion)
        } else {
            launchOnIO { pushNavigationEvent(FavoritesNavigationEvent.ToDiffusion(diffusion)) }
            useCases.trackClickUseCase.exec(
                TrackingClickConfig.FavouriteDiffusionOpen,
                TrackingDataType(DataType.EMISSION, diffusion.show?.id),
                TrackingDataType(DataType.DIFFUSION, diffusion.id),
            )
        }
    }

    /**
     * Reloads in normal mode and also pushes CloseEditMode, so both the list items and the screen
     * chrome leave edit mode.
     */
    fun onEditModeClosed() {
        loadFavoritesAndLastDiffusions(isEditMode = false)
        onCloseEditMode()
        useCases.trackClickUseCase.exec(TrackingClickConfig.FavouriteEditModeClose, null, null)
    }

    fun onFavoritesOnBoardingHasBeenShown() {
        useCases.onBoardingHasBeenShownUseCase.onFavoritesBoardingHasBeenShown()
    }

    /**
     * Reloads the items in edit mode before telling the screen to switch, so rows are mapped with
     * their edit controls.
     */
    fun onOpenEditModeFavorite() {
        loadFavoritesAndLastDiffusions(isEditMode = true)
        launchOnIO { pushActionEvent(FavoritesActionEvent.OpenEditMode) }
        useCases.trackClickUseCase.exec(TrackingClickConfig.FavouriteEditModeOpen, null, null)
    }

    /**
     * Builds the playlist from every latest diffusion in `lastDiffusionsUiForPlaylist`, not only
     * the playable ones shown first. It then starts playback at the clicked item.
     */
    fun onPlayDiffusionItemClick(diffusion: DiffusionDto) {
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.FavouriteDiffusionPlay,
            TrackingDataType(DataType.EMISSION, diffusion.show?.id),
            TrackingDataType(DataType.DIFFUSION, diffusion.id),
        )
        val diffusionsPlaylist = PlaylistUtils.getDiffusionsPlaylist(diffusion, lastDiffusionsUiForPlaylist)
        val podcastPlaylist = Playlist.FavouritesLastDiffusions(diffusionsPlaylist)
        // The start index is the clicked diffusion's position in the playlist, or 0 if it is
        // missing. For example, a playlist of [A, B, C] and a click on B starts at index 1.
        // indexOf uses DiffusionDto equality.
        onLaunchAodEvent(
            podcastPlaylist,
            if (podcastPlaylist.diffusions.isNotEmpty() && podcastPlaylist.diffusions.contains(diffusion)) {
                podcastPlaylist.diffusions.indexOf(diffusion)
            } else {
                0
            },
        )
    }

    /**
     * Keeps only the show rows, dropping the header, the add button and any placeholder, and saves
     * their ids in the order they are shown.
     */
    fun onSaveFavoritesPositions(favorites: List<FavoriteListItemUi>) {
        useCases.favoritesUseCase.updateFavouriteShowIds(
            favorites.filterIsInstance<FavoriteShowUi>().map { it.showId },
        )
    }

    fun onShowFavoriteClick(favoriteUi: FavoriteShowUi) {
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.FavouriteShowOpen,
            TrackingDataType(DataType.EMISSION, favoriteUi.showId),
            null,
        )
        launchOnIO { pushNavigationEvent(FavoritesNavigationEvent.ToShow(favoriteUi.showId)) }
    }

    fun onStartMoveEditModeFavorite(favoriteUi: FavoriteShowUi) {
        useCases.trackClickUseCase.exec(TrackingClickConfig.FavouriteMoveItem, TrackingDataType(DataType.EMISSION, favoriteUi.showId))
    }

    /**
     * Records two screen-visit events, one through each tracking use case.
     */
    fun trackScreen() {
        useCases.trackFavouriteShowsViewScreenUseCase.exec()
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.FAVOURITE)
    }

    /**
     * Bundles the use cases so they are injected as one constructor dependency. Each one is
     * reached through `useCases`.
     */
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase,
        val trackFavouriteShowsViewScreenUseCase: TrackFavouriteShowsViewScreenUseCase,
        val favoritesUseCase: FavoritesUseCase,
        val diffusionUseCase: DiffusionUseCase,
        val onBoardingHasBeenShownUseCase: OnBoardingHasBeenShownUseCase,
        val restrictContentUseCase: RestrictContentUseCase,
        val shouldShowOnBoardingUseCase: ShouldShowOnBoardingUseCase,
        val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
        val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
        val trackBatchCustomFavoriteShowsTagsUseCase: TrackBatchCustomFavoriteShowsTagsUseCase,
    )
}
