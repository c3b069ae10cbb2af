/*
 * Connects a PlayerView to a PlayerService through PlayerConnector, listens to the resulting media
 * session with a MediaControllerCompat callback, and turns each session change into view DTOs that
 * it pushes to the Binder's on...Changed methods. Metadata, playback state and queue updates each
 * go through an overridable map method and then to the matching Binder update. User input goes the
 * other way, as transport controls or custom PlayerActions. The controller is null until the
 * connection succeeds, so every action sent before then is silently dropped. onReleased undoes
 * construction: it unregisters the callback, disconnects, releases progress updates and quits the
 * handler thread.
 */
package com.talviren.player.view.autobinder

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.talviren.player.PlayerConnector
import com.talviren.player.PlayerService
import com.talviren.player.action.PlayerAction
import com.talviren.player.action.PlayerAction.Sender.sendCustomPlayerAction
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.getMediaCurrentPositionMillis
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.isNone
import com.talviren.player.playback.isTimeShift
import com.talviren.player.utils.getMediaStartTime
import com.talviren.player.utils.isPersisted
import com.talviren.player.view.PlayerView
import com.talviren.player.view.R
import com.talviren.player.view.autobinder.extension.getIndexOfActiveQueueItem
import com.talviren.player.view.autobinder.extension.isPlayingOrBuffering
import com.talviren.player.view.autobinder.handler.ProgressHandler
import com.talviren.player.view.autobinder.mapper.ControlsMapper
import com.talviren.player.view.autobinder.mapper.DataMapper
import com.talviren.player.view.autobinder.mapper.ProgressMapper
import com.talviren.player.view.autobinder.mapper.QueueMapper
import com.talviren.player.view.binder.Binder
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.SnackMessageDto
import com.talviren.player.view.binder.model.ViewChangeDto
import com.talviren.player.view.extension.fromSecondsToMillis
import com.talviren.player.view.extension.parseClassFromName
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max

/**
 * This implementation of [Binder] automatically binds views with a [com.talviren.player.PlayerService]
 * through a [PlayerConnector] and the media session.
 *
 * @property playerView used to auto initialize PlayerConnector
 */

open class AutoBinder(playerView: PlayerView, attributes: TypedArray?) : Binder(playerView) {

    // region variables

    companion object {
        /**
         * Tag for the debug lines written by log(), which only prints when the layout attribute
         * enables logging.
         */
        private val LOG_TAG: String = AutoBinder::class.java.simpleName
    }

    /**
     * Set only in the connect success callback of init, so every use goes through a safe call and
     * does nothing before the connection is made.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Read once from the layout attributes; it is false when attributes are null or the attribute
     * is absent.
     */
    private val logEnable: Boolean = parseAttrLogEnable(attributes)

    /**
     * Created here but not started; the thread starts on the first access of callbackHandler.
     */
    private val callbackHandlerThread = HandlerThread("PlayerAutoBinder.HandlerThread", Process.THREAD_PRIORITY_DISPLAY)
    /**
     * The lazy block starts the thread before taking its looper, because a HandlerThread has no
     * looper until it is started.
     */
    private val callbackHandler: Handler by lazy {
        callbackHandlerThread.start()
        Handler(callbackHandlerThread.looper)
    }

    /**
     * Whenever ProgressHandler runs this lambda, progress is rebuilt from the controller's current
     * state and metadata through the default arguments, with adaptToPlayer left false.
     */
    private val progressHandler = ProgressHandler { onProgressChanged() }

    /**
     * Mappers get the application context's resources, so they do not keep a reference to the
     * view's own context.
     */
    private val dataMapper = DataMapper(playerView.context.applicationContext.resources)
    private val queueMapper = QueueMapper(playerView.context.applicationContext, logEnable)

    // endregion

    // region init services

    private val playerConnector: PlayerConnector by lazy {
        // Built on first access, which is the connect call in init; the service class comes from
        // the layout attribute and the current context must be an AppCompatActivity, or the cast
        // throws.
        PlayerConnector(
            playerView.context.applicationContext,
            parsePlayerServiceClass(playerView.context.applicationContext, attributes),
            logEnable,
            requireContext() as AppCompatActivity
        )
    }

    // region init callback

    private val connectorCallback = object : MediaControllerCompat.Callback() {

        /**
         * Keep track of current player state to avoid re-parse the queue when the whole session state is change.
         */
        val currentPlaybackState = AtomicInteger()

        /**
         * When the media controller is ready, connect it to current context (activity).
         */
        override fun onSessionReady() {
            // Linking makes the session's controller the activity's media controller; nothing
            // happens when the view context is not an Activity.
            super.onSessionReady()
            log("session ready: link controller to activity")

            linkMediaControllerToActivity(playerView.context, mediaController!!)
        }

        // A metadata change refreshes visibility, displayed data and progress, but not controls or
        // queue; log runs first, then the three updates.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) = log("connectorCallback.onMetadataChanged($metadata)").also {
            onVisibilityChanged(metadata = metadata)
            onDataChanged(metadata = metadata)
            onProgressChanged(metadata = metadata, adaptToPlayer = true)
        }

        // A playback state change refreshes visibility, controls and progress on every call, while
        // the queue is only rebuilt on a state transition.
        override fun onPlaybackStateChanged(playbackState: PlaybackStateCompat) = log("connectorCallback.onPlaybackStateChanged($playbackState)").also {
            onVisibilityChanged(playbackState = playbackState)
            onControlsChanged(playbackState = playbackState)
            onProgressChanged(playbackState = playbackState, adaptToPlayer = true)

            // Only parse the queue again when the state changes.
            val previousPlaybackState = currentPlaybackState.get()
            // The AtomicInteger starts at 0, the value of STATE_NONE, so a first NONE state does
            // not rebuild the queue; PLAYING followed by PLAYING skips it, while PLAYING followed
            // by PAUSED rebuilds it.
            if (previousPlaybackState != playbackState.state) {
                onQueueChanged(playbackState = playbackState)
                // Stored after the queue is mapped; isNotPlaying reads this value.
                currentPlaybackState.set(playbackState.state)
            }

            // Errors are handled at session level.
            if (playbackState.state == PlaybackStateCompat.STATE_ERROR) {
                // An error state is also shown to the user as a snack message.
                onPlaybackErrorHappened(playbackState)
            }
        }

        override fun onQueueChanged(queue: MutableList<MediaSessionCompat.QueueItem>?) {
            // Playback state and session flags for this rebuild come from the controller through
            // the defaults.
            onQueueChanged(items = queue)
        }

        override fun onQueueTitleChanged(title: CharSequence?) {
            // A null title falls back to the controller's queue title and then to an empty string.
            val queueTitle = title ?: mediaController?.queueTitle ?: ""
            onQueueTitleChanged(queueTitle.toString())
        }
    }

    init {
        log("init()")
        // Connecting starts during construction; on failure only a log line is written and
        // mediaController stays null.
        playerConnector.connect({ _, mediaController ->
            log("connectorCallback.onConnectSucceed(..)")
            this.mediaController = mediaController.apply {
                // The callback is registered before the first sync, so changes that arrive later
                // are not missed.
                registerCallback(connectorCallback)
            }
            // The first sync pushes the session's current state to the views without waiting for
            // the next change.
            syncWithPlayer()
        }, { error, throwable ->
            log("connectorCallback.onConnectFailed($error, ${throwable.message})")
        })
    }

    // endregion

    // endregion

    // region lifecycle

    /**
     * Every time the player view gains window focus, the binder is synced with player on the callback thread.
     */
    override fun onPlayerViewWindowsFocusGained() {
        log("onPlayerViewWindowsFocusGained()")
        super.onPlayerViewWindowsFocusGained()
        // The first call here starts the handler thread through the lazy property.
        callbackHandler.post { syncWithPlayer() }
    }

    override fun onPlayerViewWindowsFocusLost() {
        log("onPlayerViewWindowsFocusLost()")
        super.onPlayerViewWindowsFocusLost()
        // Progress updates stop while the view has no window focus and only resume through the
        // callbacks or the next sync.
        progressHandler.stop()
    }

    /**
     * Unbinds from the player and releases the binder resources.
     */
    override fun onReleased() {
        log("onReleased()")
        // Unregistering comes first, so no session callback reaches the views during teardown.
        mediaController?.unregisterCallback(connectorCallback)

        playerConnector.disconnect()
        progressHandler.release()

        // Quitting the looper drops any sync still waiting on the handler thread.
        callbackHandlerThread.quit()
        super.onReleased()
    }

    // endregion

    // region click actions

    override fun onBackwardClick(deltaTimeInSec: Long, extras: Bundle?) {
        log("onBackwardClick(deltaTimeInSec=$deltaTimeInSec, extras=$extras)")
        // The delta is added to the position unchanged, so a backward move depends on the caller
        // passing a negative value.
        seekWithDelta(deltaTimeInSec)
    }

    override fun onBottomSheetStateChanged(state: Int, extras: Bundle?) {
        log("onBottomSheetStateChanged(state=$state, extras=$extras)")
        // The bottom sheet state is forwarded so that the progress handler can adapt to it.
        progressHandler.adaptToBottomSheetState(state)
    }

    override fun onCustomActionClick(action: String, extras: Bundle?) {
        log("onCustomActionClick(action=$action, extras=$extras)")
        // The action name and extras go to the session unchanged.
        mediaController?.transportControls?.sendCustomAction(action, extras)
    }

    override fun onExpandedArtClick() {
        log("onExpandedArtClick()")
    }

    override fun onExpandedContentFirstLineClick(value: Any) {
        log("onExpandedContentFirstLineClick(value=$value)")
    }

    override fun onExpandedContentSecondLineClick(value: Any) {
        log("onExpandedContentSecondLineClick(value=$value)")
    }

    override fun onForwardClick(deltaTimeInSec: Long, extras: Bundle?) {
        log("onForwardClick(deltaTimeInSec=$deltaTimeInSec, extras=$extras)")
        seekWithDelta(deltaTimeInSec)
    }

    override fun onNextClick(extras: Bundle?) {
        log("onNextClick(extras=$extras)")
        mediaController?.transportControls?.skipToNext()
    }

    override fun onPauseClick(extras: Bundle?) {
        log("onPauseClick(extras=$extras)")
        mediaController?.transportControls?.pause()
    }

    override fun onPlayClick(extras: Bundle?) {
        log("onPlayClick(extras=$extras)")
        mediaController?.transportControls?.play()
    }

    override fun onPreviousClick(extras: Bundle?) {
        log("onPreviousClick(extras=$extras)")
        // For time-shift media, "previous" seeks to the start of the current media instead of
        // skipping to the previous item.
        if (mediaController?.playbackState?.getMediaType()?.isTimeShift() == true) {
            // The start time is multiplied by 1000 before seeking; a start of 120 becomes 120000
            // ms, and a missing start becomes 0.
            val startTime = (mediaController?.metadata?.description?.getMediaStartTime() ?: 0L) * 1000
            // onSeekTo only logs the old position and seeks to the new one.
            onSeekTo(mediaController?.playbackState?.getMediaCurrentPositionMillis() ?: 0L, startTime, Bundle())
        } else {
            mediaController?.transportControls?.skipToPrevious()
        }
    }

    override fun onQueueItemClick(mediaBrowserId: String) {
        log("onQueueItemClick(mediaId=$mediaBrowserId)")
        // Plays the queue item with this media id, with no extras.
        mediaController?.transportControls?.playFromMediaId(mediaBrowserId, null)
    }

    override fun onQueueItemDelete(mediaBrowserId: String) {
        log("onQueueItemDelete(mediaId=$mediaBrowserId)")
        mediaController?.apply {
            // The first queue item with a matching media id is chosen.
            val itemToRemove = queue.find { it.description.mediaId == mediaBrowserId }
            removeQueueItem(itemToRemove?.description)
        }
    }

    override fun onQueueItemMove(mediaBrowserId: String, dragFrom: Int, dragTo: Int) {
        log("onQueueItemMove(mediaId=$mediaBrowserId, dragFrom=$dragFrom, dragTo=$dragTo)")
        mediaController?.apply {
            // When no queue item matches, the whole method returns here, because apply takes an
            // inline lambda.
            val itemToMove = queue.find { it.description.mediaId == mediaBrowserId } ?: return
            // The drop position is relative to the active queue item.
            val indexOfActiveQueueItem = getIndexOfActiveQueueItem()
            // The drop index is offset by the active item's index; with the active item at 3 and
            // dragTo 2, the item is added at index 5.
            addQueueItem(itemToMove.description, indexOfActiveQueueItem + dragTo)
        }
    }

    override fun onQueueViewVisibilityChanged(isVisible: Boolean, extras: Bundle?) {
        log("onQueueViewVisibilityChanged(isVisible=$isVisible, extras=$extras)")
    }

    override fun onSeekTo(oldPositionInMillis: Long, positionInMillis: Long, extras: Bundle?) {
        log("onSeekTo(oldPositionInMillis=$oldPositionInMillis, positionInMillis=$positionInMillis)")
        // Seeks to the absolute position; the old position is not used.
        mediaController?.transportControls?.seekTo(positionInMillis)
    }

    override fun onStopClick(extras: Bundle?) {
        log("onStopClick(extras=$extras)")
        mediaController?.transportControls?.stop()
    }

    override fun onReplayClicked(extras: Bundle?) {
        log("onReplayClicked extras=$extras")
        mediaController?.transportControls?.apply {
            // Replay, return-to-live, dismiss and skip-ad all go to the session as PlayerAction
            // custom actions.
            sendCustomPlayerAction(this, PlayerAction.Replay())
        }
    }

    override fun onReturnToLiveClick(extras: Bundle?) {
        log("onReturnToLiveClick extras=$extras")
        mediaController?.transportControls?.apply {
            sendCustomPlayerAction(this, PlayerAction.ReturnToLive())
        }
    }

    override fun onSwipeToDismiss(extras: Bundle?) {
        log("onSwipeToDismiss(extras=$extras)")
        mediaController?.transportControls?.apply {
            // Swipe to dismiss sends PlaybackCustomStop with true rather than a plain stop.
            sendCustomPlayerAction(this, PlayerAction.PlaybackCustomStop(true))
        }
    }

    override fun onSkipAdClicked(extras: Bundle?) {
        log("onSkipAdClicked extras=$extras")
        mediaController?.transportControls?.apply {
            sendCustomPlayerAction(this, PlayerAction.SkipAd())
        }
    }

    override fun onThumbDragging(positionInMillis: Long) {
        // not used, no need to log
    }

    override fun onThumbDropped(positionInMillis: Long) {
        // not used, no need to log
    }

    override fun onThumbCancelled() {
        // not used, no need to log
    }

    // endregion

    // region helper

    private fun log(message: String) {
        // Logging is off unless the layout attribute turns it on.
        if (logEnable) {
            Log.d(LOG_TAG, message)
        }
    }

    /**
     * Links the media controller to the activity, when the context is one.
     */
    private fun <C : Context> linkMediaControllerToActivity(context: C, mediaController: MediaControllerCompat) {
        (context as? Activity)?.also { activity -> MediaControllerCompat.setMediaController(activity, mediaController) }
    }

    private fun Bundle?.getCastDeviceName(): String? {
        // Returns null when the bundle is null or the key is missing.
        return this?.getString("com.talviren.player.CAST_CONNECTED_NAME")
    }

    private fun MediaControllerCompat?.isAdPlaying(): Boolean {
        // Ad playback is flagged by a metadata long equal to 1; with no controller or no metadata
        // the comparison is false.
        return this?.metadata?.getLong("android.media.metadata.ADVERTISEMENT") == 1L
    }

    private fun MediaControllerCompat?.isCastConnected(): Boolean {
        // Casting counts as connected only with a non-empty device name; a null controller gives a
        // null string and therefore false.
        return !this?.extras?.getString("com.talviren.player.CAST_CONNECTED_NAME").isNullOrEmpty()
    }

    private fun MediaControllerCompat?.isControlCastEnable(): Boolean {
        // Defaults to false when the controller, its extras or the key is missing.
        return this?.extras?.getBoolean("com.talviren.player.CAST_ENABLE", false) ?: false
    }

    //region receive media session data

    private fun onControlsChanged(playbackState: PlaybackStateCompat? = mediaController?.playbackState) {
        log("onControlsChanged(playbackState=$playbackState)")
        // Without a playback state, controls are not updated.
        val state = playbackState ?: return

        // isPlayerStarted is always passed as true from here.
        onControlsChanged(mapControls(state, mediaController.isControlCastEnable(), true, mediaController.isAdPlaying()))
    }

    /**
     * The default persisted count filters the queue down to items that are not currently playing
     * or buffering, then counts those whose extras are marked persisted; a null queue counts 0.
     */
    private fun onDataChanged(
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        metadata: MediaMetadataCompat? = mediaController?.metadata,
        sessionExtras: Bundle? = mediaController?.extras,
        persistedItemsCount: Int = mediaController?.queue
            ?.filter { !it.isPlayingOrBuffering(playbackState) }
            .orEmpty()
            .count { it.description.extras.isPersisted }
    ) {
        log("onDataChanged(metadata=$metadata, sessionExtras=$sessionExtras)")
        onDataChanged(mapData(playbackState, metadata, sessionExtras.getCastDeviceName(), mediaController.isAdPlaying(), persistedItemsCount))
    }

    private fun onPlaybackErrorHappened(playbackState: PlaybackStateCompat?) {
        log("onPlaybackErrorHappened(playbackState=$playbackState)")
        // The session's error message goes through PlayerErrorType's extractor; if there is no
        // message, or the extractor gives null, the default error string is shown.
        val displayedMessage = playbackState?.errorMessage?.toString()?.let(PlayerErrorType.Companion::extractErrorMessage)
                ?: requireContext().getString(com.talviren.player.R.string.player_error_default)
        onSnackMessageFired(displayedMessage)
    }

    private fun onProgressChanged(
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        metadata: MediaMetadataCompat? = mediaController?.metadata,
        adaptToPlayer: Boolean = false
    ) {
        // Without a playback state, progress is not updated.
        val state = playbackState ?: return
        mapProgress(state, metadata).also { progressDto ->
            onProgressChanged(progressDto)
            // Only session callbacks and syncs pass adaptToPlayer, so the handler's own ticks do
            // not re-adapt it.
            if (adaptToPlayer) progressHandler.adaptToPlayerStateAndMetadata(state, progressDto)
        }
    }

    private fun onQueueChanged(
        items: MutableList<MediaSessionCompat.QueueItem>? = mediaController?.queue,
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        sessionFlags: Long? = mediaController?.flags
    ) {
        log("onQueueChanged(items=$items, playbackState=$playbackState, sessionFlags=$sessionFlags)")
        // The queue is mapped with the default empty title.
        onQueueChanged(mapQueue(items = items, playbackState = playbackState, sessionFlags = sessionFlags))
    }

    protected fun onSnackMessageFired(@StringRes messageResId: Int) {
        // The string resource is resolved with the view's context.
        val snackMessage = requireContext().getString(messageResId)
        onSnackMessageFired(snackMessage)
    }

    protected fun onSnackMessageFired(message: String, duration: Int = 0) {
        // A duration of 0 is passed on when none is given.
        onSnackMessageFired(SnackMessageDto(message, duration))
    }

    private fun onVisibilityChanged(
        playbackState: PlaybackStateCompat? = mediaController?.playbackState,
        metadata: MediaMetadataCompat? = mediaController?.metadata
    ) {
        log("onVisibilityChanged(playbackState=$playbackState, metadata=$metadata)")
        val state = playbackState ?: return

        // Stopped playback state does not change the visibility.
        if (state.state == PlaybackStateCompat.STATE_STOPPED) return

        // Hide only when the state is NONE and there is no metadata; NONE with metadata still
        // shows the view.
        onViewChangeFired(
            if (state.state == PlaybackStateCompat.STATE_NONE && metadata == null)
                ViewChangeDto.Hide
            else
                ViewChangeDto.Show
        )
    }

    // endregion

    // region parsable attributes

    @Suppress("UNCHECKED_CAST")
    @Throws(RuntimeException::class)
    private fun parsePlayerServiceClass(context: Context, attributes: TypedArray?): Class<out PlayerService> {
        // The service class name comes from the pv_autoBinderService attribute and is null when
        // attributes are null.
        val attributeValue = attributes?.getString(R.styleable.PlayerView_pv_autoBinderService)
        // The generic type is erased, so the cast only checks that a Class came back; a null
        // result throws the RuntimeException below.
        val serviceClass = context.parseClassFromName(attributeValue) as? Class<out PlayerService>
            ?: throw RuntimeException("Cannot init PlayerConnector for AutoBinder, attrs 'pv_binderService' " +
                    "should be define with PlayerService class name in layout PlayerView component.")
        return serviceClass
    }

    private fun parseAttrLogEnable(attributes: TypedArray?) : Boolean {
        // Defaults to false when attributes are null or the attribute is unset.
        return attributes?.getBoolean(R.styleable.PlayerView_pv_autoBinderLogEnable, false) ?: false
    }

    // endregion

    // region player action

    /**
     * Seeks by a delta in seconds: a positive delta moves forward, a negative delta moves backward,
     * never before the start of the media.
     */
    private fun seekWithDelta(deltaTimeInSec: Long) {
        val playbackState = mediaController?.playbackState ?: return
        // The position comes from the playback state and the delta is turned into milliseconds
        // before the two are added.
        val positionToSeek = playbackState.getMediaCurrentPositionMillis() + deltaTimeInSec.fromSecondsToMillis()
        // Clamping keeps the target at or above 0; a sum of -5000 ms seeks to 0.
        mediaController?.transportControls?.seekTo(max(0L, positionToSeek))
    }

    private fun syncWithPlayer() {
        log("syncWithPlayer()")
        // Syncing refreshes every view part from the controller, but it does not update
        // currentPlaybackState.
        onVisibilityChanged()
        onDataChanged()
        onQueueChanged()
        onControlsChanged()
        onProgressChanged(adaptToPlayer = true)
    }

    override fun isNotPlaying(): Boolean {
        // Reads the last state recorded by the playback callback, which stays at its initial value
        // until a different state arrives.
        return connectorCallback.currentPlaybackState.get().isNone()
    }

    // endregion

    // region mappers

    open fun mapControls(playbackState: PlaybackStateCompat, isCastEnable: Boolean, isPlayerStarted: Boolean, isAdPlaying: Boolean): ControlsDto {
        // The map methods are open so that subclasses can change how session data becomes DTOs; by
        // default each delegates to its mapper.
        return ControlsMapper.from(playbackState, isCastEnable, isPlayerStarted, isAdPlaying)
    }

    open fun mapData(playbackState: PlaybackStateCompat?, metadata: MediaMetadataCompat?, castDeviceName: String?, isAdPlaying: Boolean, persistedItemsCount: Int): DataDto {
        return dataMapper.from(playbackState, metadata, castDeviceName, isAdPlaying, persistedItemsCount)
    }

    open fun mapProgress(playbackState: PlaybackStateCompat, metadata: MediaMetadataCompat?): ProgressDto {
        return ProgressMapper.from(playbackState, metadata)
    }

    open fun mapQueue(currentTitle: CharSequence = "", items: MutableList<MediaSessionCompat.QueueItem>?, playbackState: PlaybackStateCompat?, sessionFlags: Long?): QueueDto {
        // queueMapper was built with the application context and the logging flag.
        return queueMapper.from(currentTitle, items, playbackState, sessionFlags)
    }

    // endregion
}
