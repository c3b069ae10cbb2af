/*
 * Abstract base for a playback device. Subclasses supply the playback state, stream positions and
 * duration, the ad and tuning parameters, and the suspend transport calls. This class holds the
 * current media description, browser id, media type, a MediaTimeManager and an optional
 * PlayerListener. Owners attach the listener with setListener and detach it with removeListener.
 * setDestroying and setStateAsConnecting log first and then write the shared flag or the
 * subclass's state.
 */
package com.talviren.player.playback.device

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.data.time.MediaTimeManager

abstract class Player(
    private val logger: Logger
) {
    var currentMediaDescription: MediaDescriptionCompat? = null

    var currentMediaBrowserId: String? = null

    @PlaybackStateCompat.State
    abstract var state: Int

    var playerListener: PlayerListener? = null
        /**
         * The setter is protected, so outside code can set or clear the listener only through
         * setListener and removeListener.
         */
        protected set
    val mediaTimeManager = MediaTimeManager()

    abstract val isPlaying: Boolean

    abstract val isConnected: Boolean

    /**
     * Only setDestroying sets this to true, and nothing in this class clears it, so subclasses see
     * it stay true from then on.
     */
    protected var isDestroying: Boolean = false

    abstract val isPlayingAdvertisement: Boolean

    abstract var speedParam: Float

    abstract var pitchParam: Float

    abstract var skipSilenceParam: Boolean

    abstract val currentStreamPositionInMillis: Long

    abstract val bufferedStreamPositionInMillis: Long

    abstract val streamDurationInMillis: Long

    @MediaType
    var mediaType: Int = 0

    /**
     * Turns the subclass's isPlayingAdvertisement into a number, 1 while an ad plays and 0
     * otherwise.
     */
    val metadataAdvertisementKeyValue: Long
        get() = if (isPlayingAdvertisement) 1L else 0L

    abstract fun updateAdUserConsent(userConsent: String)

    abstract fun updateAdDeviceId(deviceId: String)

    fun setListener(playerListener: PlayerListener) {
        this.playerListener = playerListener
    }

    open fun removeListener() {
        playerListener = null
    }

    open fun setSpeedAndPitchParams(
        speed: Float,
        pitch: Float
    ) {
        // Both values go through the abstract property setters, so each subclass decides how they
        // reach its engine.
        speedParam = speed
        pitchParam = pitch
    }

    abstract suspend fun play(mediaDescription: MediaDescriptionCompat?, startPosition: Long)

    abstract suspend fun play()

    abstract suspend fun pause()

    abstract suspend fun stop(resetState: Boolean, releasePlayer: Boolean)

    abstract suspend fun seekTo(position: Long)

    abstract fun stopAd()

    abstract fun updateLastKnownStreamPosition()

    fun updateMediaType(@MediaType mediaType: Int) {
        this.mediaType = mediaType
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(Player::class.java)
    }

    fun setDestroying() {
        logger.d(TAG, "setDestroying")
        isDestroying = true
    }

    fun setStateAsConnecting() {
        logger.d(TAG, "setStateAsConnecting")
        state = PlaybackStateCompat.STATE_CONNECTING
    }
}
