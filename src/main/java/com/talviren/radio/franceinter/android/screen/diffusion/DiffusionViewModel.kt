/*
 * Drives the diffusion detail screen. init seeds the view state with the navigation arguments,
 * then loadScreen fetches the full diffusion and adds the body markdown, interaction, tracks and
 * other diffusions to that state one step at a time. The later handlers read the current state
 * through getDiffusionDetailUI or the state flow, so they do little until init has pushed a state,
 * and most need loadDiffusion to have stored a DiffusionDto. User actions become navigation
 * events, action events for the screen (playback, share, Outbrain feed, errors) and click
 * tracking. The tracked data types depend on whether the diffusion is an episode.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.components.diffusionlist.DiffusionListItemUi
import com.talviren.radio.franceinter.android.components.tracklist.TrackItemUi
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchVisitedEpisodeUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.tracker.CrashlyticsTracker
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackDiffusionViewScreenUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackRestrictedDiffusionUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.enums.PlayableStatus
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.diffusion.model.OtherDiffusionsResult
import com.talviren.radio.franceinter.android.domain.diffusion.utils.MarkdownUtils
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase
import com.talviren.radio.franceinter.android.domain.outbrain.OutbrainSmartFeedUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchAodUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.HasDisplayedRFAppRedirectionUseCase
import com.talviren.radio.franceinter.android.domain.restrictcontent.RestrictContentUseCase
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.domain.track.usecase.TracksUseCase
import com.talviren.radio.franceinter.android.domain.utils.DeviceUtils
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.service.appindexing.utils.AppIndexingUtils
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.ui.utils.PlaylistUtils
import com.talviren.radio.franceinter.android.ui.utils.TimeFormatUtils
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collaborators fall into domain use cases for data, analytics trackers, and UI mappers that turn
 * DTOs into the list and detail models stored in DiffusionViewState.
 */
class DiffusionViewModel @Inject constructor(
    private val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    private val diffusionUseCase: DiffusionUseCase,
    private val interactionUseCase: InteractionUseCase,
    private val restrictContentUseCase: RestrictContentUseCase,
    private val trackClickUseCase: TrackClickUseCase,
    private val trackRestrictedDiffusionUseCase: TrackRestrictedDiffusionUseCase,
    private val trackDiffusionViewScreenUseCase: TrackDiffusionViewScreenUseCase,
    private val trackBatchVisitedEpisodeUseCase: TrackBatchVisitedEpisodeUseCase,
    private val trackBatchClickedButtonUseCase: TrackBatchClickedButtonUseCase,
    private val hasDisplayedExitDialogUseCase: HasDisplayedRFAppRedirectionUseCase,
    private val outbrainSmartFeedUseCase: OutbrainSmartFeedUseCase,
    private val tracksUseCase: TracksUseCase,
    private val playerLaunchAodUseCase: PlayerLaunchAodUseCase,
    private val crashlyticsTracker: CrashlyticsTracker,

    private val diffusionDetailUiMapper: DiffusionDetailUi.Mapper,
    private val diffusionListItemUiMapper: DiffusionListItemUi.Mapper,
    private val trackItemUiMapper: TrackItemUi.Mapper,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<DiffusionViewState, DiffusionNavigationEvent, DiffusionActionEvent>() {

    /**
     * Must run before loadScreen and the action handlers, because it creates the only view state
     * they read. The title, show title and authors are nullable here, so the screen can start with
     * partial data until the fetch completes.
     */
    fun init(
        diffusionId: String,
        diffusionTitle: String?,
        diffusionShowTitle: String?,
        diffusionShowAuthors: String?,
        diffusionShouldPlay: Boolean,
    ) {
        launchOnMain {
            // This detail model is built from the arguments alone and has no DiffusionDto yet.
            // diffusionShouldPlay is kept here so loadDiffusion can later decide on autoplay.
            DiffusionDetailUi(
                diffusionId = diffusionId,
                diffusionTitle = diffusionTitle,
                diffusionShowTitle = diffusionShowTitle,
                diffusionShowAuthors = diffusionShowAuthors,
                diffusionShouldPlay = diffusionShouldPlay,
                showLinkPlaceholderImageId = R.drawable.placeholder_man_square
            ).let {
                // A new DiffusionViewState replaces any existing state, so calling init again
                // discards previously loaded tracks, interaction and other diffusions.
                pushViewState(DiffusionViewState(diffusion = it))
            }
            // Runs after the push so that trackScreen finds the diffusion id in the state.
            // loadScreen does not call it, so a reload does not send the screen events again from
            // there.
            trackScreen()
        }
    }

    /**
     * Does nothing when init has not run, because the id to fetch comes from the stored detail
     * model and not from a parameter.
     */
    fun loadScreen(context: Context, isFromDeeplink: Boolean) {
        launchOnMain {
            getDiffusionDetailUI()?.let {
                loadDiffusion(
                    context = context,
                    diffusionId = it.diffusionId,
                    isFromDeeplink = isFromDeeplink
                )
            }
        }
    }

    fun onPlayMainDiffusionSelected() {
        launchOnIO {
            // Without a loaded DiffusionDto (before the fetch ends, or after it failed) the tap is
            // ignored and no tracking is sent.
            val diffusion = getDiffusionDetailUI()?.diffusionDto ?: return@launchOnIO

            when (diffusion.playableStatus) {
                // These three statuses start an AOD playlist for this diffusion at index 0 and use
                // the listening history. The same three statuses gate autoplay in loadDiffusion.
                PlayableStatus.PAD, PlayableStatus.AOD, PlayableStatus.TIMESHIFT -> {
                    pushActionEvent(
                        DiffusionActionEvent.PlayerLaunchAodPlaylistEvent(
                            diffusion = diffusion,
                            playlistIndex = 0,
                            useListeningHistory = true
                        )
                    )
                }

                // A live diffusion launches the live stream instead of a playlist. Any other
                // status plays nothing, but the click below is still tracked.
                PlayableStatus.LIVE -> {
                    pushActionEvent(DiffusionActionEvent.PlayerLaunchLiveEvent(true))
                }

                else -> Unit
            }
            val showId = diffusion.show?.id
            // Episodes are tracked as native podcast and other diffusions as emission. Both use
            // the show id, which is null when the diffusion has no show.
            if (diffusion.isEpisode()) {
                trackClickUseCase.exec(
                    config = TrackingClickConfig.DiffusionPlay,
                    type = TrackingDataType(
                        dataType = TrackingDataType.DataType.PODCAST_NATIF,
                        typeId = showId
                    ),
                    secondType = null
                )
            } else {
                trackClickUseCase.exec(
                    config = TrackingClickConfig.DiffusionPlay,
                    type = TrackingDataType(
                        dataType = TrackingDataType.DataType.EMISSION,
                        typeId = showId
                    ),
                    secondType = null
                )
            }
        }
    }

    fun onPlayOtherDiffusion(diffusion: DiffusionDto) {
        // The playlist is built per show, so a diffusion without a show is not played here and
        // nothing is tracked.
        val show = diffusion.show ?: return

        // Only available items go into the playlist and restricted ones are dropped, so the start
        // index is counted within this filtered list. Example: items [available A, restricted R,
        // available B] give the playlist [A, B], and B starts at index 1. With no state or no
        // items, the list is empty.
        val otherDiffusions =
            getViewStateStateFlow.value?.othersDiffusions?.filterIsInstance<DiffusionListItemUi.AvailableDiffusion>()
                ?.map { it.diffusion }.orEmpty()

        // Called directly on the calling thread and not in a coroutine. The main play button, by
        // contrast, goes through an action event.
        playerLaunchAodUseCase.exec(
            playlist = Playlist.Show(
                showId = MediaIdHelper.createShowDiffusionSlug(
                    show,
                    diffusion
                ),
                showTitle = show.title,
                diffusions = otherDiffusions
            ),
            startIndex = PlaylistUtils.getDiffusionIndexInList(
                diffusion = diffusion,
                diffusions = otherDiffusions
            ),
            autoPlay = true
        )
        // The tracking describes the diffusion shown on the screen, not the one just played,
        // because loadTracking reads the stored detail model.
        loadTracking(
            episodeConfig = TrackingClickConfig.EpisodeOthersPlay,
            diffusionConfig = TrackingClickConfig.DiffusionOthersPlay
        )
    }

    fun onRedirectToDiffusionRestricted(diffusion: DiffusionListItemUi.RestrictedDiffusion) {
        // The redirection URL lookup and the install check run on Dispatchers.IO. The tracking
        // call below does not wait for them, so it may be sent before the navigation event.
        viewModelScope.launch(Dispatchers.IO) {
            val url = restrictContentUseCase.getRfRedirectionUrl(
                diffusionId = diffusion.diffusionId,
                screenName = "page_diffusion",
            )
            // When the check passes, the URL opens directly in a custom tab. Otherwise the
            // redirection screen opens with the URL, the promotion image and the diffusion and
            // show ids.
            if (hasDisplayedExitDialogUseCase.isRFInstalledAndRedirectionDisplayed()) {
                pushNavigationEvent(DiffusionNavigationEvent.OpenCustomTab(url))
            } else {
                pushNavigationEvent(
                    DiffusionNavigationEvent.OpenTalviRenAppRedirection(
                        redirectUrl = url,
                        imageUrl = diffusion.appRFPromotionUrlImage,
                        diffusionId = diffusion.diffusionId,
                        showId = diffusion.showId
                    )
                )
            }
        }

        // Sent on every tap, whichever navigation branch is taken.
        trackRestrictedDiffusionUseCase.exec(
            featureDomain = FeatureDomain.PROGRAMS,
            adEmplacementDetail = AdEmplacementDetail.DiffusionOtherDiffusionsScreen,
            diffusionId = diffusion.diffusionId,
            emissionId = diffusion.showId,
            formatPrefix = "diffusion_click"
        )
    }

    /**
     * Returns the loaded DiffusionDto, or null, through apply. Navigation and tracking happen only
     * when the DTO has a show, because the show screen is opened by show id.
     */
    fun onRedirectToMoreDiffusions() = getDiffusionDetailUI()?.diffusionDto?.apply {
        if (this.show != null) {
            launchOnIO {
                pushNavigationEvent(
                    DiffusionNavigationEvent.ToShow(
                        showId = this@apply.show.id,
                        scrollToDiffusion = true
                    )
                )
            }
            // Episode and non-episode diffusions use different click configs and data types. No
            // second type is sent here, unlike in loadTracking.
            if (this.isEpisode()) {
                trackClickUseCase.exec(
                    config = TrackingClickConfig.EpisodeMore,
                    type = TrackingDataType(
                        dataType = TrackingDataType.DataType.PODCAST_NATIF,
                        typeId = this.show.id
                    ),
                    secondType = null
                )
            } else {
                trackClickUseCase.exec(
                    config = TrackingClickConfig.DiffusionMore,
                    type = TrackingDataType(
                        dataType = TrackingDataType.DataType.EMISSION,
                        typeId = this.show.id
                    ),
                    secondType = null
                )
            }
        }
    }

    fun onVocalInteractionAction(context: Context) {
        launchOnIO {
            // Requires an interaction in the state. loadDiffusion fetches one only when the
            // diffusion has both a show id and a start time; otherwise this tap does nothing.
            val interaction = getViewStateStateFlow.value?.interaction ?: return@launchOnIO
            val diffusionUi = getDiffusionDetailUI() ?: return@launchOnIO
            val externalApiEndpoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
            // The image falls back from the diffusion banner to the show image and is null without
            // a DiffusionDto.
            val imageUrl = diffusionUi.diffusionDto?.let {
                getDiffusionInteractionImageUrl(
                    diffusion = it,
                    context = context,
                    externalApiEndpoint = externalApiEndpoint
                )
            }
            // The label falls back to the app name when no DiffusionDto or show is loaded.
            val showTitle = diffusionUi.diffusionDto?.show?.title
                ?: context.getString(R.string.app_name)
            pushNavigationEvent(
                DiffusionNavigationEvent.OpenInteraction(
                    interaction = interaction,
                    customImageUrl = imageUrl,
                    interactionLabel = showTitle
                )
            )
            trackClickUseCase.exec(
                config = TrackingClickConfig.DiffusionReactNow,
                type = TrackingDataType(
                    dataType = TrackingDataType.DataType.EMISSION,
                    typeId = diffusionUi.diffusionDto?.show?.id
                ),
                secondType = TrackingDataType(
                    dataType = TrackingDataType.DataType.DIFFUSION,
                    typeId = diffusionUi.diffusionId
                )
            )
            // The batch event takes a non-null show id, so a missing show is sent as an empty
            // string.
            trackBatchClickedButtonUseCase.sendClickedButtonEvent(
                clickDto = BatchClickDto.REACT_VOXM_START,
                showId = diffusionUi.diffusionDto?.show?.id.orEmpty()
            )
        }
    }

    /**
     * Returns the Dailymotion video id, or null. The navigation event is pushed only when an id
     * exists.
     */
    fun redirectToDailymotionVideo(): String? =
        getDiffusionDetailUI()?.diffusionDailymotion?.videoId?.apply {
            launchOnIO {
                pushNavigationEvent(DiffusionNavigationEvent.ToDailymotion(this@apply))
            }
        }

    /**
     * Works from the tapped list item alone, so it needs no loaded DiffusionDto for the current
     * screen.
     */
    fun redirectToDiffusion(diffusionItemUi: DiffusionListItemUi.AvailableDiffusion) {
        launchOnIO {
            pushNavigationEvent(
                DiffusionNavigationEvent.ToDiffusion(
                    diffusionId = diffusionItemUi.diffusionId,
                )
            )
        }
        // Tracked with the show and diffusion ids of the tapped item, not those of the current
        // screen.
        trackClickUseCase.exec(
            config = TrackingClickConfig.DiffusionOthers,
            type = TrackingDataType(
                dataType = TrackingDataType.DataType.EMISSION,
                typeId = diffusionItemUi.showId
            ),
            secondType = TrackingDataType(
                dataType = TrackingDataType.DataType.DIFFUSION,
                typeId = diffusionItemUi.diffusionId
            )
        )
    }

    /**
     * Returns the show id, or null. With no loaded show, nothing is pushed and nothing is tracked.
     */
    fun redirectToShow(): String? =
        getDiffusionDetailUI()?.diffusionDto?.show?.id?.apply {
            launchOnIO {
                pushNavigationEvent(DiffusionNavigationEvent.ToShow(this@apply, false))
            }
            loadTracking(
                episodeConfig = TrackingClickConfig.EpisodePocastNative,
                diffusionConfig = TrackingClickConfig.DiffusionShow
            )
        }

    /**
     * Returns the DiffusionDto being shared, or null when none is loaded. The share event carries
     * the whole DTO.
     */
    fun shareDiffusionSelected(): DiffusionDto? =
        getDiffusionDetailUI()?.diffusionDto?.apply {
            launchOnIO {
                pushActionEvent(DiffusionActionEvent.Share(diffusion = this@apply))
            }
            loadTracking(
                episodeConfig = TrackingClickConfig.EpisodeShare,
                diffusionConfig = TrackingClickConfig.DiffusionShare
            )
        }

    fun trackScreen() {
        viewModelScope.launch(Dispatchers.IO) {
            // Reads the state instead of taking a parameter, so it must run after init has pushed
            // the detail model. Without a diffusion id, neither event is sent.
            val diffusionUi = getDiffusionDetailUI() ?: return@launch
            diffusionUi.diffusionId?.let { diffusionId ->
                trackBatchVisitedEpisodeUseCase.sendVisitedEpisodeEvent(diffusionId)

                trackDiffusionViewScreenUseCase.exec(
                    diffusionId = diffusionId,
                )
            }
        }
    }

    private fun loadDiffusion(context: Context, diffusionId: String, isFromDeeplink: Boolean) {
        launchOnIO {
            try {
                // The loading flag is raised only on the first load. When a DiffusionDto is
                // already shown, a reload keeps the old content visible instead of showing a
                // loader.
                if (getViewStateStateFlow.value?.diffusion?.diffusionDto == null) {
                    getViewStateStateFlow.value?.copy(isLoading = true)?.let { state ->
                        pushViewState(state)
                    }
                }

                val externalApiEndpoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
                val isLight = DeviceUtils.isLight(context)
                val isTablet = DeviceUtils.isTablet(context)
                // Read before the fetch, while the detail model from init is still in the state,
                // because the mapped model pushed below replaces it.
                val shouldPlay = getDiffusionDetailUI()?.diffusionShouldPlay ?: false
                // Only a DomainException from this call or from the later steps is caught below.
                // Other exceptions escape the try.
                val diffusion = diffusionUseCase.getDiffusion(diffusionId, isFromDeeplink)

                val bodyMarkdown = getDiffusionBodyMarkdown(
                    diffusion = diffusion,
                    isLight = isLight
                )

                diffusion.let {
                    // isDiffusionFullscreen is true exactly when a body markdown model was built,
                    // which means the DTO has non-empty markdown.
                    val diffusionUi = diffusionDetailUiMapper.fromDiffusionDto(
                        diffusion = it,
                        externalApiBaseUrl = externalApiEndpoint,
                        isDiffusionFullscreen = bodyMarkdown != null
                    )
                    // Each step copies the latest state. The interaction, tracks and other
                    // diffusions pushed below therefore add to this state instead of overwriting
                    // one another.
                    getViewStateStateFlow.value?.copy(
                        isLoading = false,
                        diffusion = diffusionUi,
                        bodyMarkdown = bodyMarkdown
                    )?.let { state ->
                        pushViewState(state)
                    }
                }
                val showId = diffusion.show?.id
                val startTimeMs = diffusion.startTimeMs
                // The interaction lookup needs both the show id and the start time. Without
                // either, no interaction is fetched and onVocalInteractionAction stays inert.
                if (showId != null && startTimeMs != null) {
                    loadInteraction(showId, startTimeMs)
                }
                // These steps run one after another. A DomainException in any of them triggers the
                // error path, even though the diffusion itself is already displayed.
                loadTracks(diffusion)
                loadOthersDiffusion(diffusion)
                // Indexing failures are logged inside createAppIndexingShow and do not stop the
                // rest of the load.
                diffusion.show?.let { createAppIndexingShow(context, it) }

                // LIVE is excluded, so autoplay applies only to these three statuses. Example:
                // shouldPlay true with a LIVE status pushes no play event.
                val canPlayDiffusion =
                    diffusion.playableStatus == PlayableStatus.PAD || diffusion.playableStatus == PlayableStatus.AOD || diffusion.playableStatus == PlayableStatus.TIMESHIFT
                // Check if diffusion can we play and if diffusion is open with intent to play it or just to show it
                if (shouldPlay && canPlayDiffusion) {
                    pushActionEvent(
                        DiffusionActionEvent.PlayerLaunchAodEvent(
                            diffusion = diffusion,
                            autoplay = true
                        )
                    )
                }

                // The Outbrain feed is requested only for diffusions with a path. The widget id
                // depends on whether the device is a tablet.
                diffusion.path?.let {
                    val widgetID = outbrainSmartFeedUseCase.widgetID(isTablet)
                    pushActionEvent(
                        DiffusionActionEvent.LoadOutbrainSmartFeed(
                            widgetID = widgetID,
                            patchUrl = diffusion.path
                        )
                    )
                }
            } catch (e: DomainException) {
                // On failure the user gets an error message and the loader is cleared. Any state
                // pushed before the failure is kept.
                pushActionEvent(DiffusionActionEvent.ShowErrorMessage)
                getViewStateStateFlow.value?.copy(isLoading = false)?.let { state ->
                    pushViewState(state)
                }
            }
        }
    }

    /**
     * The interaction field is overwritten with whatever the use case returns for this show and
     * start time.
     */
    private suspend fun loadInteraction(showId: String, startTimeMs: Long) {
        val interaction = interactionUseCase.getInteraction(showId, startTimeMs)
        getViewStateStateFlow.value?.copy(interaction = interaction)?.let { state ->
            pushViewState(state)
        }
    }

    private suspend fun loadOthersDiffusion(diffusion: DiffusionDto) {
        // A null result (no show, no response, or an empty list) is stored too, replacing any
        // earlier items.
        getOthersDiffusions(
            diffusion = diffusion,
            externalApiEndpoint = debugAppBuildConfigUseCase.getExternalApiEndPoint(),
        ).let {
            getViewStateStateFlow.value?.copy(othersDiffusions = it)?.let { state ->
                pushViewState(state)
            }
        }
    }

    private suspend fun loadTracks(diffusion: DiffusionDto) {
        // Null is stored when the diffusion lacks a start or an end time.
        getTracks(diffusion).let {
            getViewStateStateFlow.value?.copy(tracks = it)?.let { state ->
                pushViewState(state)
            }
        }
    }

    private fun loadTracking(
        episodeConfig: TrackingClickConfig,
        diffusionConfig: TrackingClickConfig,
    ) {
        // Tracking is skipped when no DiffusionDto or show is loaded. After these checks the
        // compiler treats the dto and the show as non-null.
        val diffusionDetail = getDiffusionDetailUI() ?: return

        diffusionDetail.diffusionDto?.show ?: return

        // Example: for a share, an episode is sent with EpisodeShare as native podcast plus
        // episode id, and anything else with DiffusionShare as emission plus diffusion id.
        if (diffusionDetail.diffusionDto.isEpisode()) {
            trackClickUseCase.exec(
                config = episodeConfig,
                type = TrackingDataType(
                    dataType = TrackingDataType.DataType.PODCAST_NATIF,
                    typeId = diffusionDetail.diffusionDto.show.id
                ),
                secondType = TrackingDataType(
                    dataType = TrackingDataType.DataType.EPISODE,
                    typeId = diffusionDetail.diffusionDto.id
                )
            )
        } else {
            trackClickUseCase.exec(
                config = diffusionConfig,
                type = TrackingDataType(
                    dataType = TrackingDataType.DataType.EMISSION,
                    typeId = diffusionDetail.diffusionDto.show.id
                ),
                secondType = TrackingDataType(
                    dataType = TrackingDataType.DataType.DIFFUSION,
                    typeId = diffusionDetail.diffusionDto.id
                )
            )
        }
    }

    /**
     * The single source for the current detail model. It is null before init and whenever the
     * state holds no diffusion.
     */
    private fun getDiffusionDetailUI(): DiffusionDetailUi? = getViewStateStateFlow.value?.diffusion

    private fun createAppIndexingShow(context: Context, show: ShowDto) {
        try {
            // Builds the show's indexable with the API endpoint and saves it. Any exception is
            // reported as non-fatal so that the load can continue.
            AppIndexingUtils.saveIndexable(
                AppIndexingUtils
                    .createAppIndexingShow(
                        context,
                        show,
                        debugAppBuildConfigUseCase.getExternalApiEndPoint()
                    )
                    .build(),
                context
            )
        } catch (exception: Exception) {
            crashlyticsTracker.logNonFatalException(exception)
        }
    }

    /**
     * Returns the other diffusions of a show, starting at [offset], from the service api.
     */
    private fun getOtherDiffusionsByShow(
        showId: String,
        currentDiffusionId: String,
        offset: Int,
    ): OtherDiffusionsResult? {
        return diffusionUseCase.getOtherDiffusionsByShow(
            showId = showId,
            diffusionId = currentDiffusionId,
            limit = offset
        )
    }

    /**
     * Returns the other diffusions of the current diffusion's show as list items, or null if there are none.
     */
    private fun getOthersDiffusions(
        diffusion: DiffusionDto,
        externalApiEndpoint: String,
    ): List<DiffusionListItemUi>? =
        diffusion.show?.id?.let { showId ->
            getOtherDiffusionsByShow(
                showId = showId,
                currentDiffusionId = diffusion.id,
                offset = INITIAL_OTHER_DIFFUSIONS_OFFSET,
            )?.takeIf { it.diffusions.isNotEmpty() }?.let {
                // Empty results become null before mapping, so this mapper only receives a
                // non-empty list.
                diffusionListItemUiMapper.toDiffusionListItemsUi(
                    it.diffusions,
                    externalApiEndpoint
                )
            }
        }

    /**
     * Returns a [DiffusionBodyMardownUi] object from current diffusion object
     * see : [DiffusionDto]
     */
    private fun getDiffusionBodyMarkdown(
        diffusion: DiffusionDto,
        isLight: Boolean,
    ): DiffusionBodyMardownUi? =
        if (diffusion.bodyMarkdown.isNullOrEmpty()) {
            // No markdown body means no body model, which also makes the detail non-fullscreen.
            null
        } else {
            val externalApiEndpoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
            DiffusionBodyMardownUi(
                html = diffusionUseCase.getDiffusionBodyMarkdown(
                    externalApiBaseUrl = externalApiEndpoint,
                    diffusion = diffusion,
                    isLightTheme = isLight
                ),
                audioMarkdownEmbeds = diffusion.embedsDto?.audios?.let {
                    // The audio embed map is built only when the DTO has audio embeds; otherwise
                    // it is null.
                    MarkdownUtils.generateAudioMarkdownEmbedMap(it)
                },
                diffusion = diffusion
            )
        }

    /**
     * Returns track information
     * see : [TrackItemUi]
     */
    private fun getTracks(
        diffusion: DiffusionDto,
    ): List<TrackItemUi>? {
        val startTimeMs = diffusion.startTimeMs
        val stopTimeMs = diffusion.endTimeMs
        return if (startTimeMs != null && stopTimeMs != null) {
            // Both timestamps are converted to dates so the track lookup covers the span from the
            // diffusion's start to its end.
            val startTime = TimeFormatUtils.getDateFromTimestamp(startTimeMs)
            val stopTime = TimeFormatUtils.getDateFromTimestamp(stopTimeMs)
            tracksUseCase
                .getTracks(
                    startTime = startTime,
                    endTime = stopTime
                )
                .map {
                    trackItemUiMapper.fromTrackDto(it)
                }
        } else {
            null
        }
    }

    /**
     * Returns interaction page image url.
     */
    private fun getDiffusionInteractionImageUrl(
        diffusion: DiffusionDto,
        context: Context,
        externalApiEndpoint: String,
    ): String? {
        // The banner image takes precedence over the show image. With neither, no URL is built and
        // the interaction opens without a custom image.
        val imageId = diffusion.bannerImageId ?: diffusion.show?.imageId
        return imageId?.let {
            PictureUtils.getImageUrl(
                context,
                externalApiEndpoint,
                imageId,
                PicturePreset.COMMUNICATION_VIEW_COVER
            )
        }
    }

    companion object {
        /**
         * Passed to getOtherDiffusionsByShow for the single request made in getOthersDiffusions.
         */
        const val INITIAL_OTHER_DIFFUSIONS_OFFSET = 0
        const val LOG_TAG = "DiffusionViewModel"
    }

}
