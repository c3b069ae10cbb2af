/*
 * Drives audio playback on a Cast receiver through CastService: local media descriptions become
 * Cast load requests, and Cast status and metadata callbacks become PlaybackStateCompat states and
 * media ids for the PlayerListener. registerToCast must run first, because it installs those
 * callbacks and creates the debouncer that the stuck-buffering recovery needs. When a remote media
 * session exists, play, pause and seek act on it; otherwise they reload the current item through
 * loadMedia at the stored position. The position lives in mediaTimeManager.playbackPosition, which
 * the position getter, the commands and the status handling all read and write. Failures are
 * reported through onError as CAST_ERROR.
 */
package com.talviren.player.playback.device.cast

import android.annotation.SuppressLint
import android.net.Uri
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.common.images.WebImage
import com.talviren.player.cast.CastService
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.isBuffering
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isStopped
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.device.PlayerListener
import com.talviren.player.utils.DeBouncer
import com.talviren.player.utils.buildCastUri
import com.talviren.player.utils.fromSecondsToMillis
import com.talviren.player.utils.getCastImageUri
import com.talviren.player.utils.getCastMediaType
import com.talviren.player.utils.getMediaType
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import org.json.JSONObject

@SuppressWarnings("TooManyFunctions")
internal class CastPlayer(
    private val coroutineScope: PlayerCoroutineScope,
    private val castService: CastService,
    private val logger: Logger
) : Player(logger) {

    /**
     * Null until registerToCast creates it, so because of the safe call, buffering statuses
     * schedule no recovery before registration.
     */
    private var fixStuckInBufferingDeBouncer: DeBouncer? = null

    // Skip silence is not supported on Cast: the value is stored but always reported as false
    override var skipSilenceParam: Boolean = false
        get() = false
        set(value) {
            logger.v(TAG, "setSkipSilenceParam is not implemented on CastPlayback")
            // The stored value is never read back, because the getter always returns false.
            field = value
        }
    /**
     * Sent as the playback rate with every load request, and forwarded to castService by
     * setSpeedAndPitchParams; pitchParam is never passed to Cast in this class.
     */
    override var speedParam: Float = 1f
    override var pitchParam: Float = 1f
    /**
     * Usually changed through changeStateAndNotify, but the remote error branch and stop assign it
     * directly.
     */
    override var state = PlaybackStateCompat.STATE_NONE

    /**
     * Reading the position can also update it. While buffering, it keeps the larger of the stored
     * and remote positions. For live time-shift media it is pinned to 0. When connected and not
     * stopped, it takes Cast's approximate position. When disconnected or stopped, it returns the
     * stored value unchanged.
     */
    override val currentStreamPositionInMillis: Long
        get() {
            if (isBuffering(state)) {
                updateLastKnownStreamPosition()
            } else if (isLiveTimeShift(currentMediaDescription.getMediaType())) {
                mediaTimeManager.playbackPosition = 0L
            } else if (isConnected && !isStopped(state)) {
                mediaTimeManager.playbackPosition = castService.approximateStreamPosition
            }
            return mediaTimeManager.playbackPosition
        }

    /**
     * The same as [currentStreamPositionInMillis] on Cast.
     */
    override val bufferedStreamPositionInMillis: Long
        get() = currentStreamPositionInMillis

    /**
     * Returns -1 both when disconnected and when the service reports no duration.
     */
    override val streamDurationInMillis: Long
        get() = if (isConnected) castService.streamDuration ?: -1L else -1L

    override val isPlaying: Boolean
        get() = castService.isPlaying

    override val isConnected: Boolean
        get() = castService.isConnected

    /**
     * No ads are played on Cast, which is why the ad methods further down do nothing.
     */
    override val isPlayingAdvertisement: Boolean
        get() = false

    /**
     * Notifies only on a real change, so two PLAYER_STATE_PLAYING updates in a row reach the
     * listener once.
     */
    private fun changeStateAndNotify(newState: Int) {
        if (newState != state) {
            state = newState
            playerListener?.updatePlaybackState(state)
        }
    }

    /**
     * If the last returned media status is buffering, schedules [playIfBuffering]
     * after [TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS] milliseconds.
     *
     * @param returnStatus: last returned media status
     */
    private fun fixStuckInBuffering(returnStatus: Int) {
        // Statuses other than buffering schedule nothing, which is what ends the retry loop
        // started by playIfBuffering.
        if (isBuffering(returnStatus)) {
            fixStuckInBufferingDeBouncer?.debounce(
                TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS,
                coroutineScope = coroutineScope,
                destinationFunction = { playIfBuffering() }
            )
        }
    }

    /**
     * Resumes playback if Cast is still buffering, then checks again later.
     */
    private fun playIfBuffering() {
        // Checked when the delay expires, so if Cast has left buffering by then, nothing is played
        // and no further check is scheduled.
        if (castService.isBuffering) {
            castService.play()
            // Need to verify that the buffering state does not stops
            fixStuckInBuffering(MediaStatus.PLAYER_STATE_BUFFERING)
        }
    }

    /**
     * Callers all wrap this in try/catch. That matters because requireNotNull throws
     * IllegalArgumentException when no Cast URI can be built, and a null mediaId throws a
     * NullPointerException; both end up reported as CAST_ERROR.
     */
    private fun loadMedia(
        description: MediaDescriptionCompat,
        autoPlay: Boolean,
        seekPositionInMillis: Long
    ) {
        logger.d(
            TAG,
            "loadMedia - media=$description - autoPlay=$autoPlay - playPositionInMillis=$seekPositionInMillis"
        )

        val sourceUri: Uri? = description.buildCastUri()
        requireNotNull(sourceUri) { "Cannot define sourceUri from media." }
        logger.d(TAG, "play cast - sourceUri: $sourceUri")

        // The same itemId object is attached to both the MediaInfo and the load options.
        val jsonCustomData = JSONObject()
        jsonCustomData.put("itemId", description.mediaId)

        val mediaInfo: MediaInfo = toCastMediaMetadata(
            description.mediaId!!,
            sourceUri.toString(),
            mapCastStreamType(description.getMediaType()),
            mapCastContentType(sourceUri),
            mapCastMetadata(description),
            jsonCustomData
        )
        logger.d(TAG, "remoteMediaClient.load($mediaInfo) + playbackRate: $speedParam")
        // With autoPlay false (pause and seekTo), the item is loaded paused at
        // seekPositionInMillis; with true (play), it starts playing there.
        val mediaLoadOptions: MediaLoadOptions = MediaLoadOptions.Builder()
            .setAutoplay(autoPlay)
            .setPlaybackRate(speedParam.toDouble())
            .setCustomData(jsonCustomData)
            .setPlayPosition(seekPositionInMillis)
            .build()
        castService.load(mediaInfo, mediaLoadOptions)
    }

    /**
     * This method sets metadata received by Cast as current metadata in CastPlayer then notify PlayerListener (and all its
     * observers).
     * @param remoteMediaId is id of current media broadcasted by Cast
     */
    @VisibleForTesting
    internal fun setMetadataFromRemote(remoteMediaId: String?) {
        logger.d(TAG, "setMetadataFromRemote")
        logger.d(TAG, "currentMediaBrowserId = $currentMediaBrowserId - remoteMediaBrowserId = $remoteMediaId")
        // TextUtils.equals treats two nulls as equal, so only a real change of id updates the
        // listener and the position.
        if (!TextUtils.equals(currentMediaBrowserId, remoteMediaId)) {
            logger.d(TAG, "setMetadataFromRemote - setCurrentMediaBrowserId: $remoteMediaId")
            currentMediaBrowserId = remoteMediaId
            playerListener?.setCurrentMediaBrowserId(currentMediaBrowserId)
            // Because of the max in updateLastKnownStreamPosition, the stored position can only
            // grow here.
            updateLastKnownStreamPosition()
        }
    }

    @Suppress("LongParameterList")
    private fun toCastMediaMetadata(
        contentId: String,
        contentUrl: String,
        streamType: Int,
        contentType: String,
        metadata: MediaMetadata?,
        jsonCustomData: JSONObject?
    ): MediaInfo =
        MediaInfo.Builder(contentId)
            .setContentUrl(contentUrl)
            .setContentType(contentType)
            .setStreamType(streamType)
            .setMetadata(metadata)
            .setCustomData(jsonCustomData)
            .build()

    /**
     * A null description gives generic metadata with no image or text fields.
     */
    private fun mapCastMetadata(description: MediaDescriptionCompat?): MediaMetadata {
        if (description == null) {
            return MediaMetadata(MediaMetadata.MEDIA_TYPE_GENERIC)
        }
        val castMetadata = MediaMetadata(description.getCastMediaType())
        val imageUrl = description.getCastImageUri()
        if (!TextUtils.isEmpty(imageUrl)) {
            // Web image built from the encoded path of the image URI
            val webImage = WebImage(Uri.Builder().encodedPath(imageUrl).build())
            castMetadata.addImage(webImage)
            castMetadata.addImage(webImage)
        }

        // Extras are read with Cast's own MediaMetadata key strings, so the description must have
        // stored them under those same keys for any field to be copied.
        val extras = description.extras
        if (extras == null) {
            return castMetadata
        }
        extras.getString(MediaMetadata.KEY_TITLE)?.let {
            castMetadata.putString(MediaMetadata.KEY_TITLE, it)
        }
        extras.getString(MediaMetadata.KEY_SUBTITLE)?.let {
            castMetadata.putString(MediaMetadata.KEY_SUBTITLE, it)
        }
        extras.getString(MediaMetadata.KEY_ARTIST)?.let {
            castMetadata.putString(MediaMetadata.KEY_ARTIST, it)
        }
        // getLong returns 0 when the key is missing, so 0 counts as no release date. The stored
        // value goes through fromSecondsToMillis before it becomes a Date.
        val releaseDate = extras.getLong(MediaMetadata.KEY_RELEASE_DATE)
        if (releaseDate != 0L) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(releaseDate.fromSecondsToMillis())
            castMetadata.putDate(MediaMetadata.KEY_RELEASE_DATE, calendar)
        }
        extras.getString(MediaMetadata.KEY_ALBUM_ARTIST)?.let {
            castMetadata.putString(MediaMetadata.KEY_ALBUM_ARTIST, it)
        }
        extras.getString(MediaMetadata.KEY_ALBUM_TITLE)?.let {
            castMetadata.putString(MediaMetadata.KEY_ALBUM_TITLE, it)
        }
        return castMetadata
    }

    /**
     * Live media that is not time-shift maps to STREAM_TYPE_LIVE; time-shift media and all other
     * media map to STREAM_TYPE_BUFFERED.
     */
    private fun mapCastStreamType(mediaType: Int): Int = if (!isLiveTimeShift(mediaType) && isLive(mediaType)) {
        MediaInfo.STREAM_TYPE_LIVE
    } else {
        MediaInfo.STREAM_TYPE_BUFFERED
    }

    /**
     * ExoPlayer infers the type from the URI path, so a path ending in .m3u8 gives TYPE_HLS and
     * audio/x-mpegURL; every other type, including DASH, is sent as audio/mpeg.
     */
    private fun mapCastContentType(sourceUri: Uri): String {
        val contentType = Util.inferContentType(sourceUri)
        return if (contentType == C.TYPE_HLS) {
            MIME_TYPE_AUDIO_X_MPEG_URL
        } else {
            MIME_TYPE_AUDIO_MPEG
        }
    }

    /**
     * The cause is kept on the exception only when one is given.
     */
    private suspend fun onCastError(errorMessage: String, ex: Throwable? = null) {
        val castException =
            if (ex != null) CastPlayerException(errorMessage, ex) else CastPlayerException(errorMessage)

        this.playerListener?.onError(
            PlayerErrorType.CAST_ERROR,
            castException
        )
    }

    /**
     * Calling this again replaces both callbacks and the debouncer. Both callbacks run their work
     * through coroutineScope.launchOnMain.
     */
    fun registerToCast() {
        castService.onMetadataUpdated = { remoteMediaId ->
            coroutineScope.launchOnMain {
                setMetadataFromRemote(remoteMediaId)
            }
        }

        castService.onStatusUpdated = { status, idleReason ->
            coroutineScope.launchOnMain {
                updatePlaybackState(status, idleReason)
            }
        }

        fixStuckInBufferingDeBouncer = DeBouncer()
    }

    /**
     * Maps a Cast player status, and for the idle status its idle reason, to a PlaybackStateCompat
     * state. It always ends by passing the raw Cast status to fixStuckInBuffering.
     */
    @VisibleForTesting
    @SuppressLint("WrongConstant")
    @SuppressWarnings("LongMethod")
    internal suspend fun updatePlaybackState(status: Int, idleReason: Int) {
        logger.d(TAG, "updatePlaybackState -  status = $status - idleReason = $idleReason")
        when (status) {
            MediaStatus.PLAYER_STATE_PLAYING -> {
                changeStateAndNotify(PlaybackStateCompat.STATE_PLAYING)
            }
            MediaStatus.PLAYER_STATE_PAUSED -> {
                changeStateAndNotify(PlaybackStateCompat.STATE_PAUSED)
            }
            // Idle reasons not listed here leave the state unchanged.
            MediaStatus.PLAYER_STATE_IDLE -> when (idleReason) {
                MediaStatus.IDLE_REASON_CANCELED -> {
                    changeStateAndNotify(PlaybackStateCompat.STATE_STOPPED)
                }
                MediaStatus.IDLE_REASON_ERROR -> {
                    // Set without calling updatePlaybackState on the listener; the listener learns
                    // of it through onError instead.
                    state = PlaybackStateCompat.STATE_ERROR
                    onCastError("Remote cast client is in error state.")
                }
                MediaStatus.IDLE_REASON_INTERRUPTED -> {
                    // This maps to STATE_BUFFERING, but the raw status is IDLE, so no
                    // stuck-buffering recovery is scheduled for it.
                    changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING)
                }
                MediaStatus.IDLE_REASON_FINISHED -> {
                    // The position is set to the duration before STOPPED is notified, so listeners
                    // reading it at completion see the end of the stream.
                    mediaTimeManager.playbackPosition = streamDurationInMillis
                    changeStateAndNotify(PlaybackStateCompat.STATE_STOPPED)
                    playerListener?.onCompletion()
                }
            }
            MediaStatus.PLAYER_STATE_BUFFERING -> {
                changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING)
            }
            else -> {
                logger.d(TAG, "State Unknown : ", status)
            }
        }
        // Runs after every status, so only a raw PLAYER_STATE_BUFFERING schedules the retry.
        fixStuckInBuffering(status)
    }

    override suspend fun pause() {
        logger.d(TAG, "pause")
        // Does nothing while disconnected, and the position is left as it is.
        if (!isConnected) return
        try {
            if (castService.hasMediaSession()) {
                castService.pause()
                // Takes a snapshot of the remote position after pausing, so a later play without a
                // session reloads from here.
                mediaTimeManager.playbackPosition = castService.approximateStreamPosition
            } else {
                // With no session, the item is loaded paused at the stored position. A null
                // currentMediaDescription throws inside the try and is reported as CAST_ERROR.
                loadMedia(currentMediaDescription!!, false, mediaTimeManager.playbackPosition)
            }
        } catch (ex: Exception) {
            onCastError("Exception while pausing cast playback", ex)
        }
    }

    override suspend fun play() {
        // Ignored while the player is being destroyed and while disconnected.
        if (isDestroying) return
        logger.d(TAG, "play")

        if (!isConnected) return
        try {
            if (castService.hasMediaSession()) {
                castService.play()
            } else {
                // With no session, the current item is reloaded with autoplay at the stored
                // position.
                loadMedia(currentMediaDescription!!, true, mediaTimeManager.playbackPosition)
            }
        } catch (ex: Exception) {
            onCastError("Exception while playing cast playback", ex)
        }
    }

    override suspend fun play(item: MediaDescriptionCompat?, positionInMs: Long) {
        if (isDestroying) return
        logger.d(TAG, "play - media=$item - startPositionInMillis=$positionInMs")
        // A null item is reported as NULL_MEDIA_DESCRIPTION. The return inside let exits play
        // itself, so a disconnected player with a non-null item does nothing and reports nothing.
        item?.let {
            if (!isConnected) return
            // since we might deal with a new item, we need to register it to remote client
            castService.registerToRemoteMediaClientIfNeeded()
            try {
                // Description, id and position are stored before loading, so position reads and
                // later commands refer to the new item even if the load throws.
                currentMediaDescription = item
                currentMediaBrowserId = item.mediaId
                mediaTimeManager.playbackPosition = positionInMs

                // Report buffering while the new item is loaded
                changeStateAndNotify(PlaybackStateCompat.STATE_BUFFERING)

                loadMedia(item, true, positionInMs)
            } catch (ex: Exception) {
                onCastError("Exception while playing cast playback", ex)
            }
        } ?: playerListener?.onError(
            PlayerErrorType.NULL_MEDIA_DESCRIPTION, CastPlayerException("Cannot play a null media")
        )
    }

    override suspend fun seekTo(positionInMillis: Long) {
        if (isDestroying) return
        logger.d(TAG, "seekTo($positionInMillis)")

        if (!isConnected) return
        val mediaId = currentMediaDescription
        if (mediaId != null) {
            try {
                // Stored before the seek is sent, so the requested position is kept even if the
                // seek throws.
                mediaTimeManager.playbackPosition = positionInMillis

                if (castService.hasMediaSession()) {
                    // Reported for both forward and backward seeks; the next Cast status replaces
                    // it.
                    changeStateAndNotify(PlaybackStateCompat.STATE_FAST_FORWARDING)

                    val seekOptions = MediaSeekOptions.Builder()
                        .setPosition(positionInMillis)
                        .build()
                    castService.seek(seekOptions)
                } else {
                    // With no session, the current item is reloaded paused at the new position
                    // instead of being seeked.
                    loadMedia(currentMediaDescription!!, false, mediaTimeManager.playbackPosition)
                }
            } catch (ex: Exception) {
                onCastError("Exception while seeking cast playback", ex)
            }
        } else {
            // Reported as CAST_ERROR.
            onCastError("seekTo cannot be calling in the absence of current media.")
        }
    }

    override suspend fun stop(notifyCallbacks: Boolean, resetPosition: Boolean) {
        logger.d(TAG, "stop - notifyCallbacks: $notifyCallbacks")

        // While disconnected, the position is zeroed and nothing else changes, including the
        // state.
        if (!isConnected) {
            mediaTimeManager.playbackPosition = 0
            return
        }
        if (castService.hasMediaSession()) {
            castService.stop()
        }
        // Runs whether or not a session existed.
        castService.unregisterFromRemoteMediaClientIfNeeded()

        mediaTimeManager.playbackPosition = castService.approximateStreamPosition
        // Assigned directly, so with notifyCallbacks true the listener is notified even if the
        // state was already STOPPED.
        state = PlaybackStateCompat.STATE_STOPPED

        if (notifyCallbacks) {
            playerListener?.updatePlaybackState(state)
        }
        // When resetPosition is false the snapshot taken above is replaced by 0; when it is true
        // the snapshot is kept.
        if (!resetPosition) {
            mediaTimeManager.playbackPosition = 0
        }
    }

    override fun stopAd() {
        /* No Ad */
    }

    override fun updateAdUserConsent(consentString: String) {
        /* No Ad */
    }

    override fun updateAdDeviceId(adDeviceId: String) {
        /* No Ad */
    }

    /**
     * The position never moves backward through this method: with 12000 ms stored and Cast
     * reporting 8000 ms, it stays at 12000 ms. Seeks move it backward by setting it directly.
     */
    override fun updateLastKnownStreamPosition() {
        logger.d(TAG, "updateLastKnownStreamPosition")
        mediaTimeManager.playbackPosition =
            max(mediaTimeManager.playbackPosition, castService.approximateStreamPosition)
        logger.d(TAG, "currentPositionInMillis is set to ${mediaTimeManager.playbackPosition}")
    }

    /**
     * Only the speed is forwarded to the active Cast session; pitch stays local.
     */
    override fun setSpeedAndPitchParams(speedParam: Float, pitchParam: Float) {
        super.setSpeedAndPitchParams(speedParam, pitchParam)
        castService.setPlaybackRate(speedParam)
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(CastPlayer::class.java)
        private const val MIME_TYPE_AUDIO_MPEG: String = "audio/mpeg"
        private const val MIME_TYPE_AUDIO_X_MPEG_URL: String = "audio/x-mpegURL" // hls
        /**
         * Delay before playIfBuffering checks whether Cast is still buffering.
         */
        private const val TIME_IN_BUFFERING_BEFORE_TRYING_A_PLAY_MS: Long = 3000L
    }
}
