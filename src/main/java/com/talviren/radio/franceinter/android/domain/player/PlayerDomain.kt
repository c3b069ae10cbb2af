/*
 * Connects the app's event bus to a media-session player, turning launch, resume, stop and save
 * requests into media controller commands and turning the player's state back into sticky events.
 * Requests that arrive before the player is connected are wrapped in a PlayerInitializeEvent; once
 * the connection succeeds, the wrapped request is posted again and handled a second time. Live and
 * AOD launches build PlayableItem lists, add them to the media provider's volatile queue, and then
 * play or prepare a media id through the transport controls. The inner callback receives playback
 * state and metadata, posts them as events, and starts or stops live metadata refresh. The shared
 * mutable state is the media controller, the current live metadata, and a one-shot flag that
 * limits player-error tracking to one per playback request.
 */
package com.talviren.radio.franceinter.android.domain.player

import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.talviren.android.cruiserapi.publicapi.model.Station
import com.talviren.android.cruiserapi.publicapi.model.Stream
import com.talviren.android.cruiserapi.publicapi.utils.StationStreamUtils
import com.talviren.player.PlayerConnector
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.mediaCurrentPositionMillis
import com.talviren.player.playback.mediaDurationMillis
import com.talviren.player.playback.mediaId
import com.talviren.player.playback.mediaType
import com.talviren.player.playback.itemUuid
import com.talviren.player.playback.queueItemPosition
import com.talviren.player.playback.parsePlaybackErrorType
import com.talviren.player.playback.model.options.PlayerOptions
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDatastore
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.history.HistoryDatastore
import com.talviren.radio.franceinter.android.data.setting.SettingDatastore
import com.talviren.radio.franceinter.android.domain.analytic.batch.BatchRepository
import com.talviren.radio.franceinter.android.domain.analytic.event.TrackNonFatalExceptionEvent
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.appcontext.event.ResumePlayerEvent
import com.talviren.radio.franceinter.android.domain.appshortcut.utils.AppShortcutUtils
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase
import com.talviren.radio.franceinter.android.domain.connectivity.ConnectivityDomain
import com.talviren.radio.franceinter.android.domain.connectivity.event.OnConnectivityChangeEvent
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.exception.DataEmptyDomainException
import com.talviren.radio.franceinter.android.domain.exception.DataNotFoundDomainException
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase
import com.talviren.radio.franceinter.android.domain.history.utils.HistoryUtils
import com.talviren.radio.franceinter.android.domain.livemetadata.event.GetLiveMetadataSucceedEvent
import com.talviren.radio.franceinter.android.domain.livemetadata.model.LiveMetadataClient
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StartRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.livemetadata.usecase.StopRefreshLiveMetadataUseCase
import com.talviren.radio.franceinter.android.domain.player.dto.PlayerStateDto
import com.talviren.radio.franceinter.android.domain.player.event.OnPlayerInitializedEvent
import com.talviren.radio.franceinter.android.domain.player.event.OnPlayerLiveStartedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerInitializeEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchEmbedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchLiveFailedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMediaControllerOnReadyEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerNotReadyEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerPlaybackStateChangedEvent
import com.talviren.radio.franceinter.android.domain.player.event.PlayerStopEvent
import com.talviren.radio.franceinter.android.domain.player.event.SavePlayerStateEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayableItemMetadataBuilder
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata
import com.talviren.radio.franceinter.android.domain.rgpd.RgpdRepository
import com.talviren.radio.franceinter.android.domain.serverclock.ServerClockRepository
import com.talviren.radio.franceinter.android.domain.station.StationRepository
import com.talviren.radio.franceinter.android.domain.step.StepDomain
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData
import com.talviren.radio.franceinter.android.screen.extension.deviceIdChange
import com.talviren.radio.franceinter.android.screen.extension.userConsentChange
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper
import com.talviren.radio.franceinter.android.service.player.Playlist
import com.talviren.radio.franceinter.android.service.player.PlaylistDatastore
import com.talviren.radio.franceinter.android.service.player.provider.CustomMediaProvider
import com.talviren.radio.franceinter.android.utils.empty
import com.talviren.radio.franceinter.android.utils.getOriginLabel
import com.talviren.radio.franceinter.android.utils.isAdvertisement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The class delegates CoroutineScope to MainScope(), so a launch without a dispatcher runs on
 * Main, and launch(defaultDispatcher) or launch(Dispatchers.IO) switches threads while still
 * belonging to that scope.
 */
class PlayerDomain(
    internal val context: Context,
    private val eventBus: EventBus,
    private val playableItemMetadataBuilder: PlayableItemMetadataBuilder,
    internal val playerConnector: PlayerConnector,
    internal val mediaProvider: CustomMediaProvider,
    private val historyDatastore: HistoryDatastore,
    private val diffusionDatastore: DiffusionDatastore,
    internal val stationRepository: StationRepository,
    private val settingDatastore: SettingDatastore,
    internal val favoritesUseCase: FavoritesUseCase,
    private val stepDomain: StepDomain,
    private val connectivityDomain: ConnectivityDomain,
    internal val serverClockRepository: ServerClockRepository,
    private val playlistRepository: PlaylistDatastore,
    private val rgpdRepository: RgpdRepository,
    private val batchRepository: BatchRepository,
    internal val diffusionRepository: DiffusionRepository,
    private val debugAppBuildConfigUseCase: DebugAppBuildConfigUseCase,
    private val startRefreshLiveMetadataUseCase: StartRefreshLiveMetadataUseCase,
    private val stopRefreshLiveMetadataUseCase: StopRefreshLiveMetadataUseCase,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : CoroutineScope by MainScope() {

    /**
     * Assigned only by the PlayerMediaControllerOnReadyEvent handler, which receives the sticky
     * event posted from onConnectSucceed. It stays null until the first successful connection, so
     * every use goes through a safe call.
     */
    internal var mediaController: MediaControllerCompat? = null
    /**
     * Registered on the controller when a connection succeeds and unregistered before a reconnect.
     * It forwards state and metadata to the inner callback, and it drops a null playback state
     * because onPlaybackStateChanged needs a non-null value.
     */
    internal var mediaControllerCompatCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            state?.let { playerConnectorCallback.onPlaybackStateChanged(it) }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            playerConnectorCallback.onMetadataChanged(metadata)
        }
    }
    /**
     * Assigned in init right after the bus registration, so it is set before any connection can
     * call back into it.
     */
    internal lateinit var playerConnectorCallback: PlayerConnectorCallback
    /**
     * This class only reads it, when building the live item and the timeshift live item. A value
     * that is out of date or null at that moment flows into those items.
     */
    internal var liveMetaData: InterLiveMetaData? = null
    /**
     * Starts false. Each play or prepare request sets it to true, and processPlayerError flips it
     * back with compareAndSet, so at most one non-fatal error is tracked per request.
     */
    private val nonFatalPlayerErrorLogable = AtomicBoolean()

    init {
        // Registration happens at construction, so every @Subscribe handler below is live from
        // this point, including delivery of the current sticky GetLiveMetadataSucceedEvent.
        eventBus.register(this)
        playerConnectorCallback = PlayerConnectorCallback(context, eventBus, mediaProvider)
    }

    /**
     * Sends the current consent string to the player only when both a consent string and a
     * connected controller exist; otherwise it does nothing.
     */
    fun updateConsents() {
        rgpdRepository.getConsentString()?.let {
            mediaController?.userConsentChange(it)
        }
    }

    /**
     * An inner class, so it reaches the outer rgpdRepository, the nonFatalPlayerErrorLogable flag,
     * the mediaController and the outer coroutine scope. Its constructor parameters shadow the
     * outer context, eventBus and mediaProvider, and init passes in those same objects.
     */
    inner class PlayerConnectorCallback constructor(
        private val context: Context,
        val eventBus: EventBus,
        private val mediaProvider: CustomMediaProvider
    ) {

        /**
         * Written from onMetadataChanged's background coroutine. It holds the last metadata built
         * from a media-provider lookup.
         */
        var playerMetadata: PlayerMetadata? = null
        /**
         * Kept only to read the previous state's time-shift-delayed flag on the next state change.
         */
        private var lastState: PlaybackStateCompat? = null
        /**
         * Remembers whether the previous state was an advertisement, so that the end of an ad can
         * be detected.
         */
        private var lastIsAdvertisement: Boolean = false
        /**
         * Both onMetadataChanged (on defaultDispatcher) and onPlaybackStateChanged replace this
         * item. It supplies the metadata attached to every state event and the live start time
         * used to rebase time-shift positions.
         */
        private var lastStatePlayableItem: PlayableItem? = null
        private val stateMapper = PlayerStateDto.Mapper()

        fun onConnectSucceed(
            mediaBrowser: MediaBrowserCompat,
            mediaController: MediaControllerCompat
        ) {
            // Posted sticky so that subscribers registering after the connection still receive the
            // controller. This post is also how the outer mediaController field gets set.
            eventBus.postSticky(PlayerMediaControllerOnReadyEvent(mediaController))
            // Runs on IO and returns immediately; the advertising id reaches the controller later,
            // independently of the consent and initialized events below.
            initAdUserId(mediaController)
            rgpdRepository.getConsentString()?.let {
                mediaController.userConsentChange(it)
            }
            // Posted after the ready event and the consent, so that listeners of
            // OnPlayerInitializedEvent have already seen the controller event.
            eventBus.post(OnPlayerInitializedEvent())
        }

        fun onConnectFailed(message: String, e: PlayerConnector.PlayerConnectorException) {
            eventBus.post(PlayerNotReadyEvent())
        }

        /**
         * The provider lookup is a suspend call, so it runs on defaultDispatcher. If the metadata
         * has no media id or the provider knows no item for it, no event is posted and the
         * previous item is kept.
         */
        fun onMetadataChanged(mediaMetadata: MediaMetadataCompat?) {
            launch(defaultDispatcher) {
                val playableItem = getPlayableItemFromMediaProvider(mediaMetadata) ?: return@launch
                lastStatePlayableItem = playableItem
                PlayerMetadata(playableItem).let {
                    playerMetadata = it
                    eventBus.postSticky(PlayerMetadataChangedEvent(it))
                }
            }
        }

        fun onPlaybackStateChanged(state: PlaybackStateCompat) {
            // Reading the flag before overwriting lastState means the events below carry the
            // previous state's time-shift-delayed flag, or false when this is the first state.
            val lastIsLiveTimeShiftDelayed = lastState?.isLiveTimeShiftDelayed() // get before set
            lastState = state

            val mediaType = state.mediaType
            val mediaId = state.mediaId
            val mediaDuration = state.mediaDurationMillis
            val playbackState = state.parsePlaybackErrorType()
            // For live time-shift media, this position is rebased to the start of the live item;
            // see chekcAndChangeLiveTimeshiftPosition.
            val mediaCurrentPositionMs = getMediaCurrentPositionMs(state, mediaType)
            val queueItemPosition = state.queueItemPosition
            // The ad flag comes from the controller's current metadata, not from the state passed
            // in. It is false when there is no controller or no metadata.
            val isAdvertisement = mediaController?.metadata?.isAdvertisement ?: false

            // Re-posted sticky on every playing live state, not only on the first one.
            if (state.state == PlaybackStateCompat.STATE_PLAYING && state.isLive()) {
                eventBus.postSticky(OnPlayerLiveStartedEvent())
            }
            // App shortcuts are only refreshed on API 25 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                AppShortcutUtils.refreshShortcuts(context, state.state, mediaType)
            }
            if (state.state == PlaybackStateCompat.STATE_ERROR) {
                val playerDto = stateMapper.from(state)
                processPlayerError(playerDto)
            }
            // Catches a media change that arrives through the state before any metadata callback.
            // The item is looked up by the state's item uuid, and if the lookup returns null, the
            // previous item and metadata stay in place.
            if (mediaId != null && lastStatePlayableItem?.mediaId != mediaId) {
                mediaProvider.getPlayableItem(state.itemUuid)?.let {
                    lastStatePlayableItem = it
                    eventBus.postSticky(
                        PlayerMetadataChangedEvent(
                            PlayerMetadata(lastStatePlayableItem)
                        )
                    )
                }
            }

            // On the transition from ad to non-ad, a synthetic STOPPED event flagged as an
            // advertisement is posted first, so that listeners see the ad end before the real
            // state event that follows.
            if (lastIsAdvertisement && !isAdvertisement) {
                eventBus.postSticky(
                    PlayerPlaybackStateChangedEvent(
                        PlaybackStateCompat.STATE_STOPPED,
                        queueItemPosition,
                        state,
                        mediaDuration,
                        mediaCurrentPositionMs,
                        playbackState,
                        null,
                        lastIsLiveTimeShiftDelayed ?: false,
                        true,
                        PlayerMetadata(lastStatePlayableItem)
                    )
                )
            }
            eventBus.postSticky(
                PlayerPlaybackStateChangedEvent(
                    state.state,
                    queueItemPosition,
                    state,
                    mediaDuration,
                    mediaCurrentPositionMs,
                    playbackState,
                    null,
                    lastIsLiveTimeShiftDelayed ?: false,
                    isAdvertisement,
                    PlayerMetadata(lastStatePlayableItem)
                )
            )
            // The decision is based on the controller's current playback state, checked through
            // isPlayingMediaLive, not on the state argument. Refresh runs only while live media is
            // playing.
            if (isPlayingMediaLive()) {
                startRefreshLiveMetadataUseCase.exec(LiveMetadataClient.PLAYER)
            } else {
                stopRefreshLiveMetadataUseCase.exec(LiveMetadataClient.PLAYER)
            }
            // Updated last, so that the ad-end check above compared against the previous state.
            lastIsAdvertisement = isAdvertisement
        }

        private fun getMediaCurrentPositionMs(state: PlaybackStateCompat, mediaType: Int): Long? {
            return chekcAndChangeLiveTimeshiftPosition(mediaType, state.mediaCurrentPositionMillis)
        }

        /**
         * For live time-shift media, subtracts the live item's start time, which is stored in
         * seconds. For example, position 3_600_500 ms with startTimeInSec 3600 gives 500 ms. When
         * there is no live data, 0 is subtracted. A null position stays null.
         */
        private fun chekcAndChangeLiveTimeshiftPosition(mediaType: Int, mediaCurrentPositionMs: Long?): Long? {
            return if (mediaType.isLiveTimeShift()) {
                mediaCurrentPositionMs
                    ?.minus(lastStatePlayableItem?.liveData?.startTimeInSec?.times(1000L) ?: 0L)
            } else {
                mediaCurrentPositionMs
            }
        }

        internal suspend fun getPlayableItemFromMediaProvider(mediaMetadata: MediaMetadataCompat?): PlayableItem? {
            // Returns null when the metadata, its description or its media id is null, without
            // querying the provider.
            return mediaMetadata?.description?.mediaId?.let { mediaProvider.getPlayableItemByMediaid(it) }
        }

        private fun processPlayerError(playerDto: PlayerStateDto) {
            val type = playerDto.error?.type
            val errMessage = "A player error has occured. type=$type"

            // The message, media type, live station reference and AOD diffusion id are packed into
            // a cause exception, so the tracked exception carries them in its chain.
            val conditions =
                Exception(
                    "Cause by message=${playerDto.error?.message}, " +
                        "mediaType=${playerDto.mediaType}, " +
                        "mediaLiveRefStation=${playerDto.mediaLiveRefStation}, " +
                        "mediaAodDiffusionId=${playerDto.mediaAodDiffusionId}"
                )
            val exception = Exception(errMessage, conditions)
            // The exception message is used as the log tag, with a fallback when the message is
            // null.
            Log.w(exception.message ?: "Empty message", exception)
            // Only one track per playback request
            if (nonFatalPlayerErrorLogable.compareAndSet(true, false)) {
                eventBus.post(TrackNonFatalExceptionEvent(exception))
            }
        }
    }

    /**
     * Fetches the advertising id on IO, because the lookup blocks. The four listed exception types
     * are logged and the id is simply not sent; any other exception type is not caught here.
     */
    private fun initAdUserId(compat: MediaControllerCompat) {
        launch(Dispatchers.IO) {
            try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adInfo.id?.let { compat.deviceIdChange(it) }
            } catch (e: IOException) {
                Log.w(LOG_TAG, "Error initAdUserId", e)
            } catch (e: IllegalStateException) {
                Log.w(LOG_TAG, "Error IllegalStateException", e)
            } catch (e: GooglePlayServicesNotAvailableException) {
                Log.w(LOG_TAG, "Error GooglePlayServicesNotAvailableException", e)
            } catch (e: GooglePlayServicesRepairableException) {
                Log.w(LOG_TAG, "Error GooglePlayServicesRepairableException", e)
            }
        }
    }

    /**
     * Launch player and live flow if auto-play at startup option has been selected or launch last
     * AOD if any.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: ResumePlayerEvent) {
        // Before connection, the event is wrapped and posted for initialization.
        // PlayerInitializeEvent then connects and posts this same event again, so the handler runs
        // a second time once connected.
        if (mediaController == null || !playerConnector.isConnected()) {
            Log.i(LOG_TAG, "ResumePlayerEvent: delay event mediaController=$mediaController , playerConnector.isConnected=${playerConnector.isConnected()}")
            eventBus.post(PlayerInitializeEvent(event))
            return
        }

        // If the player is already playing, nothing is resumed.
        mediaController?.playbackState?.let {
            if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                Log.i(LOG_TAG, "ResumePlayerEvent: delay event mediaController=$mediaController , no need resume")
                return
            }
        }

        // Autoplay live takes precedence over resuming an AOD. When neither applies, the handler
        // does nothing.
        if (settingDatastore.isAppLaunchAutoPlayEnabled()) {
            eventBus.post(PlayerLaunchLiveEvent(true))
        } else if (playlistRepository.hasAodsToResume) {
            resumeAOD()
        }
    }

    private fun resumeAOD() {
        launch(defaultDispatcher) {
            // Only the last item of the dynamic queue is resumed, and only if its media id parses
            // as an AOD diffusion id.
            mediaProvider.getLastDynamicQueueItemMediaId()?.let {
                MediaIdHelper.parseAodDiffusionId(it)?.let { diffusionId ->
                    val startTimeSec = getHistoryStartimeSecByDiffusion(diffusionId, false)
                    // The history position is truncated to whole seconds and then turned back into
                    // milliseconds. For example, a stored 125_400 ms resumes at 125_000 ms.
                    // Because checkListened is false, even a finished diffusion resumes from its
                    // saved position.
                    val bundle = PlayerOptions.Builder()
                        .startPositionInMillis(startTimeSec * 1000)
                        .buildExtras()
                    Log.v(LOG_TAG, "getLastDynamicQueueItemMediaId mediaId=$it, startTime=$startTimeSec")
                    checkPlayerReadyThenPrepareMediaId(it, diffusionId, bundle)
                }
            }
        }
    }

    /**
     * Because the subscriber is sticky, the last posted live metadata event is also delivered at
     * registration. Events for other clients are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    fun onEvent(event: GetLiveMetadataSucceedEvent) { // Update liveMetaData
        if (event.liveMetadataClient == LiveMetadataClient.PLAYER) {
            Log.v(LOG_TAG, "onEvent: $event")
            launch(defaultDispatcher) {
                // The update is handed to an extension that receives this domain.
                event.handleLiveMetadataSucceeded(this@PlayerDomain)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: OnConnectivityChangeEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        if (!event.isNetworkAvailable) {
            return
        }
        // A null controller means no connection has ever succeeded, so a restored network does not
        // trigger a first connection; it only reconnects a player that was connected before.
        if (mediaController == null) {
            return
        }
        checkPlayerInitialized()
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerLaunchLiveEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        if (!connectivityDomain.isNetworkAvailable()) {
            eventBus.post(PlayerLaunchLiveFailedEvent("no network"))
            return
        }

        // Connection and live item creation are both done lazily on this path when they are
        // missing.
        checkPlayerReadyThenPlayLive(event.autoplay)
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerLaunchAodEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // Unlike the live path, only the connector's state is checked here, not whether
        // mediaController has been set.
        if (!playerConnector.isConnected()) {
            eventBus.post(PlayerInitializeEvent(event))
            return
        }
        // A null playlist throws here, before anything is queued.
        val playlist = event.playlist ?: throw DataEmptyDomainException("Playlist is empty")
        // playlistIndex must be a valid index into playlist.diffusions, otherwise the list access
        // throws.
        val targetDiffusionId = playlist.diffusions[event.playlistIndex].id
        val externalApiEndPoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
        try {
            // The start time comes from listening history only when the event asks for it; see
            // getStartimeSecByDiffusion.
            val dynamicQueueItems = buildPlayableItems(
                debugAppBuildConfigUseCase.getExternalApiEndPoint(),
                stationRepository.getStationInterWithCache(),
                playlist.diffusions, playlist.slug, targetDiffusionId,
                getStartimeSecByDiffusion(event, targetDiffusionId)
            )
            // Timeshift station case
            if (playlist is Playlist.Program.WithLiveTimeShift) {
                // The time-shift live item is appended after the AOD items, so it plays last in
                // the queue.
                appendLiveTimeshiftInPlaylist(
                    externalApiEndPoint,
                    playlist.timeshiftLiveDiffusion,
                    dynamicQueueItems,
                    playlist.slug
                )
            } else if (playlist is Playlist.AlarmActuality || playlist is Playlist.AlarmFavouritesLastDiffusions) {
                // For alarm playlists, the first diffusion is used as the time-shift source, so
                // playlist.diffusions must not be empty.
                appendLiveTimeshiftInPlaylist(
                    externalApiEndPoint,
                    playlist.diffusions.first(),
                    dynamicQueueItems,
                    playlist.slug
                )
            }
            launch(defaultDispatcher) {
                // Queuing runs off the calling thread. Playback starts inside the provider's
                // callback, after the queue exists.
                mediaProvider.addItemsInVolatileQueue(playlist.getOriginLabel(context), dynamicQueueItems) { _, queueMediaId ->
                    // The queue's media id prefixes each queued item's own media id.
                    val mediaIds = dynamicQueueItems.map { "$queueMediaId${it.mediaId}" }
                    // Start playback on the selected diffusion
                    mediaIds.firstOrNull { MediaIdHelper.parseAodDiffusionId(it) == targetDiffusionId }?.let { mediaId ->
                        nonFatalPlayerErrorLogable.set(true)
                        // If no queued id parses to the target diffusion, or there is no
                        // controller, nothing plays, although the batch event below is still sent.
                        mediaController?.transportControls?.playFromMediaId(mediaId, null)
                    }
                }
            }
        } catch (e: DataException) {
            // Only station or data loading failures are caught; in that case nothing is queued.
            Log.e(LOG_TAG, "Station loading error", e)
        }
        // Runs whether or not queuing succeeded, because it sits outside the try block.
        sendBatchPlayedEpisodeEvent(targetDiffusionId)
    }

    /**
     * Connects only when the connector reports it is not connected, with no callback to run
     * afterwards.
     */
    private fun checkPlayerInitialized() {
        if (!playerConnector.isConnected()) {
            initializePlayer()
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerLaunchEmbedEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        if (!playerConnector.isConnected()) {
            eventBus.post(PlayerInitializeEvent(event))
            return
        }
        val externalApiEndPoint = debugAppBuildConfigUseCase.getExternalApiEndPoint()
        // Builds a single embed AOD item from the event's embed id, audio and diffusion.
        val playableItem = playableItemMetadataBuilder.buildEmbedAodPlayableItem(
            externalApiEndPoint,
            event.embedId, event.embedAudio, event.diffusion
        )
        launch(defaultDispatcher) {
            mediaProvider.addItemsInVolatileQueue(
                String.empty(), listOf(playableItem)
            ) { _, queueMediaId ->
                val mediaIds = listOf("$queueMediaId${playableItem.mediaId}")
                // There is exactly one item, so the first prefixed id is always the embed item.
                mediaIds.firstOrNull()?.let { mediaId ->
                    nonFatalPlayerErrorLogable.set(true)
                    mediaController?.transportControls?.playFromMediaId(mediaId, null)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerMediaControllerOnReadyEvent) {
        // This is the only place the controller reference is stored. The handler runs
        // asynchronously, so the assignment can happen after the connect callback has already run.
        mediaController = event.mediaController
    }

    /**
     * Runs on the main thread. When the event wraps another event, that event is posted again only
     * after a successful connection; a failed connection drops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PlayerInitializeEvent) {
        Log.v(LOG_TAG, "onPlayerInitializeEvent")
        if (event.event != null) {
            initializePlayer { eventBus.post(event.event) }
        } else {
            initializePlayer()
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: PlayerStopEvent) {
        Log.v(LOG_TAG, "onEvent: $event")
        // Does nothing when there is no controller.
        mediaController?.transportControls?.stop()
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(event: SavePlayerStateEvent) {
        // Records whether a non-time-shift AOD should be resumed at the next start; resumeAOD
        // reads this flag back.
        val playerShouldBeStop = isAodNotTimeshift() &&
            mediaController?.playbackState?.state.isMediaPlayingOrNotFinished()
        playlistRepository.hasAodsToResume = playerShouldBeStop
    }

    private fun isAodNotTimeshift(): Boolean {
        val state = mediaController?.playbackState ?: return false
        // Requires AOD media that is neither live time-shift nor AOD time-shift. With no
        // controller state, the result is false.
        return state.isAod() && mediaController?.playbackState?.isLiveTimeShift() == false &&
            mediaController?.playbackState?.isAodTimeShift() == false
    }

    /**
     * A null state counts as resumable. Otherwise the media counts as finished only when it is
     * both stopped and past the end threshold. For example, stopped at 50 % stays resumable, while
     * stopped at 99.5 % does not.
     */
    private fun Int?.isMediaPlayingOrNotFinished() =
        this == null || !isCurrentMediaProgressEnd() || !this.isMediaStopped()

    private fun Int.isMediaStopped() = this == PlaybackStateCompat.STATE_STOPPED

    /**
     * Negative or missing values become 0. With a duration of 0, a position of 0 gives NaN, which
     * compares false, and a positive position gives Infinity, which compares true. For example,
     * 99_500 of 100_000 ms is 99.5 > 99, so the result is true.
     */
    private fun isCurrentMediaProgressEnd(): Boolean {
        val position = (mediaController?.playbackState?.mediaCurrentPositionMillis)?.let {
            if (it > 0) it.toFloat() else 0F
        } ?: 0F
        val duration = (mediaController?.playbackState?.mediaDurationMillis)?.let {
            if (it > 0) it.toFloat() else 0F
        } ?: 0F

        return (position * 100 / duration) > PLAYBACK_END_THRESHOLD_PERCENT
    }

    /**
     * Nothing is created and onSucceed is never called when the station has no live stream for the
     * chosen quality or the stream has no URL, and no failure event is posted in that case.
     */
    internal fun initLiveItem(onSucceed: () -> Unit) {
        launch(defaultDispatcher) {
            try {
                val liveStream: Stream? = StationStreamUtils.getLiveStreamFromStation(
                    stationRepository.getStationInterWithCache(),
                    getAudioQualityByNetwork()
                )
                liveStream?.url?.let { url ->
                    mediaProvider.createOrUpdateLiveItem(
                        liveMetaData = liveMetaData,
                        url = url,
                        favouriteShowType = favoritesUseCase.getFavouriteShowType(liveMetaData?.showId) ?: FavouriteShowType.UNAVAILABLE,
                        serverSyncDate = serverClockRepository.serverSyncDate(),
                        serverDeltaMillis = serverClockRepository.serverDeltaMillis(),
                        onSucceed = onSucceed
                    )
                }
            } catch (e: DataException) {
                Log.e(LOG_TAG, "Station error", e)
                // Only a launch waits for the answer; the init run on connection only logs.
                if (onSucceed !== LogInitLiveItemAction) {
                    eventBus.post(PlayerLaunchLiveFailedEvent("failed to get request WS station inter"))
                }
            } catch (e: DataNotFoundDomainException) {
                Log.e(LOG_TAG, "Station error", e)
                if (onSucceed !== LogInitLiveItemAction) {
                    eventBus.post(PlayerLaunchLiveFailedEvent("failed to get station inter: null"))
                }
            }
        }
    }

    /**
     * Wraps the action in a fresh lambda, so the reference check in initLiveItem treats this call
     * as a launch rather than as the logging init.
     */
    private fun initLiveItemThenDoAction(action: () -> Unit) {
        initLiveItem(onSucceed = {
            action()
        })
    }

    /**
     * AOD preparation also waits for the live item to exist first, so a live station failure
     * blocks the prepare.
     */
    internal fun checkMediaIdItemInitThenPrepare(
        mediaId: String?,
        diffusionId: String?,
        bundle: Bundle?
    ) {
        checkLiveItemInitThenDoAction(action = {
            prepareMediaId(mediaId, diffusionId, bundle)
        })
    }

    internal fun checkLiveItemInitThenPlay(playWhenReady: Boolean) {
        checkLiveItemInitThenDoAction(action = {
            playLive(playWhenReady)
        })
    }

    /**
     * Once the provider reports the live item as initialized, the action runs at once on the
     * calling thread.
     */
    private fun checkLiveItemInitThenDoAction(action: () -> Unit) {
        // The DataException and DataNotFoundDomainException catches only cover what is thrown
        // before initLiveItem launches its coroutine; failures inside that coroutine are caught,
        // logged and reported there.
        if (!mediaProvider.isLiveInit) {
            try {
                initLiveItemThenDoAction {
                    action()
                }
            } catch (e: DataException) {
                eventBus.post(PlayerLaunchLiveFailedEvent("failed to get request WS station inter"))
            } catch (e: DataNotFoundDomainException) {
                eventBus.post(PlayerLaunchLiveFailedEvent("failed to get station inter: null"))
            }
        } else {
            action()
        }
    }

    /**
     * When not connected, the play runs on IO after the connection. It still depends on
     * mediaController having been set by then.
     */
    private fun checkPlayerReadyThenPlayLive(playWhenReady: Boolean) {
        Log.v(LOG_TAG, "initializePlayer $playWhenReady")
        if (mediaController == null || !playerConnector.isConnected()) {
            initializePlayer {
                launch(Dispatchers.IO) {
                    checkLiveItemInitThenPlay(playWhenReady)
                }
            }
        } else {
            checkLiveItemInitThenPlay(playWhenReady)
        }
    }

    /**
     * Same shape as checkPlayerReadyThenPlayLive, but it prepares the given media id instead of
     * playing live.
     */
    private fun checkPlayerReadyThenPrepareMediaId(
        mediaId: String?,
        diffusionId: String?,
        bundle: Bundle?
    ) {
        Log.v(LOG_TAG, "initializePlayer $mediaId")
        if (mediaController == null || !playerConnector.isConnected()) {
            initializePlayer {
                launch(Dispatchers.IO) {
                    checkMediaIdItemInitThenPrepare(mediaId, diffusionId, bundle)
                }
            }
        } else {
            checkMediaIdItemInitThenPrepare(mediaId, diffusionId, bundle)
        }
    }

    internal fun getAudioQualityByNetwork(): StationStreamUtils.AudioQuality {
        val appSettings = settingDatastore.getAppSettings()
        // Only the exact value "WIFI" selects the Wi-Fi quality; any other value, including null,
        // selects the mobile quality.
        return when (connectivityDomain.networkInfo()) {
            "WIFI" -> appSettings.audioQualityWifiNetwork
            else -> appSettings.audioQualityMobileNetwork
        }
    }

    private fun playLive(playWhenReady: Boolean) {
        // The error-tracking flag is armed even when there is no controller to send the command
        // to.
        nonFatalPlayerErrorLogable.set(true)
        mediaController?.let {
            // With false, the live item is only prepared and does not start playing.
            if (playWhenReady) {
                it.transportControls.playFromMediaId(MediaIdHelper.livePlayableIdFrom(), null)
            } else {
                it.transportControls.prepareFromMediaId(MediaIdHelper.livePlayableIdFrom(), null)
            }
        }
    }

    private fun prepareMediaId(
        mediaId: String?,
        diffusionId: String?,
        bundle: Bundle?
    ) {
        Log.d(
            LOG_TAG,
            "prepare MediaId=$mediaId, diffusionId=$diffusionId, bundle=$bundle"
        )
        nonFatalPlayerErrorLogable.set(true)
        mediaController?.let {
            // The bundle carries the start position that resumeAOD built.
            it.transportControls?.prepareFromMediaId(mediaId, bundle)
        }
    }

    private fun sendBatchPlayedEpisodeEvent(targetDiffusionId: String) {
        launch(Dispatchers.IO) {
            try {
                val diffusion = diffusionDatastore.getDiffusion(targetDiffusionId, null)
                // Slugifies the show title and the name of the first theme; either can be null
                // when the diffusion lacks it.
                val slugShow = AnalyticUtils.slugify(diffusion.show?.title)
                val slugTheme =
                    AnalyticUtils.slugify(diffusion.themes?.firstOrNull()?.name)
                batchRepository.sendPlayedEpisodeEvent(
                    slugShow,
                    slugTheme
                )
            } catch (e: DataException) {
                Log.w(LOG_TAG, "Error when trying to get diffusion", e)
            }
        }
    }

    /***
     * Connects to the player, disconnecting any previous connection first.
     */
    @Synchronized
    fun initializePlayer(initializePlayerConnectCallback: (() -> Unit)? = null) {
        Log.v(LOG_TAG, "initializePlayer")
        if (playerConnector.isConnected()) {
            // The callback is unregistered before disconnecting, so a reconnect does not leave a
            // second registration on the old controller.
            mediaController?.unregisterCallback(mediaControllerCompatCallback)
            playerConnector.disconnect()
        }

        launch(Dispatchers.Main) {
            playerConnector.connect(
                { mediaBrowser, mediaController ->
                    mediaController.registerCallback(mediaControllerCompatCallback)
                    // Runs before the caller's callback, so the ready event, the consent and the
                    // initialized event are posted before a deferred request is replayed.
                    playerConnectorCallback.onConnectSucceed(mediaBrowser, mediaController)
                    initializePlayerConnectCallback?.invoke()
                },
                { message, e ->
                    playerConnectorCallback.onConnectFailed(message, e)
                }
            )
        }
    }

    /**
     * Returns false when there is no controller or no playback state.
     */
    fun isPlayingMediaLive() =
        mediaController?.playbackState?.let {
            it.mediaType.isLive() && it.isPlaying()
        } ?: false

    private fun getHistoryStartimeSecByDiffusion(diffusionId: String, checkListened: Boolean): Long {
        val diffusionHistory = historyDatastore.getDiffusionHistory(diffusionId)

        // With checkListened true, a diffusion that is finished or not yet started restarts at 0.
        // Otherwise the saved position is truncated to whole seconds, for example 90_999 ms gives
        // 90. A missing history entry gives 0.
        return if (checkListened && (HistoryUtils.isDiffusionListened(diffusionHistory) || !HistoryUtils.isDiffusionStarted(
                diffusionHistory
            ))
        ) {
            0L
        } else {
            (diffusionHistory?.currentPosition ?: 0L) / 1000
        }
    }

    private fun getStartimeSecByDiffusion(
        event: PlayerLaunchAodEvent,
        targetDiffusionId: String?
    ): Long {
        // A null id or a request that does not use listening history starts at 0.
        if (targetDiffusionId == null) {
            return 0
        }
        return if (event.useListeningHistory) {
            getHistoryStartimeSecByDiffusion(targetDiffusionId, true)
        } else {
            0L
        }
    }

    /**
     * Null favourite show ids are dropped, and a null diffusion id becomes an empty string before
     * both are passed to the builder.
     */
    private fun buildPlayableItems(
        externalApiEndPoint: String,
        stationInter: Station,
        diffusions: List<DiffusionDto>,
        slug: String,
        diffusionId: String?,
        diffusionstartTime: Long
    ) = playableItemMetadataBuilder.getAodPlayableItems(
        externalApiEndPoint,
        stationInter,
        diffusions,
        slug,
        favoritesUseCase.getFavouriteShowIds().filterNotNull(),
        diffusionDatastore.getAodTimeshiftExtraSeconds(),
        settingDatastore.isPlaylistEnabled(),
        diffusionId.orEmpty(),
        diffusionstartTime
    )

    private fun appendLiveTimeshiftInPlaylist(
        externalApiEndPoint: String,
        timeshiftLiveDiffusion: DiffusionDto?,
        aodDynamicQueueItems: MutableList<PlayableItem>,
        slug: String
    ) {

        // Skipped when the playlist setting is off, when there is no diffusion, or when the
        // diffusion has no start time. Otherwise the caller's list is modified in place.
        if (settingDatastore.isPlaylistEnabled() && timeshiftLiveDiffusion != null) {
            timeshiftLiveDiffusion.startTimeMs?.let { startTime ->
                getTimeshiftLivePlayableItem(externalApiEndPoint, slug, startTime.toLong())?.let {
                    aodDynamicQueueItems += it
                }
            }
        }
    }

    /**
     * Returns null when no step matches the start time or the matching step has no diffusion.
     */
    private fun getTimeshiftLivePlayableItem(
        externalApiEndPoint: String,
        slug: String,
        liveDiffusionStartTime: Long
    ): PlayableItem? =
        stepDomain.getStepForTime(liveDiffusionStartTime)?.let { startTimeShiftLiveStep ->
            startTimeShiftLiveStep.diffusion?.let { diffusion ->
                playableItemMetadataBuilder.buildTimeshiftLivePlayableItem(
                    externalApiEndPoint,
                    slug,
                    stationRepository.getStationInterWithCache(),
                    startTimeShiftLiveStep,
                    favoritesUseCase.getFavouriteShowType(diffusion.show?.id) ?: FavouriteShowType.UNAVAILABLE,
                    liveDiffusionStartTime,
                    liveMetaData,
                    serverClockRepository.serverSyncDate(),
                    serverClockRepository.serverDeltaMillis()
                )
            }
        }

    companion object {
        internal val LOG_TAG = PlayerDomain::class.java.simpleName
        private const val UNKNOWN_DIFF_START_TIME = 0L
        /**
         * Percentage of the duration above which isCurrentMediaProgressEnd treats the media as
         * finished.
         */
        private const val PLAYBACK_END_THRESHOLD_PERCENT = 99

        const val PLAYER_ACTION_PLAYBACK_UPDATE_SPEED_AND_PITCH =
            "player.action.action_playback_update_speed_and_pitch"
    }
}
