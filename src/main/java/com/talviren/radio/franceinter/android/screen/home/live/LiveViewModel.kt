/*
 * Drives the home live screen by holding a LiveViewState with live metadata, breaking news and the
 * play button state. It turns UI callbacks and domain events into view-state copies, one-off
 * action events such as dialogs and ads, and navigation events. onVisible starts the HOME
 * live-metadata refresh and reloads breaking news, and onHidden stops that refresh. Successful
 * HOME metadata results are mapped and copied into the state, and player events set the
 * play/stop/loading state. Click tracking that needs show and diffusion ids goes through
 * trackClick, which sends only once metadata has loaded successfully.
 */
package com.talviren.radio.franceinter.android.screen.home.live

import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import android.view.View
import com.soltebex.MNGNativeObject
import com.talviren.player.playback.isAod
import com.talviren.radio.franceinter.android.domain.abtest.ABTestUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchClickedButtonUseCase
import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchClickDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.BatchPageDto
import com.talviren.radio.franceinter.android.domain.analytic.enums.TrackingClickConfig
import com.talviren.radio.franceinter.android.domain.analytic.model.TrackingDataType
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackLiveScreenUseCase
import com.talviren.radio.franceinter.android.domain.breakingnews.model.BreakingNewsResult
import com.talviren.radio.franceinter.android.domain.breakingnews.usecase.BreakingNewsUseCase
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.interaction.InteractionUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataErrorEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataSucceedEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerLaunchLiveUseCase
import com.talviren.radio.franceinter.android.domain.player.usecase.PlayerStopUseCase
import com.talviren.radio.franceinter.android.screen.IoDispatcher
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.MVIBaseViewModel
import com.talviren.radio.franceinter.android.screen.communicationsheet.enums.CommunicationTypeUi
import com.talviren.radio.franceinter.android.ui.model.BreakingNewsUi
import com.talviren.radio.franceinter.android.ui.model.CommunicationsChoiceUi
import com.talviren.radio.franceinter.android.ui.model.LiveMetadataUi
import com.talviren.radio.franceinter.android.ui.model.PlayerStateUi
import com.talviren.radio.franceinter.android.ui.view.communication.CommunicationItemUI
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The base class is typed with this screen's state, navigation events and action events.
 * ioDispatcher overrides the base's dispatcher, and the use cases come bundled in the nested
 * UseCases holder.
 */
class LiveViewModel @Inject constructor(
    val useCases: UseCases,
    internal val liveMetadataUiMapper: LiveMetadataUi.Mapper,
    private val breakingNewsUiMapper: BreakingNewsUi.Mapper,
    private val communicationItemUiMapper: CommunicationItemUI.Mapper,
    @IoDispatcher override val ioDispatcher: CoroutineDispatcher
) : MVIBaseViewModel<LiveViewState, LiveNavigationEvent, LiveActionEvent>() {

    //Initialization
    init {
        // Seeds an empty state that later handlers copy from. Until a state is present,
        // getViewStateStateFlow.value is null and each copy-based update below does nothing.
        launchOnIO {
            emitViewState(
                LiveViewState()
            )
        }
    }

    /**
     * Builds the list shown in the react dialog from the show's items plus two lookups. A
     * web-migration entry goes first and removes every MESSAGE item. If there is no such entry but
     * an active vocal one exists, stale VOCAL items are dropped and the active one is appended.
     * For example, [MESSAGE, VOCAL] with a migration entry gives [migration, VOCAL]. With no
     * migration entry and an active vocal it gives [MESSAGE, activeVocal]. With neither lookup it
     * returns the input unchanged.
     */
    suspend fun getCommunications(
        showId: String,
        communicationItemUI: List<CommunicationItemUI>
    ): List<CommunicationItemUI> {
        val list = mutableListOf<CommunicationItemUI>()
        val communicationDto = useCases.interactionUseCase.communicationMigrationInteractionToWeb(showId)
        val vocalCommunication =
            useCases.interactionUseCase.getActiveCommunicationVocal(showId)
        val vocalCommunicationUI =
            vocalCommunication?.let { communicationItemUiMapper.fromCommunicationDto(it) }
        if (communicationDto != null) {
            list.add(communicationItemUiMapper.fromCommunicationDto(communicationDto))
        }
        communicationItemUI.forEach {
            // Skips listed VOCAL items only when the active vocal communication will be appended
            // in their place below.
            if (communicationDto == null &&
                vocalCommunicationUI != null && it.communicationTypeUi == CommunicationTypeUi.VOCAL
            ) return@forEach
            // When the migration entry exists, it stands in for the MESSAGE items.
            if (communicationDto != null && it.communicationTypeUi == CommunicationTypeUi.MESSAGE) return@forEach
            list.add(it)
        }
        // Appends the active vocal item at the end, and only when no VOCAL item remains in the
        // list.
        if (communicationDto == null && vocalCommunicationUI != null) {
            if (list.firstOrNull { it.communicationTypeUi == CommunicationTypeUi.VOCAL } == null) list.add(
                vocalCommunicationUI
            )
        }
        return list
    }

    /**
     * Public actions
     */

    fun onAlarmMenuItemClicked() = launchOnIO {
        // Navigation is pushed first, then the menu click is tracked with only its config and no
        // show data.
        pushNavigationEvent(
            LiveNavigationEvent.ToAlarms
        )
        useCases.trackClickUseCase.exec(
            config = TrackingClickConfig.MenuAlarm
        )
    }

    /**
     * The ad error message may be null and is passed through to the hide event as is.
     */
    fun onBannerAdFailed(errorMessage: String?) = launchOnIO {
        pushActionEvent(
            LiveActionEvent.HideAdvertising(
                message = errorMessage
            )
        )
    }

    /**
     * The loaded banner view is handed to the screen inside the action event.
     */
    fun onBannerAdLoaded(bannerView: View) = launchOnIO {
        pushActionEvent(
            LiveActionEvent.ShowBannerAdvertising(
                adView = bannerView
            )
        )
    }

    fun onBreakingNewsClicked() = launchOnIO {

        // If the state is missing or breaking news has not loaded successfully, the click does
        // nothing.
        val currentState = getViewStateStateFlow.value

        when (val breakingNewsResult = currentState?.breakingNewsUi) {
            is Result.Success -> {

                val breakingNewsUi = breakingNewsResult.data

                // Breaking news without an article id is not clickable, so nothing is navigated or
                // tracked.
                breakingNewsUi.articleId?.let { articleId ->

                    pushNavigationEvent(LiveNavigationEvent.ToArticle(articleId))

                    // Tracks the headline and article titles as two CUSTOM values instead of show
                    // and diffusion ids.
                    useCases.trackClickUseCase.exec(
                        TrackingClickConfig.HomeLiveBreakingNews,
                        TrackingDataType(
                            TrackingDataType.DataType.CUSTOM,
                            breakingNewsUi.titleMEA.toString(),
                        ),
                        TrackingDataType(
                            TrackingDataType.DataType.CUSTOM,
                            breakingNewsUi.titleArticle,
                        )
                    )
                }
            }
            else -> return@launchOnIO
        }
    }

    fun onContactMenuItemClicked() = launchOnIO {
        pushNavigationEvent(
            LiveNavigationEvent.ToContact
        )
        useCases.trackClickUseCase.exec(
            config = TrackingClickConfig.MenuContact
        )
    }

    fun onGetLiveMetadataErrorEvent(event: GetLiveMetadataErrorEvent) = launchOnIO {
        // Only results requested by the HOME client show an error here; events for any other
        // client are ignored.
        when (event.liveMetadataClient) {
            LiveMetadataClient.HOME -> {
                pushActionEvent(
                    LiveActionEvent.ShowErrorMessage
                )
            }
            else -> {}
        }
    }

    fun onGetLiveMetadataSucceedEvent(event: GetLiveMetadataSucceedEvent) = launchOnIO {
        when (event.liveMetadataClient) {
            LiveMetadataClient.HOME -> {

                // The endpoint and the A/B flag are read on the IO side before the switch to Main,
                // and both feed the metadata mapper.
                val externalApiEndPoint = useCases.debugAppBuildConfigUseCase.getExternalApiEndPoint()

                val homeReact = useCases.abTestUseCase.homeReact()

                val liveMetadataUi = Result.Success(
                    liveMetadataUiMapper.map(
                        event.liveMetadataDto,
                        externalApiEndPoint,
                        homeReact
                    )
                )

                // The state is read and replaced on the main thread, like the breaking news and
                // player updates that copy it too, so none of them writes back an older copy.
                withContext(Dispatchers.Main) {
                    val currentState = getViewStateStateFlow.value

                    // With no state yet, the mapped metadata is dropped; a later refresh brings it
                    // again.
                    currentState?.let {

                        pushViewState(
                            it.copy(
                                liveMetadataUi = liveMetadataUi
                            )
                        )
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Pairs with onVisible: it stops the HOME refresh that onVisible starts.
     */
    fun onHidden() {
        useCases.stopRefreshLiveMetadataUseCase.exec(
            LiveMetadataClient.HOME
        )
    }

    /**
     * Unlike the banner failure, the native-ad failure hides advertising without a message.
     */
    fun onNativeAdFailed() = launchOnIO {
        pushActionEvent(
            LiveActionEvent.HideAdvertising()
        )
    }

    /**
     * The native ad object is passed to the screen for rendering inside the action event.
     */
    fun onNativeAdLoaded(nativeAdObject: MNGNativeObject) = launchOnIO {
        pushActionEvent(
            LiveActionEvent.ShowNativeAdvertising(
                nativeObject = nativeAdObject
            )
        )
    }

    /**
     * Runs without a coroutine. The click is tracked only if metadata is already loaded, because
     * trackClick needs its show and diffusion ids.
     */
    fun onPlayClicked() {
        useCases.playerLaunchLiveUseCase.exec()
        trackClick(
            trackingClickConfig = TrackingClickConfig.HomeLiveCardPlay
        )
    }

    /**
     * A failed live launch shows the same error message as a failed HOME metadata load.
     */
    fun onPlayerLaunchLiveFailedEvent() = launchOnIO {
        pushActionEvent(
            LiveActionEvent.ShowErrorMessage
        )
    }

    /**
     * Maps player states to the live card button, on Main. On-demand playback always shows
     * TO_PLAY, even while it plays, because the live stream itself is not running. Otherwise
     * stopped, paused, none and error map to TO_PLAY, playing maps to TO_STOP, and buffering or
     * connecting map to LOADING. Any other state leaves the button unchanged.
     */
    fun onPlayerPlaybackStateChangedEvent(event: PlayerPlaybackStateChangedEvent) = launchOnMain {

        if (event.playbackStateCompat.isAod()) {
            getViewStateStateFlow.value?.let {
                pushViewState(it.copy(
                    playerStateUi = PlayerStateUi.TO_PLAY
                ))
            }
        } else {
            when (event.playbackState) {
                STATE_STOPPED,
                STATE_PAUSED,
                STATE_NONE,
                STATE_ERROR -> {
                    getViewStateStateFlow.value?.let {
                        pushViewState(it.copy(
                            playerStateUi = PlayerStateUi.TO_PLAY
                        ))
                    }
                }
                STATE_PLAYING -> {
                    getViewStateStateFlow.value?.let {
                        pushViewState(it.copy(
                            playerStateUi = PlayerStateUi.TO_STOP
                        ))
                    }

                }
                STATE_BUFFERING,
                STATE_CONNECTING -> {
                    getViewStateStateFlow.value?.let {
                        pushViewState(it.copy(
                            playerStateUi = PlayerStateUi.LOADING
                        ))
                    }
                }
            }
        }
    }

    /**
     * Shows the react dialog in two steps: a Loading result first, then Success once
     * getCommunications has resolved the items. Error metadata shows a react error message
     * instead. Loading or missing metadata shows nothing. The click is tracked in every branch,
     * but trackClick sends only for Success.
     */
    fun onReactClicked() = launchOnIO {

        val liveMetadataUi = getViewStateStateFlow.value?.liveMetadataUi
        if (liveMetadataUi is Result.Success) {

            val data = liveMetadataUi.data

            pushActionEvent(
                LiveActionEvent.ShowReactDialog(Result.Loading)
            )
            val communications = getCommunications(data.showId, data.communicationItemsUI)
            // startTime is fixed at 0. The message subject falls back to the title when
            // titleAndDatetime is null.
            val communicationsChoiceUi = CommunicationsChoiceUi(
                showId = data.showId,
                diffusionId = data.diffusionId,
                startTime = 0L,
                headerImageUrl = data.communicationChoiceImageUrl,
                title = data.title,
                subtitle = data.description,
                communicationItemsUI = communications,
                subjectMessage = data.titleAndDatetime ?: data.title
            )
            pushActionEvent(
                LiveActionEvent.ShowReactDialog(Result.Success(communicationsChoiceUi))
            )

            // The Batch REACT event is sent on Dispatchers.IO, after the dialog has been pushed.
            withContext(Dispatchers.IO) {
                useCases.trackBatchClickedButtonUseCase.sendClickedButtonEvent(
                    clickDto = BatchClickDto.REACT,
                    showId = data.showId
                )
            }

        } else if (liveMetadataUi is Result.Error) {

            pushActionEvent(
                LiveActionEvent.ShowReactErrorMessage
            )
        }

        trackClick(
            trackingClickConfig = TrackingClickConfig.HomeLiveCardReact
        )
    }

    /**
     * Navigates with navigationDiffusionId, but tracking reports diffusionId, so the two ids may
     * differ. A blank navigation id means no navigation and no tracking.
     */
    fun onRedirectToDiffusion() = launchOnIO {
        getViewStateStateFlow.value?.let {
            if (it.liveMetadataUi is Result.Success) {
                val liveMetadata = it.liveMetadataUi.data
                liveMetadata.navigationDiffusionId
                    .takeIf { it.isNotBlank() }
                    ?.let { diffusionId ->
                        pushNavigationEvent(
                            LiveNavigationEvent.ToDiffusion(diffusionId)
                        )

                        useCases.trackClickUseCase.exec(
                            TrackingClickConfig.HomeLiveCardDiffusion,
                            TrackingDataType(
                                TrackingDataType.DataType.EMISSION,
                                liveMetadata.showId
                            ),
                            TrackingDataType(
                                TrackingDataType.DataType.DIFFUSION,
                                liveMetadata.diffusionId
                            )
                        )
                    }
            }
        }
    }

    /**
     * The search screen is opened with false. The click is tracked with two fixed CUSTOM labels
     * rather than show data.
     */
    fun onSearchMenuItemClicked() = launchOnIO {
        pushNavigationEvent(
            LiveNavigationEvent.ToSearch(false)
        )
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.HomeLiveSearch,
            TrackingDataType(
                TrackingDataType.DataType.CUSTOM,
                "clics_accueil"
            ),
            TrackingDataType(
                TrackingDataType.DataType.CUSTOM,
                "recherche"
            )
        )
    }

    /**
     * Same pattern as search: a navigation event, then two fixed CUSTOM labels for tracking.
     */
    fun onSettingsMenuItemClicked() = launchOnIO {
        pushNavigationEvent(
            LiveNavigationEvent.ToSettings
        )
        useCases.trackClickUseCase.exec(
            TrackingClickConfig.HomeLiveSettings,
            TrackingDataType(
                TrackingDataType.DataType.CUSTOM,
                "clics_accueil"
            ),
            TrackingDataType(
                TrackingDataType.DataType.CUSTOM,
                "parametres"
            )
        )
    }

    /**
     * Opens stand-by and tracks the click with only the sleep-mode config.
     */
    fun onSleepMenuItemClicked() = launchOnIO {
        pushNavigationEvent(
            LiveNavigationEvent.ToStandBy
        )
        useCases.trackClickUseCase.exec(
            config = TrackingClickConfig.MenuSleepMode
        )
    }

    /**
     * Only stops the player; the play button state changes later through
     * onPlayerPlaybackStateChangedEvent.
     */
    fun onStopClicked() {
        useCases.playerStopUseCase.exec()
    }

    /**
     * Opens a fixed external page in a custom tab, then tracks the menu click.
     */
    fun onVideoMenuItemClicked() = launchOnIO {
        pushNavigationEvent(
            LiveNavigationEvent.OpenCustomTab(
                url = "https://www.youtube.com/c/ExampleRadio"
            )
        )
        useCases.trackClickUseCase.exec(
            config = TrackingClickConfig.MenuVideo
        )
    }

    /**
     * Called each time the screen becomes visible. It restarts the HOME refresh and reloads
     * breaking news every time.
     */
    fun onVisible() {
        useCases.startRefreshLiveMetadataUseCase.exec(
            LiveMetadataClient.HOME
        )
        loadBreakingNews()
    }

    /**
     * The click is tracked through trackClick, so it needs metadata that has loaded successfully.
     */
    fun onWatchLiveVideoClicked() = launchOnIO {
        pushNavigationEvent(
            LiveNavigationEvent.ToLiveVideo
        )
        trackClick(
            trackingClickConfig = TrackingClickConfig.HomeLiveCardVideo
        )
    }

    /**
     * Reads the state synchronously. Nothing is sent unless liveMetadataUi is Success. When it is,
     * showId is sent as EMISSION and diffusionId as DIFFUSION.
     */
    fun trackClick(trackingClickConfig: TrackingClickConfig) {
        getViewStateStateFlow.value?.liveMetadataUi?.let {
            if (it is Result.Success) {
                useCases.trackClickUseCase.exec(
                    trackingClickConfig,
                    TrackingDataType(
                        TrackingDataType.DataType.EMISSION,
                        it.data.showId
                    ),
                    TrackingDataType(
                        TrackingDataType.DataType.DIFFUSION,
                        it.data.diffusionId
                    )
                )
            }
        }
    }

    /**
     * Records the screen view with both trackers, the second as a Batch HOME page visit.
     */
    fun trackViewScreen() {
        useCases.trackLiveScreenUseCase.exec()
        useCases.trackBatchPageUseCase.sendVisitedPageEvent(BatchPageDto.HOME)
    }

    /**
     * Private methods
     */

    private fun loadBreakingNews() = launchOnIO {
        // Any result other than Success is ignored, so the previously shown breaking news stays in
        // the state.
        val breakingNewsResult = useCases.breakingNewsUseCase.breakingNews()
        if (breakingNewsResult is BreakingNewsResult.Success) {
            val result =
                Result.Success(breakingNewsUiMapper.map(breakingNewsResult.breakingNewsDto))
            withContext(Dispatchers.Main) {
                getViewStateStateFlow.value?.let {
                    pushViewState(it.copy(breakingNewsUi = result))
                }
            }
        }
    }

    /**
     * Groups the injected use cases so the view model constructor stays short. Each use case is
     * reached as useCases.<name>.
     */
    class UseCases @Inject constructor(
        val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
        val abTestUseCase: ABTestUseCase,
        val playerLaunchLiveUseCase: PlayerLaunchLiveUseCase,
        val playerStopUseCase: PlayerStopUseCase,
        val startRefreshLiveMetadataUseCase: StartRefreshLiveMetadataUseCase,
        val stopRefreshLiveMetadataUseCase: StopRefreshLiveMetadataUseCase,
        val trackClickUseCase: TrackClickUseCase,
        val trackLiveScreenUseCase: TrackLiveScreenUseCase,
        val trackBatchPageUseCase: TrackBatchPageUseCase,
        val trackBatchClickedButtonUseCase: TrackBatchClickedButtonUseCase,
        val breakingNewsUseCase: BreakingNewsUseCase,
        val interactionUseCase: InteractionUseCase
    )
}
