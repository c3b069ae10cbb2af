/*
 * Turns player playback failures into a limited number of retries and one delayed error report.
 * handle maps the exception to an error type and picks a retry callback by stream kind. It then
 * adds an entry to a shared message and schedules onRaiseError. Each new failure cancels the
 * pending report and schedules a new one. The counter, message builder and first exception live in
 * this singleton, so every caller shares them until resetRetryData clears them after a report.
 */
package com.talviren.player.playback.device.exoplayer

import com.google.android.exoplayer2.PlaybackException
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.playback.PlayerErrorType
import com.talviren.player.playback.asMediaTypeLabel
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLive
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal object RfExoPlayerErrorHandler {
    /**
     * After three retries no more are attempted, and the report is raised without waiting.
     */
    private const val MAX_RETRY_COUNT = 3
    /**
     * Milliseconds the report waits while retries remain; a later failure inside this window
     * replaces the pending report.
     */
    private const val MAX_DELAY_BEFORE_RAISING_ERROR = 10_000L
    /**
     * Only these types get the first exception's full stack trace in the message.
     */
    private val ERROR_TYPE_WITH_STACKTRACE = arrayOf(
        PlayerErrorType.UNKNOWN_ERROR,
        PlayerErrorType.UNEXPECTED_ERROR,
        PlayerErrorType.NETWORK_ACCESS_ERROR,
        PlayerErrorType.DATA_SOURCE_ERROR,
    )

    // State properties
    private var retryCount: Int = 0
    private var raiseErrorJob: Job? = null
    /**
     * Null until a message is started; the helpers use safe calls, so appends made before a start
     * are dropped.
     */
    private var errorMessage: StringBuilder? = null
    /**
     * Its cause becomes the cause of the raised exception.
     */
    private var firstError: PlaybackException? = null

    fun handle(
        mediaUri: String?,
        mediaType: Int,
        error: PlaybackException,
        isHls: Boolean,
        coroutineScope: PlayerCoroutineScope,
        onRetryHls: suspend () -> Unit,
        onBehindLiveWindow: suspend () -> Unit,
        onRetryAod: suspend () -> Unit,
        onRetryIceCast: suspend () -> Unit,
        onRaiseError: suspend (errorType: PlayerErrorType, exception: RfExoPlayerException) -> Unit,
    ) {
        val errorType = error.getErrorType()
        var retryType: PlayerRetryType? = null

        coroutineScope.launchOnMain {
            // Non-HTTPS URLs are not retried: setting the counter to the maximum skips both the
            // retry block and the delay.
            if (errorType == PlayerErrorType.MEDIA_URL_NOT_HTTPS) {
                buildErrorMessageStart(mediaUri, mediaType, errorType, error, retryType)
                retryCount = MAX_RETRY_COUNT
            }

            // Recovery goes through onBehindLiveWindow instead of a generic retry, and the report
            // is raised at once.
            if (errorType == PlayerErrorType.HLS_BEHIND_LIVE_WINDOW_ERROR) {
                buildErrorMessageStart(mediaUri, mediaType, errorType, error, retryType)
                retryCount = MAX_RETRY_COUNT
                onBehindLiveWindow()
            }

            if (retryCount < MAX_RETRY_COUNT) {
                // A non-HLS stream that is neither AOD nor live gets no retry, so retryType stays
                // null and the counter does not grow.
                if (!isHls) {
                    when {
                        isAod(mediaType) -> {
                            onRetryAod()
                            retryType = PlayerRetryType.AOD
                        }

                        isLive(mediaType) -> {
                            onRetryIceCast()
                            retryType = PlayerRetryType.ICECAST
                        }
                    }
                } else {
                    onRetryHls()
                    retryType = PlayerRetryType.HLS
                }
            }

            // Example with HLS: at count 0 the message starts with retryCount=1 and the count
            // becomes 1. The second failure appends retryCount=2. The third appends retryCount=3,
            // the count reaches 3 and the report fires immediately.
            if (retryCount == 0) {
                buildErrorMessageStart(mediaUri, mediaType, errorType, error, retryType)
            } else {
                buildErrorMessageExceptionPart(error, retryType, true)
            }

            if (retryType != null) {
                ++retryCount
            }

            // Only the job for the latest failure survives to call onRaiseError.
            raiseErrorJob?.cancel()
            raiseErrorJob = coroutineScope.launchOnMain {
                if (retryCount < MAX_RETRY_COUNT) {
                    delay(MAX_DELAY_BEFORE_RAISING_ERROR)
                }

                onRaiseError(
                    errorType,
                    when (val e = firstError) {
                        null -> RfExoPlayerException("$errorMessage")
                        else -> when (val cause = e.cause) {
                            null -> RfExoPlayerException("$errorMessage")

                            else -> RfExoPlayerException("$errorMessage", cause)
                        }
                    },
                )

                // Clears state so the next failure starts a new message and a full retry budget.
                resetRetryData()
            }
        }
    }

    /**
     * Three codes map directly; every other code is classified by
     * PlayerErrorType.parseFromPlayerCauseException.
     */
    private fun PlaybackException.getErrorType(): PlayerErrorType = when (this.errorCode) {
        PlaybackException.ERROR_CODE_UNSPECIFIED ->
            PlayerErrorType.UNEXPECTED_ERROR

        PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND ->
            PlayerErrorType.LOCAL_FILE_ACCESS_ERROR

        PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW ->
            PlayerErrorType.HLS_BEHIND_LIVE_WINDOW_ERROR

        else ->
            PlayerErrorType.parseFromPlayerCauseException(this)
    }

    internal fun resetRetryData() {
        retryCount = 0
        errorMessage = null
        firstError = null
    }

    internal fun buildErrorMessageStart(
        mediaUri: String?,
        mediaType: Int,
        errorType: PlayerErrorType,
        firstError: PlaybackException,
        retryType: PlayerRetryType?,
    ) {
        // Replaces any earlier builder, so text from previous failures is discarded.
        errorMessage = StringBuilder("ExoPlayback error (")
            .append("media_uri=$mediaUri, media_type=${mediaType.asMediaTypeLabel()})\n")

        // Left open so the message text and cause that follow fall inside the same entry.
        buildErrorMessageExceptionPart(
            e = firstError,
            retryType = retryType,
            closeMessage = false,
        )

        val cause = firstError.cause
        errorMessage
            ?.append(", message=${firstError.message})")
            ?.append("\n cause Exception : ${cause?.message}")

        if (ERROR_TYPE_WITH_STACKTRACE.contains(errorType)) {
            errorMessage?.append("\n stacktrace : ${firstError.stackTraceToString()}")
        }

        this.firstError = firstError
    }

    internal fun buildErrorMessageExceptionPart(
        e: PlaybackException,
        retryType: PlayerRetryType?,
        closeMessage: Boolean,
    ) {
        if (retryType != null) {
            // Adds one because handle increments the counter only after the message is written, so
            // this shows the number of the attempt being made.
            errorMessage?.append(
                "(isTriedAgain=$retryType, retryCount=${retryCount + 1}, ",
            )
        }

        errorMessage
            ?.append("code=${e.errorCode}, name=${e.getErrorCodeName()}")

        // Later failures close their entry here; the start of the message leaves it open.
        if (closeMessage) {
            errorMessage?.append(")\n")
        }
    }

    internal enum class PlayerRetryType {
        HLS,
        AOD,
        ICECAST,
    }
}
