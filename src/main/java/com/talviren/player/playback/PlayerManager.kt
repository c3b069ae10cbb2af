/*
 * Coordinates one media player with a queue cache, a media provider and a media session. Session
 * commands arrive in MediaSessionCallback and are mostly launched on the main or IO coroutine
 * scope. Queue changes go through queueCacheRepository, and playback goes through playQueueItem
 * into mediaTimeService, which decides the position and calls the Player. The Player reports back
 * through the PlayerListener methods (completion, errors, audio focus, noisy audio). Many paths
 * end in updatePlaybackState, which builds a PlaybackStateCompat with position, extras, actions
 * and error text and hands it to playerManagerListener. switchPlayback swaps the Player at runtime
 * and carries speed, pitch and, for AOD items, the position over to the new one.
 */
package com.talviren.player.playback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.player.action.AbstractPlaybackActionProvider
import com.talviren.player.action.PlaybackActionCondition
import com.talviren.player.action.PlaybackActionProviderFactory
import com.talviren.player.action.PlayerAction
import com.talviren.player.action.PlayerAction.Type.*
import com.talviren.player.action.PlayerActionData
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.data.PlayerOptionsCacheRepository
import com.talviren.player.playback.data.QueueCacheRepository
import com.talviren.player.playback.data.QueueCacheRepositoryListener
import com.talviren.player.playback.data.time.MediaTimeService
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.PlayerException
import com.talviren.player.playback.device.PlayerListener
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.options.PlayerMediaOptions
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.playback.model.queue.QueueItem
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.exception.ItemNotPresentInCurrentQueueException
import com.talviren.player.utils.CarHelper
import com.talviren.player.utils.*
import kotlinx.coroutines.Job
import kotlin.math.max

/**
 * initialPlayer only seeds the mutable player field. The init block registers this manager as that
 * player's listener, and switchPlayback repeats the registration for each replacement. context is
 * used for Glide loads, localized error messages, the options cache and the car UI mode check.
 */
class PlayerManager(
    private val context: Context,
    private val coroutineScope: PlayerCoroutineScope,
    private val configuration: PlayerConfiguration,
    val logger: Logger,
    val mediaProvider: MediaProvider,
    val playerManagerListener: PlayerManagerListener,
    initialPlayer: Player
) : PlayerListener {

    companion object {
        val TAG = LogHelper.makeLogTag(PlayerManager::class.java)
        /**
         * Both offsets are added as-is by seekWithDelta, so the backward one is negative. For
         * example, at position 100000, FORWARD seeks to 130000 and BACKWARD seeks to 85000.
         */
        private const val FORWARD_DELTA_TIME_MILLIS = 30000L
        private const val BACKWARD_DELTA_TIME_MILLIS = -15000L
    }

    // region [Properties]
    val mediaTimeService: MediaTimeService = MediaTimeService(
        configuration,
        logger
    )
    /**
     * Kept in a field so that the same lambda instance is passed to addListener in init and to
     * removeListener in onServiceDestroyed. Each provider callback is moved onto the main scope
     * before it reaches mediaProviderUpdate.
     */
    private val mediaProviderListener: (success: Boolean, mediaBrowserId: String?) -> Unit =
        { success: Boolean, mediaBrowserId: String? ->
            coroutineScope.launchOnMain {
                mediaProviderUpdate(this@PlayerManager, success, mediaBrowserId)
            }
        }

    /**
     * Every player call in this class reads this field. After switchPlayback replaces it, later
     * commands, lambdas and state updates reach the new player.
     */
    var player: Player = initialPlayer
    /**
     * Assigned in init because its listener object forwards every queue update straight to
     * playerManagerListener.onQueueUpdated.
     */
    val queueCacheRepository: QueueCacheRepository
    /**
     * Used by applyPlaybackOptions only while its mediaBrowserId equals the one being applied. A
     * call with fromPlayCallback false resets it to null, so those options are applied once more
     * at most after a play callback.
     */
    var currentPlayerMediaOptions: PlayerMediaOptions? = null
    /**
     * Created once and handed to playerManagerListener in init. Its callbacks read the outer
     * class's current player and queue.
     */
    private val mediaSessionCallback: MediaSessionCallback = MediaSessionCallback(coroutineScope)
    /**
     * Pairs the itemUuid of the item that was last checked with the custom actions the provider
     * returned for it. doPlaybackStateNeedUpdateForCustomActions uses it to notice a change of
     * item. It is null when the provider returned no actions.
     */
    private var currentItemCustomActions: Pair<String?, List<PlaybackStateCompat.CustomAction>?>? =
        null
    /**
     * Stays null until initPlaybackActionProvider runs. While it is null, updatePlaybackState
     * builds states without provider-set actions.
     */
    private var playbackActionProvider: AbstractPlaybackActionProvider? = null
    /**
     * Seeded from configuration in init. The ENABLE/DISABLE auto-next actions and
     * applyPlaybackOptions (outside the play callback) change it. onCompletion reads it to decide
     * whether to advance.
     */
    private var autoNextInPlaylistEnabled = false
    private val playerOptionsCacheRepository: PlayerOptionsCacheRepository =
        PlayerOptionsCacheRepository(context)

    /**
     * Set by onCompletion when the flagged media finishes. The next stopped state published by
     * updatePlaybackState copies it into the extras once and resets it. It is also reset when the
     * force-stop media id is cleared.
     */
    private var aodWasForceStopped = false
    /**
     * Media id received with PLAYBACK_FORCE_STOP_ON_COMPLETION. onCompletion compares it with the
     * finishing item and clears it after the stop, so only one completion is affected.
     */
    private var forceStopOnCompletionMediaId: String? = null
    /**
     * Holds the coroutine that the delayed-completion callback of mediaTimeService schedules.
     * Every updatePlaybackState call cancels it first, so only a job scheduled by the most recent
     * state update can still run.
     */
    private var aodTimeShiftDelayedStopJob: Job? = null

    /**
     * Set to true in init and again each time updatePlaybackState publishes a playing state.
     */
    private var showNetworkError: Boolean = false
    // endregion

    // region [Lifecycle]
    init {
        // Registers the listener first, so that completion, error and focus callbacks from the
        // initial player reach this manager.
        player.setListener(this)
        queueCacheRepository = QueueCacheRepository(
            logger,
            object : QueueCacheRepositoryListener {
                override fun onQueueUpdated(newQueue: Queue) {
                    playerManagerListener.onQueueUpdated(newQueue)
                }
            }
        )

        // Paired with removeListener in onServiceDestroyed, which uses the same lambda instance.
        mediaProvider.addListener(mediaProviderListener)

        autoNextInPlaylistEnabled = configuration.autoNextInPlaylistEnable

        // The session callback is handed over together with a Handler bound to the main looper.
        playerManagerListener.onMediaSessionCallbackReady(
            mediaSessionCallback,
            Handler(Looper.getMainLooper())
        )

        // Launched rather than called directly, so the first state is published on the main scope.
        // player.state is read when the coroutine runs, not when init runs.
        coroutineScope.launchOnMain {
            updatePlaybackState(player.state, null, null, null)
        }

        showNetworkError = true
    }

    // endregion

    // region [Interface Methods] - PlayerListener
    override fun setCurrentMediaBrowserId(mediaBrowserId: String?) {
        // Either reuses the current queue or loads a new one for the id, then pushes the metadata
        // of the resulting current item to the session. If no current item exists afterwards, for
        // example when getPlayingQueue threw and there was neither an earlier queue nor a recovery
        // queue, only a warning is logged.
        logger.d(TAG, "setCurrentMediaBrowserId - mediaBrowserId:$mediaBrowserId")

        setQueueFromMediaBrowserId(mediaBrowserId)

        queueCacheRepository.currentQueueItem?.also {
            loadCurrentMediaMetadataToSession(it)
        } ?: run {
            logger.w(TAG, "No queue item found after setCurrentMediaBrowserId: $mediaBrowserId")
        }
    }

    /**
     * Only the first call creates the provider. Later calls with another package name are ignored,
     * so the first client's package decides which provider is used.
     */
    fun initPlaybackActionProvider(clientPackageName: String) {
        if (playbackActionProvider == null) {
            logger.d(TAG, "initPlaybackActionProvider - clientPackageName : $clientPackageName")
            playbackActionProvider =
                PlaybackActionProviderFactory.create(configuration, context, clientPackageName)
        }
    }

    /**
     * Checks the cases in this order. First, stop when auto-next is off, or when the last item
     * ends with loop disabled. Second, stop for any non-AOD item. Third, force-stop when the item
     * matches forceStopOnCompletionMediaId. Otherwise, publish SKIPPING_TO_NEXT and play the next
     * item. A missing current item also ends playback.
     */
    override suspend fun onCompletion() {
        logger.d(TAG, "onCompletion - autoNextInPlaylistEnabled:$autoNextInPlaylistEnabled")

        queueCacheRepository.currentQueueItemWithPosition?.also {
            // 'If autoNextInPlaylist' is OFF OR 'is last of playlist and loop is OFF': END playback
            if (!autoNextInPlaylistEnabled || (it.isLastInQueue && !configuration.loopEnable)) {
                // AOD time-shift items go through stopPlayback, which also stops the player and
                // informs mediaTimeService. Other items only notify the listener.
                if (it.item.mediaType.isAodTimeShift) {
                    stopPlayback(false)
                } else {
                    playerManagerListener.onPlaybackStop()
                }
                return
            }

            // we keep the "auto next" logic only for AOD
            if (!it.item.mediaType.isAod) {
                playerManagerListener.onPlaybackStop()
                return
            }

            // force stop on completion for the flagged media
            forceStopOnCompletionMediaId?.also { mediaId ->
                if (mediaId == it.item.mediaId) {
                    // The flag stays set until updatePlaybackState next publishes a stopped state.
                    // That state then carries the force-stop extra once.
                    aodWasForceStopped = true
                    stopPlayback(false)
                    // Cleared so that a later completion of the same media advances normally.
                    forceStopOnCompletionMediaId = null
                    return
                }
            }

            // Go to next queue item
            val bundle = Bundle().apply {
                // Marks this SKIPPING_TO_NEXT state as caused by completion. skipToNext publishes
                // the same state without this extra.
                putBoolean("playback.state.extra.on.completion", true)
            }
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, null, bundle, null)

            // No next item: end playback
            if (!queueCacheRepository.skipQueuePosition(1)) {
                playerManagerListener.onPlaybackStop()
                return
            }

            // Re-reads the current item after the skip. If it is null, an error state with
            // CANNOT_SKIP_ERROR is published instead of playback.
            doIfCurrentQueueItemNotNull(
                PlayerErrorType.CANNOT_SKIP_ERROR,
                "Error onCompletion to get following media"
            ) { queueItem ->
                playQueueItem(queueItem)
            }
        } ?: run {
            playerManagerListener.onPlaybackStop()
        }
    }

    /**
     * Resumes through the same onPlay path as a play command from the media session.
     */
    override fun onAudioFocusGainedOnLive() {
        coroutineScope.launchOnMain {
            mediaSessionCallback.onPlay()
        }
    }

    /**
     * Focus loss goes through pausePlayback, so live items may be fully stopped rather than paused
     * (see its onLive branch).
     */
    override fun onAudioFocusLost() {
        coroutineScope.launchOnMain {
            pausePlayback()
        }
    }

    override suspend fun onAudioBecomeNoisy(isPlaying: Boolean) {
        // When noisy audio is reported while nothing plays, no state change happens.
        if (isPlaying) {
            pausePlayback()
        }
    }

    override suspend fun onError(
        errorType: PlayerErrorType,
        exception: PlayerException
    ) {
        logger.w(
            TAG,
            exception,
            "onError: $errorType - $exception"
        )
        // A player that is still playing keeps its own state, so the error is reported alongside
        // ongoing playback. Otherwise the session state becomes STATE_ERROR. In both cases
        // updatePlaybackState adds the error code and message.
        val playbackState = if (player.isPlaying) {
            player.state
        } else {
            PlaybackStateCompat.STATE_ERROR
        }

        updatePlaybackState(playbackState, errorType, null, exception)
    }
    // endregion

    // region [Public Methods] - MediaSessionCallback
    fun onServiceDestroyed() {
        logger.d(TAG, "onServiceDestroyed")

        // The player is marked as destroying before its listener is removed and before this
        // manager stops listening to the provider.
        player.setDestroying()
        player.removeListener()

        mediaProvider.removeListener(mediaProviderListener)
    }

    suspend fun onRfMediaPersisted(success: Boolean, mediaBrowserId: String?) {
        // A failed update only publishes an error state. Otherwise, when there is no current item
        // but an id was given, a queue is built from that id. The queue is then always resynced
        // around its current item. Custom actions, metadata and stream URI are refreshed further
        // only when an existing queue was already playing.
        logger.d(TAG, "onMusicCatalogReady - success:$success, mediaBrowserId:$mediaBrowserId")

        if (!success) {
            onError(
                PlayerErrorType.MUSIC_PROVIDER_INVALIDATE_FAILED_ERROR,
                PlayerException("MusicProvider invalidate failed, music catalog not ready.")
            )
            return
        }

        // True when this call had to build the queue itself. The queue was not playing before, so
        // nothing further needs refreshing.
        var noQueueButIntend = false
        if (queueCacheRepository.currentQueueItem == null && mediaBrowserId != null) {
            val mediaBrowserId2 = mediaBrowserId
            setQueueFromMediaBrowserId(mediaBrowserId2)
            noQueueButIntend = true
        }

        // Refresh the session further only when the existing queue is playing.
        val shouldNotModifyCurrentQueue =
            noQueueButIntend || !player.isPlaying

        // Runs even on the early-return path, so the queue follows the provider's latest data
        // whether or not playback is refreshed.
        syncPlaybackQueue()

        if (shouldNotModifyCurrentQueue) {
            return
        }

        // Refresh playback controls when the custom actions changed
        if (!player.state.isError && doPlaybackStateNeedUpdateForCustomActions()) {
            updatePlaybackState(player.state, null, null, null)
        }

        val ongoingQueueItem = queueCacheRepository.currentQueueItem

        ongoingQueueItem?.also {
            loadCurrentMediaMetadataToSession(it)

            // Live time-shift items stop after the metadata refresh and are never restarted here.
            if (it.mediaType.isLiveTimeShift) {
                return
            }

            val isSameCurrentMedia = it.mediaDescription
                .compareById(player.currentMediaDescription)

            // Same id but a different URI means the provider now maps the current media to another
            // stream. Playback restarts on the new stream only while playing or buffering. A
            // paused item keeps its old stream until it is played again.
            if (isSameCurrentMedia && !it.mediaDescription.compareByIdAndUri(player.currentMediaDescription)) {
                if (player.state.isPlaying || player.state.isBuffering) {
                    playQueueItem(it)
                }
            }
        }
    }
    // endregion

    // region [Internal Methods] - Player controls
    fun loadCurrentMediaMetadataToSession(queueItem: QueueItem) {
        // Publishes the provider's metadata at once. When the metadata has an icon URI but no
        // bitmap, it loads the art with Glide and publishes it again through
        // updateMetaDataAlbumArt. Only an IllegalArgumentException thrown synchronously inside the
        // try becomes an error state; Glide's later callbacks are outside it.
        try {
            val metadata = mediaProvider.getMediaMetadata(queueItem.mediaDescription)

            playerManagerListener.onCurrentMediaMetadataChanged(
                addMetadataAdvertisementFlag(metadata)
            )

            if (metadata.description.iconBitmap == null && metadata.description.iconUri != null) {
                val albumArtUrl = metadata.description.iconUri.toString()
                // The bitmap is requested as a square of albumArtSizePx on each side.
                Glide.with(context)
                    .asBitmap()
                    .load(albumArtUrl)
                    .apply(
                        RequestOptions().override(
                            configuration.albumArtSizePx,
                            configuration.albumArtSizePx
                        )
                    )
                    .into(object : CustomTarget<Bitmap>() {
                        // No bitmap is kept by this target, so there is nothing to release on
                        // clear.
                        override fun onLoadCleared(drawable: Drawable?) {}

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // Passes the description of the item the request was made for, so
                            // updateMetaDataAlbumArt can ignore art that arrives after the current
                            // item changed.
                            updateMetaDataAlbumArt(queueItem.mediaDescription, resource)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            logger.w(
                                TAG,
                                "An error occurred when trying to fetch album art: $albumArtUrl"
                            )
                        }
                    })
            }
        } catch (e: IllegalArgumentException) {
            // onError is a suspend function and this method is not, so the error is published from
            // a main-scope coroutine.
            coroutineScope.launchOnMain {
                onError(
                    PlayerErrorType.LOAD_MEDIA_METADATA_TO_SESSION_FAILED,
                    PlayerException(
                        "Load media metadata failed for item : ${queueItem.itemUuid} caused by :${e.message}",
                        e
                    )
                )
            }
        }
    }

    /**
     * Every metadata push in this class goes through this builder, so the advertisement key always
     * carries the player's current value.
     */
    private fun addMetadataAdvertisementFlag(metadata: MediaMetadataCompat): MediaMetadataCompat {
        return MediaMetadataCompat.Builder(metadata)
            .putLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT, player.metadataAdvertisementKeyValue)
            .build()
    }

    /**
     * The player stops before mediaTimeService.onStop receives the current item, and the listener
     * is told last. keepCurrentPosition is passed through to player.stop.
     */
    suspend fun stopPlayback(keepCurrentPosition: Boolean) {
        logger.d(
            TAG,
            "stopPlayback - keepPosition:$keepCurrentPosition"
        )
        player.stop(true, keepCurrentPosition)
        val queueItem = queueCacheRepository.currentQueueItem
        mediaTimeService.onStop(queueItem)
        playerManagerListener.onPlaybackStop()
    }

    private suspend fun stopPlaybackWithError(
        errorType: PlayerErrorType,
        errorMessage: String
    ) {
        logger.d(
            TAG,
            "stopPlaybackWithError - errorType:$errorType - errorMessage:$errorMessage"
        )
        // Always stops without keeping the position.
        // MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE stops silently, with no error state
        // published.
        player.stop(false, false)
        if (errorType != PlayerErrorType.MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE) {
            onError(errorType, PlayerException(errorMessage))
        }

        playerManagerListener.onPlaybackStop()
    }

    fun setQueueFromMediaBrowserId(mediaBrowserId: String?) {
        logger.d(TAG, "setQueueFromMediaBrowserId - mediaBrowserId:$mediaBrowserId")

        // The queue is reused only when both ids are non-null and the provider reports the same
        // browsing context; then only the current item moves. Otherwise known AOD positions are
        // cleared and a new queue is loaded. A null id loads the default queue.
        val ongoingQueue = queueCacheRepository.currentQueueItem
        val currentQueueBrowsingContextId = ongoingQueue?.mediaBrowserId

        val reuseOngoingQueue = mediaBrowserId?.let {
            currentQueueBrowsingContextId?.let {
                mediaProvider.hasSameBrowsingContext(
                    currentQueueBrowsingContextId,
                    mediaBrowserId
                )
            }
        } ?: false

        if (reuseOngoingQueue) {
            logger.d(
                TAG,
                "Queue is the same, so it can be reused and no need to be reload."
            )
            // The non-null assertion holds because reuseOngoingQueue can only be true when
            // mediaBrowserId was non-null.
            queueCacheRepository.setCurrentItemFromMediaBrowserId(mediaBrowserId!!)
            return
        }

        // Saved AOD positions are dropped only when the queue is actually replaced, not when it is
        // reused.
        mediaTimeService.aodPositionCache.clearAodKnownPositions()

        when (mediaBrowserId) {
            // get default queue
            null -> queueCacheRepository.setCurrentQueue(mediaProvider.getDefaultPlayingQueue(), null)
            // get playing queue for current media browser ID
            else -> {
                try {
                    val playingQueue = mediaProvider.getPlayingQueue(mediaBrowserId)
                    queueCacheRepository.setCurrentQueue(playingQueue, mediaBrowserId)
                } catch (e: ItemNotPresentInCurrentQueueException) {
                    logger.w(
                        TAG,
                        "Error when trying to get playing queue, catching ItemNotPresentInCurrentQueueException: " + e.message
                    )
                    // Without a recovery queue, the previous queue stays in place unchanged.
                    e.recoveryQueue?.also { queueCacheRepository.setCurrentQueue(it) }
                }
            }
        }
    }

    private suspend fun syncPlaybackQueue() {
        logger.d(TAG, "syncPlaybackQueue")

        // With no current item, the default queue is installed and nothing else happens. Otherwise
        // the queue is rebuilt around the current item's browser id. If the provider no longer
        // contains that item, playback stops without an error state and a recovery queue is
        // installed when one is given.
        val queueItem = queueCacheRepository.currentQueueItem
        if (queueItem == null) {
            logger.d(TAG, "CurrentQueueItem is null, set default queue.")
            queueCacheRepository.setCurrentQueue(mediaProvider.getDefaultPlayingQueue())
            return
        }
        try {
            val mediaBrowserId = queueItem.mediaBrowserId
            logger.d(TAG, "syncPlaybackQueue around current item: $mediaBrowserId")
            val queue = mediaProvider.getPlayingQueue(mediaBrowserId)

            // Carry the current time-shift seek delta over to the matching item of the new queue
            for (item in queue.items) {
                // Only the first AOD time-shift item with the same id receives the delta, because
                // the loop breaks after it. The delta is copied before setCurrentQueue swaps the
                // queues.
                if (item.mediaType.isAodTimeShift && item.mediaDescription.compareById(queueItem.mediaDescription)) {
                    item.mediaDescription.setTimeShiftSeekDelta(queueItem.mediaDescription.timeShiftSeekDelta)
                    break
                }
            }

            queueCacheRepository.setCurrentQueue(queue, mediaBrowserId)
        } catch (e: ItemNotPresentInCurrentQueueException) {
            stopPlaybackWithError(
                PlayerErrorType.MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE,
                "Error when trying to get playing queue, catching ItemNotPresentInCurrentQueueException: " + e.message
            )
            e.recoveryQueue?.also { queueCacheRepository.setCurrentQueue(it) }
        }
    }

    private fun updateMetaDataAlbumArt(mediaDescription: MediaDescriptionCompat, albumArtLargeBitmap: Bitmap) {
        logger.i(TAG, "updateMetaDataAlbumArt - mediaDescription:$mediaDescription - albumArtLargeBitmap:$albumArtLargeBitmap")
        // The provider returns null when it has no metadata to update. The result is published
        // only if the current item still has the same media id as the one the art was loaded for.
        val metadata = mediaProvider.updateMediaMetadataAlbumArt(mediaDescription, albumArtLargeBitmap)

        if (metadata != null) {
            queueCacheRepository.currentQueueItem?.also { queueItem ->
                if (mediaDescription.mediaId() == queueItem.mediaId) {
                    playerManagerListener.onCurrentMediaMetadataChanged(
                        addMetadataAdvertisementFlag(metadata)
                    )
                }
            }
        }
    }

    fun isCurrentItemInQueueAod(): Boolean {
        // Returns false when there is no current item.
        return queueCacheRepository.currentQueueItem?.let {
            it.mediaType.isAod
        } ?: run { false }
    }

    /**
     * When initialPositionInMillis is null, mediaTimeService chooses the start position. It calls
     * exactly one of the two lambdas: the live time-shift one may play a different description
     * than the queue item's. Options and metadata are applied afterwards, and the remaining work
     * runs on the IO scope.
     */
    internal suspend fun playQueueItem(queueItem: QueueItem, initialPositionInMillis: Long? = null) {
        logger.d(TAG, "playQueueItem - mediaId:${queueItem.mediaId}")

        mediaTimeService.onPlay(
            item = queueItem,
            player = player,
            startPosition = initialPositionInMillis,
            onLiveTimeShift = { mediaDescription, seekToPositionInMillis ->
                player.play(mediaDescription, seekToPositionInMillis)
            },
            onPlayPosition = { seekToPositionInMillis ->
                player.play(queueItem.mediaDescription, seekToPositionInMillis)
            }
        )

        applyPlaybackOptions(queueItem.mediaBrowserId, queueItem.mediaType, false)

        loadCurrentMediaMetadataToSession(queueItem)

        coroutineScope.launchOnIO { playQueueItemOnIo(this@PlayerManager, queueItem) }
    }
    // endregion

    // region [Public Methods] - Player controls
    suspend fun pausePlayback() {
        // The outcome depends on the kind of item. A live time-shift item is paused if playing,
        // and its metadata is republished. A live item is paused only in automotive mode while
        // playing; otherwise it is fully stopped. Any other item is paused if playing.
        logger.d(TAG, "pausePlayback - playbackState:${player.state}")

        mediaTimeService.onPause(
            item = queueCacheRepository.currentQueueItem,
            onLiveTimeShift = {
                if (player.isPlaying) {
                    player.pause()
                }
                val metadata = mediaProvider.getMediaMetadata(it.mediaDescription)
                playerManagerListener.onCurrentMediaMetadataChanged(
                    addMetadataAdvertisementFlag(metadata)
                )
            },
            onLive = {
                if (configuration.carAutomotiveEnable && player.isPlaying) {
                    player.pause()
                } else {
                    stopPlayback(false)
                }
            },
            onDefault = {
                if (player.isPlaying) {
                    player.pause()
                }
            }
        )
    }

    /**
     * Seeks back to the start time of the current queue item.
     */
    private suspend fun replayStepFromStart() {
        // With no current item, the request is only logged and no state is published.
        val ongoingQueueItem = queueCacheRepository.currentQueueItem ?: run  {
            logger.d(TAG, "Replay step from start failed caused by - currentQueueItem being null")
            return
        }
        seekToPlayback(ongoingQueueItem.startTime)
    }

    /**
     * Seeks to the current time when the current item has a saved live time-shift position.
     */
    private suspend fun returnToLive() {
        queueCacheRepository.currentQueueItem?.let {
            // Acts only when the live time-shift cache holds a position for this item. The seek
            // position passed on is the wall-clock time in milliseconds, not an offset into the
            // stream.
            if (mediaTimeService.liveTimeShiftPositionCache.isSavedId(it.mediaId)) {
                seekToPlayback(System.currentTimeMillis())
            }
        }
    }

    suspend fun seekToPlayback(positionMillis: Long) {
        // mediaTimeService.onSeekTo picks one of four outcomes. An out-of-range live delta stops
        // playback with an error. A live time-shift seek plays the returned description at -1 and
        // then resyncs through onRfMediaPersisted(true, null). An AOD time-shift seek restarts the
        // item at the position. Any other item uses player.seekTo.
        val playbackState = player.state
        val queueItem = queueCacheRepository.currentQueueItem

        logger.d(
            TAG,
            "seekToPlayback - state:$playbackState - positionMillis:$positionMillis - mediaType:${queueItem?.mediaType?.asMediaTypeLabel()}"
        )
        mediaTimeService.onSeekTo(
            item = queueCacheRepository.currentQueueItem,
            delta = positionMillis,
            onLiveSeekPosition = { delta ->
                stopPlaybackWithError(
                    PlayerErrorType.LIVE_TIME_SHIFT_DELTA_INVALID_ERROR,
                    "Error when trying to seek with TimeShift, delta is too high: $delta"
                )
            },
            onLiveTimeShiftSeek = {
                player.play(it, -1)
                onRfMediaPersisted(true, null)
            },
            onAodTimeShiftSeek = {
                // Do not prepare the content while the player is in NONE state
                if (!player.state.isNone) {
                    // AOD time-shift seeks rebuild playback at the requested position through
                    // playQueueItem, instead of seeking in the current stream.
                    playQueueItem(it, positionMillis)
                }
            },
            onDefault = {
                player.seekTo(positionMillis)

                // Publish the NONE state again after seeking
                if (player.state.isNone) {
                    updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, null, null)
                }
            }
        )
    }

    private suspend fun seekWithDelta(delta: Long) {
        queueCacheRepository.currentQueueItem?.also { queueItem ->
            val mediaDescription = queueItem.mediaDescription
            // The current position is read from the item's description using the player state and
            // speed, and the delta is added without bounds. For example, 10000 plus BACKWARD gives
            // -5000, which is passed on to seekToPlayback unchanged.
            val mediaPosition = mediaDescription.getMediaCurrentPositionMillis(player.state, player.speedParam) + delta
            seekToPlayback(mediaPosition)
        }
    }

    private fun doPlaybackStateNeedUpdateForCustomActions(): Boolean {
        // Returns false when there is no current item, no action data, or no provider actions; the
        // last case also clears the cache. For an item whose uuid differs from the cached one, it
        // stores the new actions and returns true. For the same item, the result comes from
        // comparing the cached actions with the new ones, and the cache is replaced only when that
        // comparison reports a change.
        var ret: Boolean? = false
        queueCacheRepository.currentQueueItemWithPosition?.item?.also { queueItem ->
            var customActions: List<PlaybackStateCompat.CustomAction>? = null

            val playerActionData = PlayerActionData.Builder().build(
                queueItem.mediaId,
                queueItem.mediaDescription,
                player.speedParam
            )
            ret = playerActionData?.let {
                customActions = mediaProvider.getCustomActions(playerActionData)
                if (customActions.isNullOrEmpty()) {
                    currentItemCustomActions = null
                    false
                } else {
                    val lastActions = currentItemCustomActions
                    if (lastActions != null && lastActions.first == queueItem.itemUuid) {
                        lastActions.second?.any { lastAction ->
                            lastAction.name != customActions
                        }.also { changed ->
                            if (changed == true) {
                                currentItemCustomActions = Pair(queueItem.itemUuid, customActions)
                            }
                        }
                    } else {
                        currentItemCustomActions = Pair(queueItem.itemUuid, customActions)
                        true
                    }
                }
            }
        } ?: run {
            ret = false
        }

        // ret is nullable because the same-item comparison yields null when the cached list is
        // null. Null counts as no update.
        return ret == true
    }

    suspend fun applyPlaybackOptions(mediaBrowserId: String?, mediaType: Int, fromPlayCallback: Boolean) {
        // Does nothing unless the stored options exist and match mediaBrowserId; a null id matches
        // options whose id is null. It seeks to a positive start position and sets auto-next only
        // outside the play callback. It republishes NONE from the play callback and then applies
        // speed and pitch. Any NullPointerException inside is only logged.
        logger.d(TAG, "applyPlaybackOptions - current mediaBrowserId:${currentPlayerMediaOptions?.mediaBrowserId} - new mediaBrowserId:$mediaBrowserId")
        try {
            if (currentPlayerMediaOptions != null && currentPlayerMediaOptions?.mediaBrowserId == mediaBrowserId) {

                currentPlayerMediaOptions?.playerOptions?.also { playerOptions ->
                    playerOptions.startPositionInMillis?.toLong()?.let { positionMs ->
                        if (positionMs > 0) {
                            seekToPlayback(positionMs)
                        }
                    }

                    // If not fromPlayCallback we apply new value to autoNextInPlaylistEnabled
                    if (!fromPlayCallback) {
                        playerOptions.autoNextInPlaylist?.also { isAutoNextEnabled ->
                            autoNextInPlaylistEnabled = isAutoNextEnabled
                        }
                    }

                    if (fromPlayCallback && player.state.isNone) {
                        updatePlaybackState(PlaybackStateCompat.STATE_NONE, null, null, null)
                    }

                    var playbackSpeed = 1f
                    var playbackPitch = 1f
                    // do not apply pitch when playing live
                    if (mediaType.isLive) {
                        player.setSpeedAndPitchParams(playbackSpeed, playbackPitch)
                    } else {
                        // Apply 'skipSilence' playback option independently from speed
                        playerOptions.skipSilence?.also {
                            player.skipSilenceParam = it
                        }

                        val playbackSpeedOption = playerOptions.speed
                        val playbackPitchOption = playerOptions.pitch

                        // A missing value stays at 1 and negative values are raised to 0. For
                        // example, speed 1.5 with no pitch gives (1.5, 1.0), and speed -2 gives 0.
                        // The values used are also persisted when resume is enabled.
                        if (playbackSpeedOption != null || playbackPitchOption != null) {
                            if (playbackSpeedOption != null) {
                                playbackSpeed = max(0f, playbackSpeedOption)
                            }

                            if (playbackPitchOption != null) {
                                playbackPitch = max(0f, playbackPitchOption)
                            }

                            player.setSpeedAndPitchParams(playbackSpeed, playbackPitch)
                            saveAodSpeedAndPitchParamsIfNeeded(playbackSpeed, playbackPitch)
                        } else if (configuration.aodResumeSpeedAndPitchEnable) {
                            player.setSpeedAndPitchParams(
                                playerOptionsCacheRepository.getPlaybackSpeed(),
                                playerOptionsCacheRepository.getPlaybackPitch()
                            )
                        }
                    }
                }

                if (!fromPlayCallback) {
                    // From the play callback the options are kept. The next call for the same id,
                    // such as the one playQueueItem makes with fromPlayCallback false, applies
                    // them again and then clears them.
                    currentPlayerMediaOptions = null
                }
            }
        } catch (exception: NullPointerException) {
            logger.w(
                TAG,
                exception,
                "Applied playback option failed"
            )
        }
    }

    private fun saveAodSpeedAndPitchParamsIfNeeded(playbackSpeed: Float, playbackPitch: Float) {
        // Persists only when resume is enabled, matching the restore condition in
        // applyPlaybackOptions.
        if (configuration.aodResumeSpeedAndPitchEnable) {
            playerOptionsCacheRepository.storePlaybackSpeed(playbackSpeed)
            playerOptionsCacheRepository.storePlaybackPitch(playbackPitch)
        }
    }
    // endregion

    // region [Public Methods] - PlaybackActions
    @Suppress("ComplexMethod")
    suspend fun onAction(action: String?, extras: Bundle?): Boolean {
        logger.d(TAG, "onAction - action:$action - extras:$extras")
        // An action the parser cannot read returns false. Every parsed action returns true. The
        // skip-silence toggles, and a speed and pitch update that came with extras, fall through
        // to the final updatePlaybackState so the session sees the new values. The other branches
        // return before it and rely on their own state updates.
        return PlayerAction.Parser.parseCustomPlayerAction(action, extras)?.let { playerAction ->
            when (playerAction.type) {
                ENABLE_AUTO_NEXT_IN_PLAYLIST -> {
                    autoNextInPlaylistEnabled = true
                    return@let true
                }
                DISABLE_AUTO_NEXT_IN_PLAYLIST -> {
                    autoNextInPlaylistEnabled = false
                    return@let true
                }
                PLAYBACK_ENABLE_SKIP_SILENCE -> {
                    player.skipSilenceParam = true
                }
                PLAYBACK_DISABLE_SKIP_SILENCE -> {
                    player.skipSilenceParam = false
                }
                PLAYBACK_CUSTOM_STOP -> {
                    // The AOD position is kept only when the action asks for it and the current
                    // item is AOD.
                    stopPlayback((playerAction as PlayerAction.PlaybackCustomStop).keepAodPosition && isCurrentItemInQueueAod())
                    return@let true
                }
                PLAYBACK_FORCE_STOP_ON_COMPLETION -> {
                    forceStopOnCompletionMediaId =
                        (playerAction as PlayerAction.PlaybackForceStopOnCompletion).mediaId
                    // Clearing the media id also drops a force-stop flag that has not yet been
                    // published.
                    if (forceStopOnCompletionMediaId == null) {
                        aodWasForceStopped = false
                    }
                    return@let true
                }
                PLAYBACK_UPDATE_SPEED_AND_PITCH -> {
                    // Speed and pitch come from the parsed action, but they are applied only when
                    // an extras bundle was supplied. Without extras the action returns true with
                    // no change and no state update.
                    extras?.also {
                        (playerAction as PlayerAction.PlaybackUpdateSpeedAndPitch).also { params ->
                            player.setSpeedAndPitchParams(params.speed, params.pitch)
                            saveAodSpeedAndPitchParamsIfNeeded(params.speed, params.pitch)
                        }
                    } ?: run {
                        return@let true
                    }
                }
                RETURN_TO_LIVE -> {
                    val queueItem = queueCacheRepository.currentQueueItem
                    queueItem?.let {
                        // Same rule as returnToLive. Without a saved live time-shift position for
                        // the item, the action does nothing.
                        if (mediaTimeService.liveTimeShiftPositionCache.isSavedId(it.mediaId)) {
                            // set seek to current time
                            seekToPlayback(System.currentTimeMillis())
                        }
                    }
                    return@let true
                }
                REPLAY -> {
                    replayStepFromStart()
                    return@let true
                }
                SKIP_AD -> {
                    player.stopAd()
                    return@let true
                }
                AD_USER_CONSENT_CHANGE -> {
                    val consentString = (playerAction as PlayerAction.AdUserConsentChange).consentString
                    if (!consentString.isNullOrBlank()) {
                        player.updateAdUserConsent(consentString)
                    }
                    return@let true
                }
                AD_DEVICE_ID_CHANGED -> {
                    val deviceId = (playerAction as PlayerAction.AdDeviceIdChange).deviceId
                    if (!deviceId.isNullOrBlank()) {
                        player.updateAdDeviceId(deviceId)
                    }
                    return@let true
                }
                BACKWARD -> {
                    seekWithDelta(BACKWARD_DELTA_TIME_MILLIS)
                    return@let true
                }
                FORWARD -> {
                    seekWithDelta(FORWARD_DELTA_TIME_MILLIS)
                    return@let true
                }
                PREVIOUS -> {
                    skipToPrevious()
                    return@let true
                }
                NEXT -> {
                    queueCacheRepository.currentQueueItem?.also {
                        // For a live time-shift item, NEXT returns to the live position instead of
                        // moving in the queue. With no current item, it falls back to skipToNext.
                        if (it.mediaType.isLiveTimeShift) {
                            returnToLive()
                        } else {
                            skipToNext()
                        }
                        return@let true
                    }
                    skipToNext()
                    return@let true
                }
            }
            updatePlaybackState(player.state, null, null, null)
            return@let true
        } ?: false
    }
    // endregion

    // region [Internal Methods] - Playback
    private fun skipToNext() {
        logger.d(TAG, "onSkipToNext")
        // At the last item with loop disabled, it returns without any state change. Otherwise, on
        // the main scope it publishes SKIPPING_TO_NEXT, moves forward by one and plays the new
        // current item. If that fails, it stops with CANNOT_SKIP_ERROR, which publishes an error
        // state.
        val queueItem = queueCacheRepository.currentQueueItemWithPosition

        // if skip next is not allowed in configuration
        if (queueItem != null && !configuration.loopEnable && queueItem.isLastInQueue) {
            return
        }
        coroutineScope.launchOnMain {
            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_NEXT, null, null, null)
            if (queueCacheRepository.skipQueuePosition(1) && queueCacheRepository.currentQueueItem != null) {
                playQueueItem(queueCacheRepository.currentQueueItem!!)
            } else {
                stopPlaybackWithError(PlayerErrorType.CANNOT_SKIP_ERROR, "Cannot skip to next")
            }
        }
    }

    private fun skipToPrevious() {
        logger.d(TAG, "onSkipToPrevious")
        // All checks run inside the coroutine. A live time-shift item is replayed from its start
        // time. At the first item with loop disabled, it returns with no state change. Otherwise
        // it moves back by one, or stops with CANNOT_SKIP_ERROR.
        coroutineScope.launchOnMain {
            // if we're playing a timeshift item, we only replay the current item
            val queueItem = queueCacheRepository.currentQueueItem
            if (queueItem != null && queueItem.mediaType.isLiveTimeShift) {
                replayStepFromStart()
                return@launchOnMain
            }

            queueCacheRepository.currentQueueItemWithPosition?.also { queueItemWithPosition ->
                // if skip previous is not allowed in configuration
                if (!configuration.loopEnable && queueItemWithPosition.isFirstInQueue) {
                    return@launchOnMain
                }
            }

            updatePlaybackState(PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS, null, null, null)
            if (queueCacheRepository.skipQueuePosition(-1) && queueCacheRepository.currentQueueItem != null) {
                playQueueItem(queueCacheRepository.currentQueueItem!!)
            } else {
                stopPlaybackWithError(PlayerErrorType.CANNOT_SKIP_ERROR, "Cannot skip to previous")
            }
        }
    }
    // endregion

    inner class MediaSessionCallback(val coroutineScope: PlayerCoroutineScope) : MediaSessionCompat.Callback() {
        /**
         * The player is set to connecting and the AOD positions are cleared before the new queue
         * is installed. The queue is already current before the main-scope job starts.
         */
        private fun playFromQuery(queue: Queue) {
            player.setStateAsConnecting()
            mediaTimeService.aodPositionCache.clearAodKnownPositions()
            queueCacheRepository.setCurrentQueue(queue)
            coroutineScope.launchOnMain {
                playFromQueryJob(this@PlayerManager, queue)
            }
        }

        /**
         * Unlike playFromQuery, it changes neither the player state nor the queue before
         * launching; everything is left to prepareMediaItemJob.
         */
        private fun prepareMediaItem(queue: Queue) {
            coroutineScope.launchOnMain {
                prepareMediaItemJob(this@PlayerManager, queue)
            }
        }

        override fun onAddQueueItem(description: MediaDescriptionCompat?) {
            // A null description is ignored. Adding items runs on the IO scope.
            description?.also {
                coroutineScope.launchOnIO {
                    addQueueItemJob(this@PlayerManager, it)
                }
            }
        }

        override fun onAddQueueItem(description: MediaDescriptionCompat?, index: Int) {
            description?.also {
                coroutineScope.launchOnIO {
                    addQueueItemAtJob(this@PlayerManager, it, index)
                }
            }
        }

        /**
         * Session custom actions go to customActionJob on the main scope, with the action and
         * extras passed unchanged.
         */
        override fun onCustomAction(action: String?, extras: Bundle?) {
            coroutineScope.launchOnMain {
                customActionJob(action, this@PlayerManager, extras)
            }
        }

        override fun onPause() {
            logger.d(TAG, "onPause - state${player.state}")

            coroutineScope.launchOnMain {
                pauseJob(this@PlayerManager)
            }
        }

        override fun onPlay() {
            logger.d(TAG, "onPlay")

            coroutineScope.launchOnMain {
                playJob(this@PlayerManager, this@MediaSessionCallback)
            }
        }

        override fun onPlayFromMediaId(mediaBrowserId: String?, extras: Bundle?) {
            logger.d(
                TAG,
                "onPlayFromMediaId - mediaBrowserId:$mediaBrowserId - extras:$extras"
            )
            // Before switching to another media, the current item's position, duration and
            // advertisement status are offered to the AOD position cache, which decides whether to
            // keep them. The same step precedes onPrepareFromMediaId and onSkipToQueueItem.
            queueCacheRepository.currentQueueItem?.let {
                mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                    it,
                    player.isPlayingAdvertisement,
                    player.currentStreamPositionInMillis,
                    player.streamDurationInMillis
                )
            }
            coroutineScope.launchOnMain {
                playFromMediaIdJob(this@PlayerManager, mediaBrowserId, extras)
            }
        }

        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            logger.d(TAG, "onPlayFromSearch - query:$query - extras:$extras")

            // The queue is built synchronously from the search query on the thread that delivered
            // the callback. The URI variant below works the same way.
            val queueFromSearch = mediaProvider.getPlayingQueueFromSearch(query, extras)
            playFromQuery(queueFromSearch)
        }

        override fun onPlayFromUri(uri: Uri?, extras: Bundle?) {
            logger.d(TAG, "onPlayFromUri - uri:$uri - extras:$extras")

            val queueFromUri = mediaProvider.getPlayingQueueFromUri(uri, extras)
            playFromQuery(queueFromUri)
        }

        override fun onPrepareFromMediaId(mediaBrowserId: String?, extras: Bundle?) {
            logger.d(
                TAG,
                "onPrepareFromMediaId - mediaBrowserId:$mediaBrowserId - extras:$extras"
            )
            queueCacheRepository.currentQueueItem?.let {
                mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                    it,
                    player.isPlayingAdvertisement,
                    player.currentStreamPositionInMillis,
                    player.streamDurationInMillis
                )
            }
            coroutineScope.launchOnMain {
                prepareFromMediaIdJob(this@PlayerManager, mediaBrowserId, extras)
            }
        }

        override fun onPrepareFromSearch(query: String?, extras: Bundle?) {
            logger.d(TAG, "onPrepareFromSearch - query:$query - extras:$extras")

            val queueFromSearch = mediaProvider.getPlayingQueueFromSearch(query, extras)
            prepareMediaItem(queueFromSearch)
        }

        override fun onPrepareFromUri(uri: Uri?, extras: Bundle?) {
            logger.d(TAG, "onPrepareFromUri - uri:$uri - extras:$extras")

            val queueFromUri = mediaProvider.getPlayingQueueFromUri(uri, extras)
            prepareMediaItem(queueFromUri)
        }

        override fun onRemoveQueueItem(description: MediaDescriptionCompat?) {
            // A null description is ignored. Removal runs on the IO scope.
            description?.also {
                coroutineScope.launchOnIO {
                    removeQueueItemJob(this@PlayerManager, it)
                }
            }
        }

        override fun onSeekTo(positionMillis: Long) {
            logger.d(TAG, "onSeekTo - positionMillis:$positionMillis")

            // The seek runs in seekToJob on the main scope, not directly in seekToPlayback.
            coroutineScope.launchOnMain {
                seekToJob(this@PlayerManager, positionMillis)
            }
        }

        override fun onSkipToNext() {
            // Delegates to skipToNext, which checks the loop and last-item rules before launching.
            skipToNext()
        }

        override fun onSkipToPrevious() {
            skipToPrevious()
        }

        override fun onSkipToQueueItem(id: Long) {
            // The position is saved and the current item is moved synchronously, so
            // skipToQueueItemJob already sees the requested item as current.
            val ongoingQueueItem = queueCacheRepository.currentQueueItem
            ongoingQueueItem?.let {
                mediaTimeService.aodPositionCache.saveAodPositionIfNeeded(
                    queueItem = it,
                    isReplaying = player.isPlayingAdvertisement,
                    currentStreamPosition = player.currentStreamPositionInMillis,
                    streamDuration = player.streamDurationInMillis
                )
            }
            queueCacheRepository.setCurrentItemFromQueueId(id)

            coroutineScope.launchOnMain {
                skipToQueueItemJob(this@PlayerManager, id)
            }
        }

        override fun onStop() {
            logger.d(TAG, "onStop - state${player.state}")
            // Stopping is left to stopJob on the main scope.
            coroutineScope.launchOnMain {
                stopJob(this@PlayerManager)
            }
        }
    }

    // region [Utils]
    suspend fun doIfCurrentQueueItemNotNull(
        errorType: PlayerErrorType,
        errorMessage: String,
        doIfNotNull: suspend (QueueItem) -> Unit
    ) {
        // With no current item, the given error type and message are published as an error state
        // and the block is not run.
        val queueItem = queueCacheRepository.currentQueueItem
        if (queueItem == null) {
            onError(errorType, PlayerException(errorMessage))
            return
        }
        doIfNotNull(queueItem)
    }

    @Suppress("ComplexMethod")
    override fun updatePlaybackState(
        @PlaybackStateCompat.State playbackState: Int,
        errorType: PlayerErrorType?,
        extras: Bundle?,
        playerException: PlayerException?
    ) {
        // Builds and publishes one PlaybackStateCompat. It reads the player position (-1 when not
        // connected) and copies the caller's extras. mediaTimeService may adjust extras, position
        // and scheduling. Actions, item identity and any error message are added, and the final
        // position is stored on the current item's description.
        logger.d(
            TAG,
            "updatePlaybackState - state:${playbackState.asPlayBackStateLabel()} - errorType:$errorType - extras:$extras"
        )

        // Each published playing state sets showNetworkError back to true.
        if (playbackState.isPlaying) {
            showNetworkError = true
        }

        // Get current position
        var positionMillis = -1L
        // The position stays at -1 when the player is not connected. In the NONE state, the last
        // known position is read without being refreshed first.
        if (player.isConnected) {
            if (!playbackState.isNone) {
                player.updateLastKnownStreamPosition()
            }

            positionMillis = player.currentStreamPositionInMillis.toLong()
        }

        val stateBuilder = PlaybackStateCompat.Builder()

        // Construct playback state
        val updatedExtras = Bundle().apply {
            // The caller's extras are copied into a new Bundle, so the additions below do not
            // change the caller's bundle.
            extras?.let {
                putAll(it)
            }
        }
        stateBuilder.setExtras(updatedExtras)

        updatedExtras.setSkipSilence(player.skipSilenceParam)

        // The force-stop flag is consumed by the first stopped state after it was set.
        if (playbackState.isStopped && aodWasForceStopped) {
            updatedExtras.setAodWasForceStopped(true)
            aodWasForceStopped = false
        }

        // Any delayed stop from an earlier state is cancelled on every update. The callback passed
        // to mediaTimeService below may schedule a new one.
        aodTimeShiftDelayedStopJob?.cancel()

        val currentQueueItemWithPosition = queueCacheRepository.currentQueueItemWithPosition
        currentQueueItemWithPosition?.also { queueItemWithPosition ->
            val queueItem = queueItemWithPosition.item
            // The player learns the media type before the duration is derived from the item's and
            // the stream's durations.
            player.updateMediaType(queueItem.mediaType)
            val mediaDurationMillis = mediaTimeService.getMediaDuration(
                queueItem.mediaType,
                queueItem.mediaDuration,
                player.streamDurationInMillis
            )

            // Saving is skipped while an advertisement plays. The callbacks let mediaTimeService
            // set the buffered position on the builder and schedule the delayed completion job.
            // They also let it write time-shift deltas and the live pause position into the
            // extras, and replace positionMillis. A replaced positionMillis is then used by
            // setState and stored on the item's description.
            mediaTimeService.onUpdatePlaybackState(
                playbackState = playbackState,
                media = queueItem,
                skipSave = player.isPlayingAdvertisement,
                playerPosition = positionMillis,
                playerDuration = mediaDurationMillis,
                UpdateBufferedPositionLambda(stateBuilder, this)::invoke,
                { delayMillis: Long ->
                    aodTimeShiftDelayedStopJob = coroutineScope.launchOnMain {
                        UpdatePlaybackDelayedCompletion(delayMillis, this@PlayerManager).invoke(this)
                    }
                },
                UpdateTimeShiftDeltaLambda(updatedExtras, queueItem, playbackState)::invoke,
                UpdateLiveTimeShiftDeltaLambda(queueItem, updatedExtras)::invoke,
                UpdateLiveTimeShiftPausePositionLambda(queueItem, updatedExtras)::invoke,
                { updatedPositionMillis: Long ->
                    positionMillis = updatedPositionMillis
                }
            )

            // Custom actions passed to the playback action provider
            val customActions = mutableListOf<PlaybackStateCompat.CustomAction>()

            // In automotive mode, reservation slots go to the listener and no provider custom
            // actions are collected. Otherwise each provider action is tagged with the ids and
            // passed on.
            if (configuration.carAutomotiveEnable) {
                // Automotive reservation slots
                val automotiveReservationSlots = CarHelper.getAutomotiveReservationSlots(
                    configuration,
                    queueItem.mediaType,
                    queueItem.mediaDescription.isLiveTimeShiftDelayed(playbackState),
                    queueItemWithPosition.isFirstInQueue,
                    queueItemWithPosition.isLastInQueue
                )
                playerManagerListener.onAutoReservationSlotsChange(automotiveReservationSlots)
            } else {
                // Custom actions from the media provider
                val playerActionData = PlayerActionData.Builder().build(
                    queueItem.mediaId,
                    queueItem.mediaDescription,
                    player.speedParam
                )
                playerActionData?.also {
                    for (customAction in mediaProvider.getCustomActions(playerActionData)) {
                        // Tag the custom action extras with the media ids
                        val customActionExtras = customAction.extras ?: Bundle()
                        // The first key takes the action data's media id, and the second takes the
                        // media id of its description.
                        customActionExtras.putString(
                            "playback.custom.action.extra.media.id",
                            playerActionData.mediaId
                        )
                        customActionExtras.putString(
                            "playback.custom.action.extra.media.browser.id",
                            playerActionData.mediaDescription.mediaId
                        )
                        customActions.add(customAction)
                    }
                }
            }

            // Without a provider from initPlaybackActionProvider, no actions are set on the state.
            playbackActionProvider?.setPlaybackStateActions(
                stateBuilder,
                PlaybackActionCondition.Builder.build(
                    configuration,
                    isConnectedToCarAppAuto(),
                    playbackState,
                    player,
                    queueItemWithPosition,
                    customActions
                )
            )

            // The extras always identify the item the state describes: ids, uuid, type, derived
            // duration and queue index.
            updatedExtras.apply {
                setMediaId(queueItem.mediaId)
                setMediaBrowserId(queueItem.mediaBrowserId)
                setUuid(queueItem.itemUuid)
                setMediaType(queueItem.mediaType)
                setMediaDurationMillis(mediaDurationMillis)
                setQueueItemPosition(queueItemWithPosition.index)
            }

            stateBuilder.setActiveQueueItemId(queueItem.item.queueId)

            extras?.also {
                // When the caller's extras report an advertisement status change, the metadata is
                // republished so that its advertisement flag follows the player.
                if (it.hasAdStatusChanged()) {
                    mediaProvider.getMediaMetadata(queueItemWithPosition.item.mediaDescription).also { metadata ->
                        playerManagerListener.onCurrentMediaMetadataChanged(
                            addMetadataAdvertisementFlag(metadata)
                        )
                    }
                }
            }
        }

        if (errorType != null) {
            // Localized error message, prefixed with the player's playing status
            var errorMessage = "Player isPlaying : ${player.isPlaying} - " +
                PlayerErrorType.getErrorMessage(
                    context,
                    errorType
                ) + "\n"

            playerException?.also {
                errorMessage =
                    errorMessage + "\n" + it.message
            }

            stateBuilder.setErrorMessage(
                errorType.errorCode,
                errorMessage
            )
        }

        // One timestamp is used for both the state and the item's description.
        // getMediaCurrentPositionMillis, which seekWithDelta uses, later reads the description's
        // position and update time.
        val updateTime = SystemClock.elapsedRealtime()
        // Get queue item and update playback position
        currentQueueItemWithPosition?.item?.let { queueItem ->
            queueItem.mediaDescription.positionMillis = positionMillis
            queueItem.mediaDescription.lastPositionUpdateTime = updateTime
        }

        // The player's speed is published as the playback speed together with the same update
        // time.
        stateBuilder.setState(
            playbackState,
            positionMillis,
            player.speedParam,
            updateTime
        )

        // The listener receives the built state. Nothing of it is cached here apart from the
        // item's position and update time.
        playerManagerListener.onPlaybackStateUpdated(stateBuilder.build())
    }

    /**
     * Always false when carAppAutoEnable is off, whatever the UI mode.
     */
    private fun isConnectedToCarAppAuto(): Boolean =
        if (configuration.carAppAutoEnable) CarHelper.isCarUiMode(context) else false

    suspend fun switchPlayback(newPlayer: Player) {
        // The position is kept only for AOD items (0 otherwise). The old state is read before the
        // old player stops, and its speed and pitch are read after the stop. The new player gets
        // this manager as its listener and the same speed and pitch. The current item is replayed
        // only if the old player was playing.
        val queueItem = queueCacheRepository.currentQueueItem
        // keep the position only for AOD items
        val lastKnownCurrentPos =
            if (isCurrentItemInQueueAod()) {
                player.currentStreamPositionInMillis
            } else {
                0L
            }
        val previousState = player.state
        player.stop(false, false)

        // keep params
        val previousSpeedPlayerParam = player.speedParam
        val previousPitchPlayerParam = player.pitchParam

        player = newPlayer.also {
            it.setListener(this)

            it.setSpeedAndPitchParams(
                previousSpeedPlayerParam,
                previousPitchPlayerParam
            )
        }

        // takeUnless with a negated check keeps the item only when the previous state was playing.
        // In every other state the new player stays idle.
        queueItem.takeUnless { !previousState.isPlaying }?.let {
            playQueueItem(it, lastKnownCurrentPos)
        }
    }
    // endregion
}
