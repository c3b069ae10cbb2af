package com.talviren.player.cast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManager
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Wraps the Cast session and its remote media client and forwards their callbacks
 */
class CastService private constructor(
    private val logger: Logger,
    private val castContext: CastContext,
    private val castSessionManager: SessionManager
) : RemoteMediaClient.Callback(), CastStateListener, SessionManagerListener<CastSession> {

    private var castSession: CastSession? = null

    private var remoteMediaClient: RemoteMediaClient? = null
    private val isRegisteredToRemoteMediaClient = AtomicBoolean(false)

    /** Event triggered when status is updated on the remote media client */
    var onStatusUpdated: ((status: Int, reason: Int) -> Unit)? = null

    /** Event triggered when metadata is updated on the remote media client */
    var onMetadataUpdated: ((mediaId: String?) -> Unit)? = null

    /** Event triggered when the cast state changes */
    var onCastStateChanged: ((state: Int) -> Unit)? = null

    /** Event triggered when a new cast session is available and needs configuration */
    var configureCastSession: ((session: CastSession) -> Unit)? = null

    /** Event triggered before a cast session end */
    var onSessionEnding: (() -> Unit)? = null

    /** Event triggered when a cast session end */
    var onSessionEnded: (() -> Unit)? = null

    companion object {
        private val TAG = LogHelper.makeLogTag(CastService::class.java)

        const val ITEM_MEDIA_BROWSER_ID = "itemId"

        private var INSTANCE: CastService? = null

        fun getInstance(
            logger: Logger,
            castContext: CastContext,
            castSessionManager: SessionManager
        ): CastService {
            // Lazy singleton without synchronization; later calls ignore their arguments and
            // return the first instance until clear() resets it.
            if (INSTANCE == null) {
                INSTANCE = CastService(logger, castContext, castSessionManager)
            }
            return INSTANCE!!
        }

        fun clear() {
            INSTANCE = null
        }
    }

    /** @return the seek position or `0` if no media is loaded */
    val approximateStreamPosition: Long
        get() = remoteMediaClient?.approximateStreamPosition ?: 0L

    /** @return the total stream duration or `null` if not applicable */
    val streamDuration
        get() = remoteMediaClient?.streamDuration

    /** @return `true` if a media session exists locally */
    fun hasMediaSession(): Boolean =
        remoteMediaClient != null && remoteMediaClient!!.hasMediaSession()

    /** @return if remote device is currently buffering, i.e. it is loading the current item. */
    val isBuffering: Boolean
        get() = remoteMediaClient != null && remoteMediaClient!!.isBuffering

    /** @return if CastService is connected to a receiver */
    val isConnected: Boolean
        get() = castSession != null && castSession!!.isConnected

    /** @return if remote media client is playing */
    val isPlaying: Boolean
        get() {
            // Playing requires a connected session as well as a client that reports playing.
            return isConnected && remoteMediaClient != null && remoteMediaClient!!.isPlaying
        }

    /** Keeps the started session, listens to its remote media client and notifies [configureCastSession] */
    private fun configureCastSession(session: CastSession) {
        // Session and client are stored before registering, because registration acts on the field
        // remoteMediaClient.
        this.castSession = session
        this.remoteMediaClient = session.remoteMediaClient
        registerToRemoteMediaClientIfNeeded()
        // Listeners are notified only after the client callback is in place, so they can issue
        // commands on a ready client.
        castSession?.let { this.configureCastSession?.invoke(it) }
    }

    private fun getRemoteMediaId(): String? =
        remoteMediaClient?.mediaInfo?.customData?.let {
            try {
                it.getString(ITEM_MEDIA_BROWSER_ID)
            } catch (exception: JSONException) {
                logger.e(
                    TAG,
                    exception,
                    "Exception while trying to extract item media browser id from MediaInfo=${remoteMediaClient?.mediaInfo}"
                )
                null
            }
        }

    // <editor-fold defaultstate="collapsed" desc="###THE DREADED WRAPPERS!">
    fun endCastSession() {
        // true asks the receiver to stop casting, not just disconnect this sender.
        castSessionManager.endCurrentSession(true)
    }

    fun load(
        mediaInfo: MediaInfo,
        mediaLoadOptions: MediaLoadOptions
    ) = remoteMediaClient?.load(mediaInfo, mediaLoadOptions)

    fun pause() = remoteMediaClient?.pause()

    fun play() = remoteMediaClient?.play()

    fun seek(mediaSeekOptions: MediaSeekOptions) = remoteMediaClient?.seek(mediaSeekOptions)

    fun setPlaybackRate(playbackSpeed: Float) {
        // The Cast client takes the rate as a Double, so the Float is widened here.
        remoteMediaClient?.setPlaybackRate(playbackSpeed.toDouble())
    }

    fun stop() = remoteMediaClient?.stop()
    // </editor-fold>

    // region RemoteMediaClient.Callback()
    override fun onMetadataUpdated() {
        logger.d(TAG, "RemoteMediaClient.onMetadataUpdated")
        // Metadata updates without a readable media id are not forwarded.
        getRemoteMediaId()?.let { this.onMetadataUpdated?.invoke(it) }
    }

    override fun onStatusUpdated() {
        logger.d(TAG, "RemoteMediaClient.onStatusUpdated ${remoteMediaClient?.playerState}")
        remoteMediaClient?.let {
            // Reports the raw player state together with the idle reason so listeners can tell why
            // playback went idle.
            this.onStatusUpdated?.invoke(it.playerState, it.idleReason)
        }
    }
    // endRegion

    // region SessionManagerListener

    override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
        logger.d(TAG, "CastSessionManagerListener.onSessionResumed: ${session.sessionId} - $wasSuspended")
        // A resume after suspension keeps the already configured session and client; only a fresh
        // resume reconfigures.
        if (!wasSuspended)
            configureCastSession(session)
    }

    override fun onSessionEnded(session: CastSession, error: Int) {
        logger.d(TAG, "CastSessionManagerListener.onSessionEnded: ${session.sessionId} - $error")
        this.onSessionEnded?.invoke()
    }

    override fun onSessionEnding(session: CastSession) {
        logger.d(TAG, "CastSessionManagerListener.onSessionEnding: ${session.sessionId}")
        this.onSessionEnding?.invoke()
    }

    override fun onSessionStarted(session: CastSession, sessionId: String) {
        logger.d(TAG, "CastSessionManagerListener.onSessionStarted: $sessionId")
        configureCastSession(session)
    }

    override fun onSessionStarting(session: CastSession) {
        logger.d(TAG, "CastSessionManagerListener.onSessionStarting: ${session.sessionId}")
    }

    override fun onSessionStartFailed(session: CastSession, error: Int) {
        logger.d(TAG, "CastSessionManagerListener.onSessionStartFailed: ${session.sessionId} - $error")
    }

    override fun onSessionResumeFailed(session: CastSession, error: Int) {
        logger.d(TAG, "CastSessionManagerListener.onSessionResumeFailed: ${session.sessionId} - $error")
    }

    override fun onSessionResuming(session: CastSession, sessionId: String) {
        logger.d(TAG, "CastSessionManagerListener.onSessionResuming: ${session.sessionId} - $sessionId")
    }

    override fun onSessionSuspended(session: CastSession, error: Int) {
        logger.d(TAG, "CastSessionManagerListener.onSessionSuspended: ${session.sessionId} - $error")
    }
    // endregion

    // region CastStateListener

    override fun onCastStateChanged(state: Int) {
        this.onCastStateChanged?.invoke(state)
    }
    // endregion

    fun unregisterFromRemoteMediaClientIfNeeded() {
        // compareAndSet makes the unregister happen at most once per registration, even if called
        // repeatedly.
        if (isRegisteredToRemoteMediaClient.compareAndSet(true, false)) {
            remoteMediaClient?.unregisterCallback(this)
        }
    }

    fun registerToRemoteMediaClientIfNeeded() {
        // Unregistering first drops any callback left on a previous client, so the flag always
        // reflects the client currently held and callbacks are never registered twice.
        unregisterFromRemoteMediaClientIfNeeded()
        if (isRegisteredToRemoteMediaClient.compareAndSet(false, true)) {
            remoteMediaClient?.registerCallback(this)
        }
    }

    /**
     * Both listeners must be added for session and state callbacks to arrive;
     * releaseCastSessionListeners removes the same pair.
     */
    fun startCastSession() {
        castContext.addCastStateListener(this)
        castSessionManager.addSessionManagerListener(this, CastSession::class.java)
    }

    fun releaseCastSessionListeners() {
        castContext.removeCastStateListener(this)
        castSessionManager.removeSessionManagerListener(this, CastSession::class.java)
    }
}
