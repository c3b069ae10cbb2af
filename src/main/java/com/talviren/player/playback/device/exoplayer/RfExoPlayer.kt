/*
 * Wraps an ExoPlayer instance behind the shared Player contract, turning ExoPlayer callbacks into
 * PlaybackStateCompat states that are posted to the player listener on the main coroutine
 * dispatcher. play() builds the ExoPlayer through the injected factory when none exists, picks a
 * media source (with a pre-roll ad for on-demand audio starting at zero), prepares it and takes
 * Wi-Fi and wake locks. pause() and stop() hand back audio focus and the locks, and stop() also
 * releases the ExoPlayer so the next play() creates a fresh one. The audio focus and noisy-audio
 * managers call back into onAudioFocusGained, onAudioFocusLost and onAudioBecomeNoisy, with
 * playOnFocusGain carrying the intent to resume across those calls. The last known position lives
 * in mediaTimeManager so it survives player release and is reused for seeks and error recovery.
 */
package com.talviren.player.playback.device.exoplayer

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.talviren.player.configuration.ServiceConfiguration
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.ad.AdPlayerCallback
import com.talviren.player.playback.ad.AdUriBuilder
import com.talviren.player.playback.ad.DefaultLocalAdsLoader
import com.talviren.player.playback.ad.LocalAdsLoader
import com.talviren.player.playback.asExoPlayerStateLabel
import com.talviren.player.playback.asPlayBackStateLabel
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.PlayerListener
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isError
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isNone
import com.talviren.player.playback.isPaused
import com.talviren.player.playback.isPlaying
import com.talviren.player.playback.isStopped
import com.talviren.player.playback.setAdStatusChanged
import com.talviren.player.system.audiofocus.AudioFocusManager
import com.talviren.player.system.audionoisy.AudioNoisyManager
import com.talviren.player.utils.UserAgentUtils
import com.talviren.player.utils.buildUri
import com.talviren.player.utils.compareByIdAndUriWithParams
import com.talviren.player.utils.fromMillisToSeconds
import com.talviren.player.utils.getAdEnableForAod
import com.talviren.player.utils.getAdMediaType
import com.talviren.player.utils.getAdStationId
import com.talviren.player.utils.getMediaType
import java.net.CookieHandler
import java.net.CookieManager
import java.net.CookiePolicy
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import com.google.android.exoplayer2.Player as ExoPlayerState

/**
 * Collaborators arrive as constructor parameters so getInstance can wire the production factories;
 * adUriBuilder is null when ads are not configured, which turns every ad path into a no-op.
 */
internal class RfExoPlayer(
    private val context: Context,
    private val coroutineScope: PlayerCoroutineScope,
    internal val logger: Logger,
    private val autoResumeWhenRegainAudioFocus: Boolean,
    private val localExoPlayerFactory: LocalExoPlayerFactory,
    private val localMediaSourceFactory: LocalMediaSourceFactory,
    private val adsLoader: LocalAdsLoader,
    private val adUriBuilder: AdUriBuilder?
) : Player(logger) {

    /**
     * Set to true by both play() overloads and by onAudioFocusLost (from configuration), and
     * cleared by onAudioFocusGained or at the end of a successful play(media). While it is set,
     * isPlaying reports true, so a pending resume counts as playing.
     */
    private var playOnFocusGain = false // on what state the player should be once audio focus is regained.

    /**
     * Null until the first play(media) creates it and again after stop() releases it; every access
     * uses safe calls, so methods either do nothing or fall back to stored values when there is no
     * player.
     */
    internal var exoPlayer: ExoPlayer? = null

    private val lockState = Any()
    /**
     * Written from ExoPlayer callbacks and read from coroutine code, so both accessors synchronize
     * on lockState.
     */
    override var state: Int = 0
        get() = synchronized(lockState) { field }
        set(value) = synchronized(lockState) { field = value }

    /**
     * Null when the WIFI_SERVICE lookup does not yield a WifiManager, so every acquire and release
     * is guarded.
     */
    private val wifiLock: WifiManager.WifiLock?
    private val wakeLock: PowerManager.WakeLock
    private val audioFocusManager: AudioFocusManager
    private val audioNoisyManager: AudioNoisyManager
    /**
     * Set by stop(shouldNotify = false) to drop exactly one following status notification;
     * compareAndSet clears it on the event it suppresses, so later events go through.
     */
    private val muteNextCallbackEvent = AtomicBoolean(false)

    /**
     * Bridges ExoPlayer events into this class's state, stored position and listener callbacks; it
     * is handed to the factory when the ExoPlayer is created.
     */
    private val playerCallbacksExoPlayerListener = object : com.google.android.exoplayer2.Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            logger.d(TAG, "ExoPlayer.onLoadingChanged - isLoading: $isLoading")
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            logger.d(TAG, "ExoPlayer.playWhenReady : $playWhenReady - RfPlayer State : ${state.asPlayBackStateLabel()}")
            onPlayWhenReadyChange(playWhenReady)
        }

        // Maps playWhenReady onto PLAYING or PAUSED, and a null value (no player) counts as
        // paused. Entering PLAYING clears the saved error position, so a later play() of the same
        // media does not resume from an old error.
        private fun onPlayWhenReadyChange(playWhenReady: Boolean?) {
            if (playWhenReady == true) {
                errorCurrentPositionInMillis = -1L
                state = PlaybackStateCompat.STATE_PLAYING
            } else {
                state = PlaybackStateCompat.STATE_PAUSED
            }
            notifyPlaybackStatusChanged(state)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            logger.d(
                TAG,
                "ExoPlayer.State : ${playbackState.asExoPlayerStateLabel()} " +
                          "- playWhenReady: ${exoPlayer?.playWhenReady} " +
                          "- RfPlayer State : ${state.asPlayBackStateLabel()}"
            )

            when (playbackState) {
                // At the end of the media the stored position is set to the duration so readers
                // see the end; onCompletion is posted after the STOPPED notification.
                ExoPlayerState.STATE_ENDED -> {
                    state = PlaybackStateCompat.STATE_STOPPED
                    mediaTimeManager.playbackPosition = streamDurationInMillis
                    notifyPlaybackStatusChanged(state)
                    coroutineScope.launchOnMain { playerListener?.onCompletion() }
                }
                ExoPlayerState.STATE_BUFFERING -> {
                    // Repeated BUFFERING reports are dropped, so the listener gets one
                    // notification per buffering phase.
                    if (state.isBuffering) {
                        logger.d(TAG, "ExoPlayer.onPlayerStateChanged : Do nothing, already in buffring state")
                    } else {
                        state = PlaybackStateCompat.STATE_BUFFERING
                        notifyPlaybackStatusChanged(state)
                    }
                }
                ExoPlayerState.STATE_READY -> {
                    // READY alone does not mean playing; the player's current playWhenReady
                    // decides between PLAYING and PAUSED.
                    onPlayWhenReadyChange(exoPlayer?.playWhenReady)
                }
                ExoPlayerState.STATE_IDLE -> {
                    // IDLE also follows a player error; keeping STATE_ERROR here stops the error
                    // from being overwritten with STOPPED.
                    if (state.isError) {
                        logger.d(TAG, "ExoPlayer.onPlayerStateChanged : Do nothing, stay in error state")
                    } else {
                        state = PlaybackStateCompat.STATE_STOPPED
                        notifyPlaybackStatusChanged(state)
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            logger.w(TAG, "ExoPlayer.onPlayerError - error: $error")
            // Set before the handler runs, so the IDLE transition after an error keeps the error
            // state, and play() of the same media can detect it as hasError.
            state = PlaybackStateCompat.STATE_ERROR

            val mediaDescription = currentMediaDescription
            // The handler chooses one of the retry lambdas or onRaiseError from the error, media
            // type and whether the manifest is HLS. Every retry lambda re-prepares the current
            // item, and the HLS retry also records the current position in
            // errorCurrentPositionInMillis before seeking back to it.
            RfExoPlayerErrorHandler.handle(
                mediaUri = mediaDescription?.buildUri().toString(),
                mediaType = mediaDescription.getMediaType(),
                error = error,
                isHls = exoPlayer?.currentManifest is HlsManifest,
                coroutineScope = coroutineScope,
                onBehindLiveWindow = {
                    exoPlayer?.prepare()
                    if (error.errorCode == 2004) {
                        // For error code 2004 playback restarts 4100 ms past the stored position
                        // through seekTo, which also sets playWhenReady; any other error routed
                        // here simply resumes.
                        seekTo(mediaTimeManager.playbackPosition + 4100L)
                    } else {
                        exoPlayer?.play()
                    }
                },
                onRetryAod = {
                    exoPlayer?.seekToDefaultPosition()
                    exoPlayer?.prepare()
                },
                onRetryHls = {
                    exoPlayer?.prepare()
                    errorCurrentPositionInMillis = currentStreamPositionInMillis
                    seekTo(errorCurrentPositionInMillis)
                },
                onRetryIceCast = {
                    exoPlayer?.prepare()
                    exoPlayer?.play()
                },
                onRaiseError = { playerErrorType, playerException ->
                    playerListener?.onError(playerErrorType, playerException)
                    logger.d(TAG, "${playerException?.message}")
                }
            )
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
            // Only manifest refreshes are handled. For HLS playlists that carry program date-time,
            // the stored position is overwritten with a value derived from the playlist start
            // time.
            if (reason == ExoPlayerState.TIMELINE_CHANGE_REASON_SOURCE_UPDATE) {
                exoPlayer?.let { exoPlayer ->
                    exoPlayer.currentManifest?.let { manifest ->
                        if (manifest is HlsManifest) {
                            if (manifest.mediaPlaylist.hasProgramDateTime) {
                                mediaTimeManager.playbackPosition = manifest.mediaPlaylist.startTimeUs.fromMillisToSeconds()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Position at which on-demand media resumes after an error; -1 means none. It is written by
     * the HLS retry path and play(), and cleared on entering PLAYING. It is volatile because
     * ExoPlayer callbacks and coroutines both touch it.
     */
    @Volatile
    internal var errorCurrentPositionInMillis = -1L

    /**
     * With a player, logs its buffer metrics and returns ExoPlayer's buffered position; without
     * one, it falls back to the stored playback position.
     */
    override val bufferedStreamPositionInMillis: Long
        get() = when {
            exoPlayer != null -> exoPlayer?.let { exoPlayer ->
                logger.d(TAG, "getBufferedPosition        = ${exoPlayer.bufferedPosition}")
                logger.d(TAG, "getBufferedPercentage      = ${exoPlayer.bufferedPercentage}")
                logger.d(TAG, "getContentBufferedPosition = ${exoPlayer.contentBufferedPosition}")
                logger.d(TAG, "getTotalBufferedDuration   = ${exoPlayer.totalBufferedDuration}")
                exoPlayer.bufferedPosition
            } ?: 0
            else -> mediaTimeManager.playbackPosition
        }

    /**
     * Refreshes the stored position from ExoPlayer only while the state is neither STOPPED nor
     * NONE, so after a stop the kept (or reset) position is reported rather than the released
     * player's.
     */
    override val currentStreamPositionInMillis: Long
        get() {
            if (!state.isStopped && !state.isNone) {
                exoPlayer?.let {
                    mediaTimeManager.playbackPosition = it.currentPosition
                }
            }
            return mediaTimeManager.playbackPosition
        }

    /**
     * Returns -1 without a player. With one, an unknown duration (ExoPlayer reports the negative
     * C.TIME_UNSET) is clamped to 0.
     */
    override val streamDurationInMillis: Long
        get() {
            return exoPlayer?.let {
                max(0L, exoPlayer?.duration ?: 0L)
            } ?: -1L
        }

    override val isConnected: Boolean
        get() = true

    /**
     * True while a resume is pending on focus gain, or while ExoPlayer wants to play, even if it
     * is still buffering.
     */
    override val isPlaying: Boolean
        get() = playOnFocusGain || isExoplayerPlaying()

    override val isPlayingAdvertisement: Boolean
        get() = exoPlayer?.isPlayingAd ?: false

    companion object {
        internal val TAG = LogHelper.makeLogTag(RfExoPlayer::class.java)
        private const val DUCK_SOUND_VOLUME = 0.2f
        private const val DEFAULT_SOUND_VOLUME = 1.0f

        /**
         * A single process-wide cookie manager that accepts cookies only from the original server;
         * play() installs it as the JVM default handler whenever a different one is set.
         */
        private val DEFAULT_COOKIE_MANAGER: CookieManager by lazy {
            val manager = CookieManager()
            manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER)
            manager
        }

        /**
         * Production wiring: one data source factory built with the user agent and the configured
         * timeouts feeds both the media source factory and the ads loader, and each of them gets
         * its own created data source.
         */
        fun getInstance(
            context: Context,
            coroutineScope: PlayerCoroutineScope,
            configuration: ServiceConfiguration,
            logger: Logger
        ): RfExoPlayer {
            val userAgent = UserAgentUtils.getUserAgent(context, configuration.userAgentAppName.orEmpty())
            val dataSourceFactory = DefaultLocalDataSourceFactory(
                context = context,
                userAgent = userAgent,
                connectionTimeout = configuration.playerConnectTimeout,
                readTimeout = configuration.playerReadTimeout
            )
            return RfExoPlayer(
                context = context,
                coroutineScope = coroutineScope,
                logger = logger,
                autoResumeWhenRegainAudioFocus = configuration.autoResumeWhenRegainAudioFocusEnable,
                localExoPlayerFactory = LocalExoPlayerFactory.Companion_2.getInstance(),
                localMediaSourceFactory = DefaultLocalMediaSourceFactory(dataSourceFactory = dataSourceFactory.create()),
                adsLoader = DefaultLocalAdsLoader(context, logger, dataSourceFactory.create()),
                adUriBuilder = createAdUriBuilder(configuration, logger, userAgent)
            )
        }

        /**
         * Ads need both a base URL and an API key. If either is missing, null is returned and
         * every ad call on the player becomes a no-op.
         */
        private fun createAdUriBuilder(
            configuration: ServiceConfiguration,
            logger: Logger,
            userAgent: String
        ): AdUriBuilder? {
            val baseUrl = configuration.adBaseUrl
            val apiKey = configuration.adApiKey
            return if (baseUrl == null || apiKey == null) {
                logger.i("AdUriBuilder", String.format(
                    "Ad will not be used, because all required fields are not provided : baseUrl : %s, apiKey : %s",
                    baseUrl,
                    apiKey))
                null
            } else {
                AdUriBuilder(userAgent, baseUrl, apiKey, configuration.adDeviceId, configuration.adUserConsent)
            }
        }
    }

    /**
     * Reads prefer the live ExoPlayer's value; the field holds the setting while no player exists
     * and is passed to the factory when one is created.
     */
    @Volatile
    override var skipSilenceParam: Boolean = false
        get() {
            return exoPlayer?.skipSilenceEnabled ?: field
        }
        set(value) {
            field = value
            exoPlayer?.skipSilenceEnabled = value
        }

    /**
     * Read from the live player's playback parameters when there is one; otherwise the field
     * supplies the value used to create the next player.
     */
    @Volatile
    override var speedParam: Float = 1f
        get() {
            return exoPlayer?.playbackParameters?.speed ?: field
        }

    /**
     * Same rule as speedParam: the player's current pitch wins, and the field is the fallback and
     * the creation value.
     */
    @Volatile
    override var pitchParam: Float = 1f
        get() {
            return exoPlayer?.playbackParameters?.pitch ?: field
        }

    /**
     * Builds the lock objects and the focus and noisy managers up front. The locks are only
     * acquired in play(media) and onAudioFocusGained, and released in relaxResources.
     */
    init {
        val applicationContext = context.applicationContext
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        // WIFI_MODE_FULL_HIGH_PERF keeps the Wi-Fi radio at full performance while the lock is
        // held.
        wifiLock = wifiManager?.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "rfplayer::wifilock")

        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "rfplayer::wakelock")

        audioFocusManager = AudioFocusManager(logger, context, ::onAudioFocusGained, ::onAudioFocusLost)
        audioNoisyManager = AudioNoisyManager(context, ::onAudioBecomeNoisy)

        // The ads loader reports ad status changes, which are sent as the current state plus a
        // bundle flagged as an ad status change. Speed and pitch changes go through
        // setSpeedAndPitchParams, and the current values are read from the player-backed
        // properties.
        adsLoader.setAdPlayerCallback(object : AdPlayerCallback {

            override fun onAdStatusChanged(imaAdMediaInfo: AdMediaInfo) {
                val bundle = Bundle().apply { setAdStatusChanged(true) }
                notifyPlaybackStatusChanged(state, bundle)
            }

            override fun onSpeedAndPitchParamChanged(speed: Float, pitch: Float) {
                setSpeedAndPitchParams(speed, pitch)
            }

            override val currentSpeed: Float get() = speedParam

            override val currentPitch: Float get() = pitchParam
        })
    }

    private fun isExoplayerPlaying(): Boolean {
        return exoPlayer?.playWhenReady ?: false
    }

    /**
     * A start position of -1 means the start is unknown, which forces a full rebuild even when the
     * same media is paused.
     */
    override suspend fun play(mediaDescription: MediaDescriptionCompat?, startPositionInMillis: Long) {
        if (isDestroying) return

        logger.d(TAG, "play - media: $mediaDescription - startPositionInMillis: $startPositionInMillis")
        if (mediaDescription == null) {
            val errorType = PlayerErrorType.UNEXPECTED_ERROR
            val exception = RfExoPlayerException("Cannot play a null media")
            playerListener?.onError(errorType, exception)
            return
        }

        // Intent to play is marked before focus is requested, so a focus grant that arrives
        // meanwhile resumes playback; it is cleared once preparation succeeds.
        playOnFocusGain = true
        audioFocusManager.requestAudioFocus()
        audioNoisyManager.registerAudioNoisyReceiver()

        // Decides whether this is a new item; the result drives both error resume and the fast
        // resume path below.
        val mediaHasChanged = !(currentMediaDescription.compareByIdAndUriWithParams(mediaDescription))
        logger.d(TAG, "play - mediaHasChanged: $mediaHasChanged - isPaused: ${state.isPaused}")

        // Computed before currentMediaDescription changes: an error on the same media means
        // resuming from errorCurrentPositionInMillis rather than starting fresh.
        val hasError = state.isError && !mediaHasChanged

        if (mediaHasChanged) {
            currentMediaDescription = mediaDescription
        }

        val isUnknownStart = startPositionInMillis == -1L
        // Fast path: with a live player, the same paused media and a known start, playback resumes
        // through onAudioFocusGained without re-preparing. For example, pause() then
        // play(sameMedia, 30000) resumes, while play(sameMedia, -1) rebuilds.
        if (exoPlayer != null && state.isPaused && !mediaHasChanged && !isUnknownStart) {
            onAudioFocusGained()
            return
        }

        // Drops the locks and the ads loader's player link but keeps the ExoPlayer, so it can be
        // reused below.
        relaxResources(false)
        try {
            recreateExoPlayerIfNeeded()

            val cookieManager = DEFAULT_COOKIE_MANAGER
            // Compared by identity, so the default handler is replaced only when it is not this
            // exact manager.
            if (CookieHandler.getDefault() !== cookieManager) {
                CookieHandler.setDefault(cookieManager)
            }

            val uri = mediaDescription.buildUri()
            logger.d(TAG, "play - sourceUri: $uri")
            val mediaSource = localMediaSourceFactory.create(uri)

            val mediaType = mediaDescription.getMediaType()
            // Live streams and time-shifted on-demand media start at the source's default
            // position; only plain on-demand media gets error resume, pre-roll ads and a start
            // seek.
            if (!mediaType.isAod || mediaType.isAodTimeShift) {
                prepareMediaSource(mediaSource)
                exoPlayer?.playWhenReady = true
            } else {
                val mediaSourceToPlay = if (hasError) {
                    logger.d(TAG, "Player seekTo after error: $errorCurrentPositionInMillis")
                    // A saved value of -1 (no error position) clamps to 0, so no seek happens
                    // below.
                    mediaTimeManager.playbackPosition = max(errorCurrentPositionInMillis, 0L) // Resume position on error
                    mediaSource // playback resume
                } else {
                    errorCurrentPositionInMillis = -1L // reset error during playing
                    // For example, a start of 0 with ads enabled for the item and a configured
                    // builder requests a pre-roll, while a start of 45000 skips the ad and seeks
                    // to 45000 after prepare.
                    mediaTimeManager.playbackPosition = max(startPositionInMillis, 0L)
                    // if playback start, add ad Media Source
                    val adUri = if (mediaTimeManager.playbackPosition == 0L && mediaDescription.getAdEnableForAod() && adUriBuilder != null) {
                        adUriBuilder.createUri(
                            mediaDescription.getAdMediaType(),
                            mediaDescription.getAdStationId()
                        )
                    } else {
                        null
                    }
                    // The ads loader is bound to the player first and returns the source to
                    // prepare. When the ad flow finishes, its callback re-enters play() with the
                    // then-current media and stored position.
                    if (adUri != null) {
                        logger.d(TAG, "Ad uri : $adUri")
                        adsLoader.setPlayer(exoPlayer)
                        adsLoader.loadAd(mediaSource, adUri) {
                            val mediaDescriptionRestored = currentMediaDescription
                            val playbackPosition = mediaTimeManager.playbackPosition
                            play(mediaDescriptionRestored, playbackPosition)
                        }
                    } else {
                        mediaSource
                    }
                }
                prepareMediaSource(mediaSourceToPlay)
                exoPlayer?.playWhenReady = true

                // The start seek happens after prepare. Time-shifted live skips it, a positive
                // stored position triggers it, and 0 keeps the default position.
                when {
                    mediaType.isLiveTimeShift -> {
                        logger.d(
                            TAG,
                            "Player seekTo at position is not executed on AodTimeshift because " +
                                "position already added in timeshisft delta by playback manager (error position restore not available)"
                        )
                    }
                    mediaTimeManager.playbackPosition > 0 -> {
                        logger.d(TAG, "Player seekTo: ${mediaTimeManager.playbackPosition}")
                        exoPlayer?.seekTo(mediaTimeManager.playbackPosition)
                    }
                }
            }

            // Locks are taken only after preparation succeeded, so a failure in the try block
            // leaves them released.
            wifiLock?.let {
                if (!it.isHeld) {
                    it.acquire()
                }
            }

            if (!wakeLock.isHeld) {
                // The 24-hour timeout bounds how long the wake lock can stay held if it is never
                // released.
                wakeLock.acquire(24 * 60 * 60 * 1000L /* wake lock during 24 hours max */)
            }
            // Preparation is done, so a later focus grant must not start playback a second time.
            playOnFocusGain = false
        } catch (ex: Exception) {
            logger.w(TAG, ex, "Exception when initializing player")
            val errorType = PlayerErrorType.UNEXPECTED_ERROR
            val exception = RfExoPlayerException("Exception when initializing player", ex)
            playerListener?.onError(errorType, exception)
        }
    }

    /**
     * Resumes the existing player only. Nothing happens when there is no player or when it is
     * already playing or buffering.
     */
    override suspend fun play() {
        if (isDestroying) return

        logger.d(TAG, "play()")
        if (exoPlayer != null) {
            if (!state.isPlaying && !state.isBuffering) {
                playOnFocusGain = true
                audioFocusManager.requestAudioFocus()
                audioNoisyManager.registerAudioNoisyReceiver()
                // Called directly instead of waiting for a focus callback, so playback resumes
                // even when focus was already held; a later callback finds the flag cleared and
                // does nothing more.
                onAudioFocusGained()
            }
        }
    }

    /**
     * The noisy receiver is unregistered together with the listener, so no noisy events arrive
     * without someone to handle them.
     */
    override fun removeListener() {
        super.removeListener()
        audioNoisyManager.unregisterAudioNoisyReceiver()
    }

    /**
     * Saves the position before clearing playWhenReady. The player is kept (relaxResources(false))
     * so play() can resume without re-preparing, while focus, the noisy receiver and the locks are
     * released.
     */
    override suspend fun pause() {
        logger.d(TAG, "pause()")
        if (isExoplayerPlaying()) {
            updateLastKnownStreamPosition()
            exoPlayer?.playWhenReady = false
        }
        audioFocusManager.releaseAudioFocus()
        audioNoisyManager.unregisterAudioNoisyReceiver()
        relaxResources(false)
    }

    /**
     * With shouldNotify false only the next status event is muted; with keepPosition false the
     * stored position resets to 0 after the release.
     */
    override suspend fun stop(shouldNotify: Boolean, keepPosition: Boolean) {
        if (exoPlayer == null) {
            // No player to read the current position from, so reset it
            mediaTimeManager.playbackPosition = 0L
            return
        }
        // Saved before the player is released; keepPosition then decides whether it survives.
        updateLastKnownStreamPosition()
        muteNextCallbackEvent.set(!shouldNotify)
        exoPlayer?.apply {
            stop()
            clearMediaItems()
        }

        audioFocusManager.releaseAudioFocus()
        audioNoisyManager.unregisterAudioNoisyReceiver()
        // Releases and nulls the ExoPlayer; the next play(media) creates a fresh one through the
        // factory.
        relaxResources(releaseMediaPlayer = true)

        if (!keepPosition) {
            mediaTimeManager.playbackPosition = 0L
        }
    }

    /**
     * Without a player the target is only stored for the next play(). With one, 0 seeks to the
     * default position, and any seek also starts playback.
     */
    override suspend fun seekTo(positionInMillis: Long) {
        if (isDestroying) return

        logger.d(TAG, "seekTo($positionInMillis)")
        if (exoPlayer == null) {
            mediaTimeManager.playbackPosition = positionInMillis
            return
        }

        if (positionInMillis == 0L) {
            exoPlayer?.seekToDefaultPosition()
        } else {
            exoPlayer?.seekTo(positionInMillis)
        }
        exoPlayer?.playWhenReady = true
    }

    override fun stopAd() {
        adsLoader.skipAd()
    }

    override fun updateAdDeviceId(adDeviceId: String) {
        adUriBuilder?.updateAdDeviceId(adDeviceId)
    }

    override fun updateAdUserConsent(consentString: String) {
        adUriBuilder?.updateUserConsent(consentString)
    }

    /**
     * Copies ExoPlayer's position into mediaTimeManager so it survives pause, stop and release; it
     * does nothing without a player.
     */
    override fun updateLastKnownStreamPosition() {
        exoPlayer?.let {
            mediaTimeManager.playbackPosition = (it.currentPosition)
        }
    }

    override fun setSpeedAndPitchParams(speed: Float, pitch: Float) {
        super.setSpeedAndPitchParams(speed, pitch)
        // The live player, if present, gets the new parameters immediately.
        exoPlayer?.playbackParameters = PlaybackParameters(speed, pitch)
    }

    /**
     * Every state notification passes through here. When stop() muted it, one event is dropped;
     * otherwise the listener update is posted to the main dispatcher with an optional extra
     * bundle, which the ads callback uses.
     */
    private fun notifyPlaybackStatusChanged(newState: Int, extraBundle: Bundle? = null) {
        logger.d(TAG, "notifyPlaybackStatusChanged : ${newState.asPlayBackStateLabel()}")
        if (muteNextCallbackEvent.compareAndSet(true, false)) {
            logger.d(TAG, "notifyPlaybackStatusChanged not executed because muteNextCallbackEvent is on")
        } else {
            coroutineScope.launchOnMain { playerListener?.updatePlaybackState(newState, null, extraBundle) }
        }
    }

    internal fun onAudioBecomeNoisy() {
        // isPlaying is read when the main coroutine runs, not when the noisy event arrives.
        coroutineScope.launchOnMain { playerListener?.onAudioBecomeNoisy(isPlaying) }
    }

    internal fun onAudioFocusGained() {
        logger.d(TAG, "onAudioFocusGained")

        // Plain live streams are handed to the listener to resume; the pending flag is cleared so
        // no local resume follows.
        if (mediaType.isLive && !mediaType.isLiveTimeShift) {
            playerListener?.onAudioFocusGainedOnLive()
            playOnFocusGain = false
            return
        }

        if (exoPlayer == null) {
            logger.d(TAG, "onAudioFocusGained exoPlayer is null")
            return
        }
        exoPlayer?.let {
            // Volume is restored in every case, undoing a duck applied by onAudioFocusLost.
            it.volume = DEFAULT_SOUND_VOLUME
            logger.d(TAG, "onAudioFocusGained playOnFocusGain:$playOnFocusGain")
            if (playOnFocusGain) {
                val shouldPlayMediaAfterAudioFocusGain = !isExoplayerPlaying()
                logger.d(TAG, "isExoplayerPlaying().not() $shouldPlayMediaAfterAudioFocusGain")
                if (shouldPlayMediaAfterAudioFocusGain) {
                    logger.d(TAG, "configMediaPlayerState startMediaPlayer. seeking to " + mediaTimeManager.playbackPosition)
                    if (!mediaType.isAodTimeShift) {
                        // When the stored position and the player's differ by more than a second,
                        // a seek to the player's own current position is issued. For example,
                        // stored 10000 against player 12500 triggers seekTo(12500). Time-shifted
                        // on-demand media skips this check.
                        if (abs(mediaTimeManager.playbackPosition - it.currentPosition) > 1000L) {
                            it.seekTo(it.currentPosition)
                        }
                    }
                    it.playWhenReady = true
                    // Locks released by pause are taken again on resume.
                    wifiLock?.let { lock -> if (!lock.isHeld) lock.acquire() }
                    if (!wakeLock.isHeld) wakeLock.acquire(24 * 60 * 60 * 1000L)
                }
                // Cleared whether or not playback was started, so one grant consumes the pending
                // resume.
                playOnFocusGain = false
            }
        }
    }

    /**
     * Ducking only lowers the volume to 0.2. A full loss while PLAYING arms playOnFocusGain from
     * configuration and lets the listener react; the player is not paused here.
     */
    internal fun onAudioFocusLost(shouldDuck: Boolean) {
        logger.d(TAG, "onAudioFocusLost")
        if (shouldDuck) {
            exoPlayer?.volume = (DUCK_SOUND_VOLUME)
        } else if (state.isPlaying) {
            logger.d(TAG, "onAudioFocusLost and is Playing $autoResumeWhenRegainAudioFocus")
            playOnFocusGain = autoResumeWhenRegainAudioFocus
            playerListener?.onAudioFocusLost()
        }
    }

    /**
     * Reuses the existing player; otherwise creates one with the current skip-silence, speed and
     * pitch values and registers the callback listener.
     */
    private fun recreateExoPlayerIfNeeded() {
        exoPlayer = exoPlayer ?: localExoPlayerFactory.create(
            context,
            skipSilenceParam,
            speedParam,
            pitchParam,
            playerCallbacksExoPlayerListener
        )
    }

    /**
     * Releases resources used for playback: ads player, wifi lock, wake lock.
     *
     * @param releaseMediaPlayer indicates whether the Media player should
     * be released as well or not
     */
    private fun relaxResources(releaseMediaPlayer: Boolean) {
        logger.d(TAG, "relaxResources. releaseMediaPlayer=", releaseMediaPlayer)

        // Only stop() passes true; play() and pause() keep the player.
        if (releaseMediaPlayer) {
            exoPlayer?.release()
            exoPlayer = null
        }
        // The ads loader is unbound on every relax, so play() must bind it again before loading an
        // ad.
        adsLoader.setPlayer(null)
        wifiLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
        if (wakeLock.isHeld) {
            wakeLock.release()
        }
    }

    private fun prepareMediaSource(mediaSource: MediaSource) {
        // Replaces the playlist with this single source at index 0, and C.TIME_UNSET selects the
        // source's default position; callers seek afterwards if needed.
        exoPlayer?.setMediaSources(listOf(mediaSource), /*index*/0, /*default position*/C.TIME_UNSET)
        exoPlayer?.prepare()
    }
}
