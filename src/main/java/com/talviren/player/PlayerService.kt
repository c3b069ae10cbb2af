/*
 * Provides an abstract media browser service that plays media on a local player or a Cast device
 * and publishes the state through a MediaSessionCompat. A subclass calls the onCreate overload
 * with its configuration and media provider. That call builds the logger, the stop handler, the
 * local player and the session, then asks Cast setup which player the PlayerManager should start
 * with. The PlayerManager reports back through one listener object, which mirrors playback state,
 * metadata and queue into the session. The shared sessionExtras bundle is re-sent whole after
 * every change. Browse and search requests pick a root by caller and load children on the IO
 * dispatcher.
 */
package com.talviren.player

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.annotation.CallSuper
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import androidx.mediarouter.media.MediaRouter
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.talviren.player.cast.CastService
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.di.CastProvider
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.getWithImmutableFlag
import com.talviren.player.playback.isStopped
import com.talviren.player.playback.PlayerManager
import com.talviren.player.playback.PlayerManagerListener
import com.talviren.player.playback.data.RecentMediaBrowserIdRepository
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.cast.CastPlayer
import com.talviren.player.playback.device.exoplayer.RfExoPlayer
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.provider.MediaProvider
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.CarHelper
import com.talviren.player.utils.NetworkMonitor
import com.talviren.player.utils.PackageValidator
import com.talviren.player.utils.ResourceHelper
import com.talviren.player.utils.TLSSocketFactory
import com.talviren.player.utils.TvHelper
import com.talviren.player.utils.getItemUuid
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Media browser service handling playback through a local player or Cast.
 *
 * Subclasses must override onCreate() and call onCreate(ServiceConfiguration, MediaProvider?)
 * instead of the parameterless super.onCreate().
 */
abstract class PlayerService : MediaBrowserServiceCompat() {
    /**
     * Set by the onCreate overload; when null, onLoadChildren and onSearch send a null result and
     * onGetRootBrowserMobile returns no root.
     */
    private var mediaProvider: MediaProvider? = null
    /**
     * Comes from RfExoPlayer.getInstance in onCreate; it is the initial player when Cast is not
     * connected, and playback switches back to it when a Cast session ends.
     */
    private var localPlayer: Player? = null
    /**
     * Assigned in the onCreate overload, so any member that reads it must run after that call.
     */
    private lateinit var configuration: ServiceConfiguration
    private var packageValidator: PackageValidator? = null
    /**
     * Both Cast fields are set only in initCastSession and stay null when Cast is disabled, in TV
     * UI mode, or when Play services are unavailable.
     */
    private var castService: CastService? = null
    private var castPlayback: CastPlayer? = null
    /**
     * Built inside the startCastSession callback, so it is null until that callback runs; callers
     * use ?. and do nothing before then.
     */
    private var playerManager: PlayerManager? = null
    private var playerServiceManager: PlayerServiceManager? = null

    private lateinit var logger: Logger
    /**
     * Cancelled when playback starts, and armed again on each playback stop and on each
     * onStartCommand.
     */
    private lateinit var delayedStopHandler: PlayerDelayedStopHandler
    private lateinit var recentMediaBrowserIdRepository: RecentMediaBrowserIdRepository

    /**
     * Readable inside the module but written only here; created in onCreate and released in
     * onDestroy.
     */
    internal var mediaSession: MediaSessionCompat? = null
        private set
    private var mediaRouter: MediaRouter? = null
    /**
     * Set by onTaskRemoved once it has sent a stop; the next stopped playback state clears it and
     * calls stop(). onPlaybackStart clears it so that a resumed playback drops the pending
     * self-stop.
     */
    private var isStopSelfAsked = false

    /**
     * Shared with the local player, the PlayerManager and the CastPlayer, and released as the last
     * step of onDestroy.
     */
    private val coroutineScope = PlayerCoroutineScope(
        unconfinedDispatcher = PlayerCoroutineDispatcherProvider.unconfined,
        mainDispatcher = PlayerCoroutineDispatcherProvider.main,
        io = PlayerCoroutineDispatcherProvider.io
    )

    // If set, children change notifications target this MediaID instead of the root one
    private var currentParentMediaId: String? = null

    /**
     * One bundle collects every session extra: the automotive flag, Cast enabled, the Cast device
     * name and the slot reservation flags. Each change re-sends the whole bundle through
     * setExtras, so the session always sees all keys together.
     */
    private val sessionExtras: Bundle = Bundle()

    /**
     * Passed to the PlayerManager as its listener. Each session call is wrapped in a catch for
     * IllegalStateException, so a failed session access only logs a warning and the rest of the
     * callback still runs.
     */
    private val playbackManagerPlayerManagerListener: PlayerManagerListener =
        object : PlayerManagerListener {

            override fun onAutoReservationSlotsChange(
                autoSlotReservationSetting: CarHelper.AutoSlotReservationSetting
            ) {
                configureAutomotiveReservationSlots(autoSlotReservationSetting)
            }

            override fun onMediaSessionCallbackReady(
                mediaSessionCallback: MediaSessionCompat.Callback?,
                handler: Handler?
            ) {
                // The session callback is installed here, not in onCreate, because the
                // PlayerManager is what provides it.
                mediaSession?.setCallback(mediaSessionCallback, handler)
            }

            override fun onPlaybackStateUpdated(newState: PlaybackStateCompat?) {
                logger.d(TAG, "PlaybackManager.Callback.onPlaybackStateUpdated($newState)")
                try {
                    mediaSession?.setPlaybackState(newState)
                } catch (e: IllegalStateException) {
                    logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
                }

                if (newState != null) {
                    val state = newState.state
                    // For example, after onTaskRemoved sets the flag, the first state update that
                    // isStopped accepts clears the flag before stop() runs, so later stopped
                    // states do not stop the service again.
                    if (isStopSelfAsked && isStopped(state)) {
                        isStopSelfAsked = false
                        stop()
                    }
                }
            }

            override fun onCurrentMediaMetadataChanged(metadata: MediaMetadataCompat?) {
                logger.d(TAG, "PlaybackManager.Callback.onCurrentMediaMetadataChanged")
                try {
                    // The automotive flag is set by onGetRootAutomotive. Non-null metadata then
                    // goes through onAutomotiveMetadataOverride, while null metadata is passed on
                    // unchanged. The extras are re-sent afterwards in both cases.
                    if (metadata != null && sessionExtras.getBoolean(SESSION_EXTRA_RUN_ON_AUTOMOTIVE)) {
                        mediaSession?.setMetadata(onAutomotiveMetadataOverride(metadata))
                    } else {
                        mediaSession?.setMetadata(metadata)
                    }
                    mediaSession?.setExtras(sessionExtras)
                } catch (e: IllegalStateException) {
                    logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
                }
            }

            override suspend fun onPlaybackStart(mediaDescriptionCompat: MediaDescriptionCompat?) {
                logger.d(
                    TAG,
                    "PlaybackManager.Callback.onPlaybackStart($mediaDescriptionCompat)"
                )
                try {
                    mediaSession?.let { session ->
                        if (!session.isActive) {
                            // The session is activated only if it is inactive, so repeated starts
                            // do not toggle it.
                            session.isActive = true
                        }
                    }
                } catch (e: IllegalStateException) {
                    logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
                }

                // Playback resumed, so any pending self-stop from onTaskRemoved or from the
                // delayed stop handler is dropped.
                isStopSelfAsked = false
                delayedStopHandler.cancel()

                // The provider is told about the item only when getItemUuid yields a value.
                mediaDescriptionCompat?.getItemUuid()?.let { mediaUUID ->
                    mediaProvider?.onMediaPlayed(mediaUUID)
                }

                // runBlocking on the IO dispatcher holds this callback until the id is stored, so
                // that a later onGetRootRecentMediaBrowser can read it.
                mediaDescriptionCompat?.mediaId?.let { mediaId ->
                    runBlocking(PlayerCoroutineDispatcherProvider.io) {
                        recentMediaBrowserIdRepository.saveRecentMediaBrowserId(mediaId)
                    }
                }

                playerServiceManager?.onPlaybackStart()
            }

            // Deactivates the session, cancels the wake-phone pending intent, and arms the delayed
            // stop so the service ends if playback does not restart.
            override fun onPlaybackStop() {
                logger.d(TAG, "PlaybackManager.Callback.onPlaybackStop()")
                try {
                    mediaSession?.let { session ->
                        if (session.isActive) {
                            session.isActive = false
                        }
                    }
                } catch (e: IllegalStateException) {
                    logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
                }
                playerServiceManager?.cancelWakePhonePendingIntent()
                delayedStopHandler.stopAfterDelay()
            }

            override fun onQueueUpdated(newQueue: Queue) {
                logger.d(TAG, "PlaybackManager.Callback.onQueueUpdated")
                try {
                    // The queue reaches the session only when the configuration flag is on.
                    // setFlags replaces the session flags, so a queue that does not handle
                    // commands resets them to 0.
                    if (configuration.queueExposedToSesionEnable) {
                        mediaSession?.setFlags(
                            if (newQueue.handlesCommands) {
                                MediaSessionCompat.FLAG_HANDLES_QUEUE_COMMANDS
                            } else {
                                0
                            }
                        )
                        // The session receives the wrapped item of each queue entry, in queue
                        // order.
                        val queue = newQueue.items.map { it.item }
                        mediaSession?.setQueue(queue)
                        mediaSession?.setQueueTitle(newQueue.title)
                    }
                } catch (e: IllegalStateException) {
                    logger.w(TAG, e, "Accessing MediaSessionCompat failed: ")
                }
            }
        }

    /**
     * Android Auto requires changes in the mediaSession for the UI - Reservation Slots
     */
    private fun configureAndroidAutoReservationSlots() {
        // The default slot reservation is written only when the car app is enabled, but the extras
        // are pushed to the session in either case.
        if (configuration.carAppAutoEnable) {
            CarHelper.setSlotReservationFlags(
                sessionExtras,
                CarHelper.AutoSlotReservationSetting()
            )
        }
        mediaSession?.setExtras(sessionExtras)
    }

    /**
     * Android Auto requires changes in the mediaSession for the UI - Reservation Slots
     */
    private fun configureAutomotiveReservationSlots(
        autoSlotReservationSetting: CarHelper.AutoSlotReservationSetting
    ) {
        // Called from the PlayerManager listener whenever the requested slot reservation changes.
        CarHelper.setSlotReservationFlags(sessionExtras, autoSlotReservationSetting)
        mediaSession?.setExtras(sessionExtras)
    }

    /**
     * Installs TLSSocketFactory as the default SSL socket factory
     */
    private fun configureSSL(tlsEnable: Boolean) {
        // Sets the process-wide default for HttpsURLConnection; if creating the factory fails, the
        // failure is only logged and the existing default stays in place.
        if (!tlsEnable) return
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(TLSSocketFactory())
        } catch (e: Exception) {
            logger.w(TAG, e, "Failed to configure SSL: ")
        }
    }

    @CallSuper
    protected open fun onAutomotiveMetadataOverride(metadata: MediaMetadataCompat?): MediaMetadataCompat {
        return MediaMetadataCompat.Builder(metadata)
            .putString(
                MediaMetadataCompat.METADATA_KEY_ART_URI,
                ResourceHelper.getResourceUri(
                    resources,
                    R.drawable.ic_rfplayer_album_art_default
                ).toString()
            )
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, null)
            .build()
    }

    /**
     * Read by keepServiceRunning; a null value only logs a warning, and the service is not moved
     * to the foreground.
     */
    abstract val startServiceIntent: Intent?

    abstract fun getNotificationPendingIntent(mediaId: String?): PendingIntent?

    /**
     * Stops the local playback when the app task is removed, if the configuration asks for it.
     * The service then stops itself once the playback state is stopped.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        logger.d(TAG, "onTaskRemoved")
        // All three conditions must hold. The also block sends stop through the transport
        // controls, and the != null check means the flag is set only when a controller actually
        // received that stop. Example: the flag is enabled, the player is playing and a controller
        // exists, so stop is sent, the flag becomes true, and the next stopped state calls stop().
        if (configuration.interruptPlayerWhenAppIsRemovedFromTaskEnable &&
            (localPlayer?.isConnected == true || localPlayer?.isPlaying == true) &&
            mediaSession?.controller?.transportControls?.also { transportControls ->
                transportControls.stop()
            } != null
        ) {
            isStopSelfAsked = true
        }
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Forces subclasses to override onCreate and use the configuration overload instead of this
     * entry point.
     */
    override fun onCreate() {
        throw RuntimeException(
            "PlayerService onCreate() should be overridden and call " +
                    "super.onCreate(ServiceConfiguration configuration, MediaProvider provider)"
        )
    }

    protected fun onCreate(
        configuration: ServiceConfiguration,
        mediaProvider: MediaProvider?
    ) {
        // The logger is built right after super.onCreate because every later step, including
        // configureSSL, logs through it.
        super.onCreate()
        logger = Logger(
            enable = configuration.debugLoggerEnabled,
            saveOnDiscEnable = configuration.debugLoggerSaveOnDiscEnabled
        )
        logger.d(TAG, "onCreate")

        delayedStopHandler = PlayerDelayedStopHandler(
            playerService = this,
            logger = logger
        )

        recentMediaBrowserIdRepository = RecentMediaBrowserIdRepository(
            context = this,
            logger = logger
        )

        // Coroutine failures are logged and then rethrown.
        coroutineScope.onCoroutineException = { throwable ->
            logger.e(TAG, "Coroutine error handled $throwable")
            throw throwable
        }

        // Configure TLS version (in case of)
        configureSSL(configuration.tlsEnable)

        // Stored after configureSSL, which reads the TLS flag from the parameter directly.
        this.configuration = configuration
        this.mediaProvider = mediaProvider
        mediaProvider?.logger = logger

        this.localPlayer = RfExoPlayer.getInstance(
            context = this,
            coroutineScope = coroutineScope,
            configuration = configuration,
            logger = logger
        )

        // Only successful provider updates refresh the browsed children; the media id passed with
        // the update is not used.
        mediaProvider?.addListener { success, mediaID ->
            if (success) {
                notifyChildrenChanged()
            }
        }

        // Allows to validate callers, and reject when necessary
        packageValidator = PackageValidator(
            context = applicationContext,
            resourceId = R.xml.allowed_media_browser_callers,
            logger = logger
        )

        // Start a new MediaSession
        val mediaButtonIntent = Intent(Intent.ACTION_MEDIA_BUTTON)
        // The broadcast intent for media buttons uses request code 0 and FLAG_UPDATE_CURRENT,
        // combined by getWithImmutableFlag.
        val mediaButtonPendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            0,
            mediaButtonIntent,
            getWithImmutableFlag(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        // The session token is published to browser clients, and the subclass's activity intent is
        // attached, before any extras are set.
        mediaSession = MediaSessionCompat(
            applicationContext,
            TAG,
            null,
            mediaButtonPendingIntent
        ).also { session ->
            sessionToken = session.sessionToken
            session.setSessionActivity(sessionActivityPendingIntent)
        }
        // Runs after the session exists, so the reservation extras reach it.
        configureAndroidAutoReservationSlots()

        NetworkMonitor.initNetworkMonitor(this)

        playerServiceManager = PlayerServiceManager(
            serviceConfiguration = configuration,
            playerService = this,
            logger = this.logger
        )

        // The PlayerManager starts on the Cast player only when a Cast session is already
        // connected. For example, if Cast is disabled the callback receives false and localPlayer
        // is used.
        startCastSession { startCastSessionSuccess ->
            playerManager = PlayerManager(
                context = applicationContext,
                coroutineScope = this.coroutineScope,
                configuration = PlayerConfiguration.build(
                    resources,
                    configuration
                ),
                logger = this.logger,
                mediaProvider = mediaProvider!!,
                playerManagerListener = playbackManagerPlayerManagerListener,
                initialPlayer = (if (startCastSessionSuccess) castPlayback else localPlayer)!!
            )
        }

        // The Cast callbacks use the router to attach the session when a Cast session is
        // configured and to detach it when the session ends.
        mediaRouter = MediaRouter.getInstance(applicationContext)
    }

    /**
     * The teardown runs on the main dispatcher. The service is stopped and the managers are
     * notified first, then Cast listeners, the stop handler, the session, the network monitor and
     * the provider are released. The scope is released last because this block runs inside it.
     */
    override fun onDestroy() {
        logger.d(TAG, "onDestroy")
        coroutineScope.launchOnMain {
            stop()
            playerServiceManager?.onServiceDestroyed()
            playerManager?.onServiceDestroyed()

            castService?.releaseCastSessionListeners()
            delayedStopHandler.cancel()
            mediaSession?.release()

            NetworkMonitor.releaseNetworkMonitor()

            mediaProvider?.release()
            coroutineScope.release()
        }
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot? {
        logger.d(
            TAG, "OnGetRoot received parameters -> " +
                    "clientPackageName : $clientPackageName / " +
                    "clientUid : $clientUid / " +
                    "rootHints : $rootHints"
        )

        // The caller's package is passed to the PlayerManager before validation, so unknown
        // callers reach it too.
        playerManager?.initPlaybackActionProvider(clientPackageName)

        // To ensure you are not allowing any arbitrary app to browse your app's contents,
        // you need to check the origin:
        if (packageValidator?.isKnownCaller(clientPackageName, clientUid) == false) {
            // If the request comes from an untrusted package, no browser root is returned.
            logger.i(
                TAG, "OnGetRoot - Browsing NOT ALLOWED for unknown caller. " +
                        "Returning empty browser root so all apps can use " +
                        "MediaController.$clientPackageName"
            )
            // A caller rejected by PackageValidator gets no browser root.
            return null
        }

        // Checks run in this priority order: automotive configuration, Android Auto package, the
        // recent-items hint, then the mobile default. For example, an Android Auto caller on a
        // service configured for automotive gets the automotive root.
        return if (configuration.carAutomotiveEnable) {
            onGetRootAutomotive()
        } else if (CarHelper.isValidCarAppAutoPackage(clientPackageName)) {
            onGetRootAndroidAuto()
        } else if (rootHints?.getBoolean(BrowserRoot.EXTRA_RECENT) == true) {
            onGetRootRecentMediaBrowser()
        } else {
            onGetRootBrowserMobile()
        }
    }

    /**
     * Marks the session as automotive so metadata goes through onAutomotiveMetadataOverride, and
     * advertises content style but not search.
     */
    private fun onGetRootAutomotive(): BrowserRoot? {
        sessionExtras.putBoolean(
            SESSION_EXTRA_RUN_ON_AUTOMOTIVE,
            true
        )
        mediaSession?.setExtras(sessionExtras)
        return BrowserRoot(
            mediaProvider!!.getRootId(4),
            Bundle().apply {
                putBoolean(
                    "android.media.browse.CONTENT_STYLE_SUPPORTED",
                    true
                )
                putBoolean(
                    "android.media.browse.SEARCH_SUPPORTED",
                    false
                ) // Todo : voice search for AAOS ?
            }
        )
    }

    /**
     * When the car app is enabled the root advertises content style and search; otherwise a root
     * with a different id argument and no extras is returned.
     */
    private fun onGetRootAndroidAuto(): BrowserRoot? {
        return if (configuration.carAppAutoEnable) {
            BrowserRoot(
                mediaProvider!!.getRootId(3), Bundle().apply {
                    putBoolean(
                        "android.media.browse.CONTENT_STYLE_SUPPORTED",
                        true
                    )
                    putBoolean(
                        "android.media.browse.SEARCH_SUPPORTED",
                        true
                    )
                }
            )
        } else {
            BrowserRoot(
                mediaProvider!!.getRootId(5),
                null
            )
        }
    }

    private fun onGetRootRecentMediaBrowser(): BrowserRoot? {
        // As recommended by the MediaBrowserServiceCompat.onGetRoot() documentation :
        // "(Optional) The browser root for allowing a MediaBrowser
        // to browse the recently played media items of the application."
        logger.d(TAG, "onGetRoot - RecentMediaBrowser EXTRA_RECENT PRESENT")
        // onGetRoot must return a value synchronously, so the stored id is read with runBlocking.
        val recentMediaBrowserId = runBlocking {
            recentMediaBrowserIdRepository.getRecentMediaBrowserId()
        }
        logger.d(TAG, "onGetRoot - cancel or finished - recentMediaBrowserId : $recentMediaBrowserId")
        // When an id is stored, the PlayerManager is pointed at it and it is returned as a recent
        // root. Otherwise the default mobile root is used.
        return if (recentMediaBrowserId != null) {
            playerManager?.setCurrentMediaBrowserId(recentMediaBrowserId)
            logger.d(TAG, "onGetRoot - return : $recentMediaBrowserId")
            BrowserRoot(
                recentMediaBrowserId, Bundle().apply {
                    putBoolean(
                        BrowserRoot.EXTRA_RECENT,
                        true
                    )
                }
            )
        } else {
            onGetRootBrowserMobile() // return the default browser
        }
    }

    private fun onGetRootBrowserMobile(): BrowserRoot? {
        // Returns no root when there is no provider or it gives no root id.
        return mediaProvider?.getRootId(2)?.let { rootId ->
            BrowserRoot(
                rootId,
                null
            )
        }
    }

    override fun onLoadChildren(
        parentId: String,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        logger.d(TAG, "OnLoadChildren: parentId=", parentId)
        // An empty parentId does not overwrite the remembered parent used by
        // notifyChildrenChanged.
        if (parentId.isNotEmpty()) {
            currentParentMediaId = parentId
        }

        // Children are loaded asynchronously on the IO dispatcher
        result.detach()
        // The result is detached before this method returns so it can be sent later. Children are
        // fetched on the IO dispatcher, and sendResult is called back on the main dispatcher.
        coroutineScope.launchOnMain {
            withContext(PlayerCoroutineDispatcherProvider.io) {
                mediaProvider?.onLoadChildren(parentId, null)
            }.also { result.sendResult(it) }
        }
    }

    override fun onSearch(
        query: String,
        extras: Bundle?,
        result: Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Follows the same detach-and-fetch pattern as onLoadChildren, with no parent id and the
        // query wrapped in PlayParams.FromSearch.
        logger.d(TAG, "onSearch: query=$query, extras=$extras")
        result.detach()
        coroutineScope.launchOnMain {
            withContext(PlayerCoroutineDispatcherProvider.io) {
                mediaProvider?.onLoadChildren(
                    null,
                    PlayParams.FromSearch(query, extras)
                )
            }.also { result.sendResult(it) }
        }
    }

    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        logger.d(TAG, "onStartCommand - startIntent: $startIntent - flags: $flags")
        // Media button intents are handed to the session, and the delayed stop is armed on every
        // start command until playback starts.
        startIntent?.let { intent -> MediaButtonReceiver.handleIntent(mediaSession, intent) }
        delayedStopHandler.stopAfterDelay()

        return START_NOT_STICKY // Don't restart the service if the system kills it
    }

    private fun notifyChildrenChanged() {
        // TextUtils.isEmpty treats both null and "" as unset, and the provider's root id is
        // notified instead.
        if (TextUtils.isEmpty(currentParentMediaId)) {
            mediaProvider?.getRootId(0)?.let { rootId -> notifyChildrenChanged(rootId) }
        } else {
            currentParentMediaId?.let { parentMediaId -> notifyChildrenChanged(parentMediaId) }
        }
    }

    /**
     * Keep the current Service alive (foreground-mode)
     */
    internal fun keepServiceRunning() {
        // Moves the service to the foreground through the subclass's start intent.
        startServiceIntent?.let { intent ->
            ContextCompat.startForegroundService(applicationContext, intent)
        } ?: logger.w(TAG, "startServiceIntent is null")
    }

    /**
     * The manager is notified before the service leaves the foreground (removing its notification)
     * and stops itself.
     */
    internal fun stop() {
        playerServiceManager?.onServiceStopped()
        stopForeground(true)
        stopSelf()
    }

    abstract val sessionActivityPendingIntent: PendingIntent?

    private fun initCastSession(castService: CastService?) {
        // Stores the service and installs the four Cast callbacks before starting the session and
        // creating the CastPlayer.
        this.castService = castService
        castService?.apply {
            // When a Cast session is configured, the device name goes into the extras, the
            // CastPlayer registers, the router gets the session, and playback switches to Cast on
            // the main dispatcher.
            configureCastSession = { castSession ->
                val device = castSession.castDevice
                sessionExtras.putString(
                    SESSION_EXTRA_CAST_CONNECTED_DEVICE_NAME,
                    device?.friendlyName
                )
                mediaSession?.setExtras(sessionExtras)

                castPlayback?.registerToCast()
                mediaRouter?.setMediaSessionCompat(mediaSession)

                coroutineScope.launchOnMain {
                    castPlayback?.let { castPlayback ->
                        playerManager?.switchPlayback(castPlayback)
                    }
                }
            }
            onCastStateChanged = {
                logger.d(TAG, "CastStateListener.onCastStateChanged: $it")
                mediaSession?.setExtras(sessionExtras)
            }
            // The stream position is saved while the session is still ending, before
            // onSessionEnded switches back to the local player.
            onSessionEnding = {
                castPlayback?.updateLastKnownStreamPosition()
            }
            // Clears the device name, detaches the session from the router, and switches playback
            // back to the local player.
            onSessionEnded = {
                sessionExtras.remove(
                    SESSION_EXTRA_CAST_CONNECTED_DEVICE_NAME
                )
                mediaSession?.setExtras(sessionExtras)

                mediaRouter?.setMediaSessionCompat(null)

                coroutineScope.launchOnMain {
                    localPlayer?.let { localPlayer ->
                        playerManager?.switchPlayback(localPlayer)
                    }
                }
            }

            // The Cast-enabled extra is set only once a CastService has been provided.
            sessionExtras.putBoolean(
                SESSION_EXTRA_CAST_ENABLE,
                true
            )
            mediaSession?.setExtras(sessionExtras)

            startCastSession()

            // The CastPlayer is created last, but still before startCastSession's listener reads
            // castPlayback to choose the initial player.
            castPlayback = CastPlayer(this@PlayerService.coroutineScope, this, logger)
        }
    }

    private fun startCastSession(listener: (success: Boolean) -> Unit) {
        // Cast is tried only when it is enabled, the UI mode is not TV, and Play services reports
        // SUCCESS.
        if (configuration.castEnable && !TvHelper.isTvUiMode(this) &&
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(applicationContext) ==
            ConnectionResult.SUCCESS
        ) {
            CastProvider.provideCastService(
                logger,
                applicationContext,
                { castService ->
                    initCastSession(castService = castService)
                    // The connection state at this moment decides whether the PlayerManager starts
                    // on Cast.
                    listener.invoke(castService.isConnected)
                },
                {
                    logger.e(TAG, "Cannot start cast session")
                    // On failure the callback still fires, with false, so the PlayerManager is
                    // always created.
                    listener.invoke(false)
                }
            )
        } else {
            listener.invoke(false)
        }
    }

    companion object {
        /**
         * Log tag shared by every log call in this class.
         */
        private val TAG = LogHelper.makeLogTag(PlayerService::class.java)

        // Extra on MediaSession that contains the cast device name currently connected to
        public const val SESSION_EXTRA_CAST_CONNECTED_DEVICE_NAME =
            "com.talviren.player.CAST_CONNECTED_NAME"

        // Extra on MediaSession that tells if Cast Feature is enabled
        public const val SESSION_EXTRA_CAST_ENABLE = "com.talviren.player.CAST_ENABLE"

        // Extra on MediaSession that tells the app is running on Android Automotive
        public const val SESSION_EXTRA_RUN_ON_AUTOMOTIVE =
            "com.talviren.player.RUN_ON_AUTOMOTIVE"
    }
}
