/*
 * Defines the player's error types, each with a numeric code and a string resource for its
 * message, and converts between them in both directions. Codes come in from a PlaybackStateCompat
 * error code through byErrorCode, and exceptions are mapped through parseFromPlayerCauseException,
 * which depends on the current network state. getErrorMessage wraps the localized text in square
 * brackets, and extractErrorMessage takes that text back out. A code or exception that matches
 * nothing falls back to UNKNOWN_ERROR or UNEXPECTED_ERROR.
 */
package com.talviren.player.playback

import android.content.Context

import androidx.annotation.StringRes
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.talviren.player.R
import com.talviren.player.utils.NetworkMonitor

import java.io.FileNotFoundException

/**
 * Each code in the list is unique, so byErrorCode finds exactly one entry for any known code.
 */
enum class PlayerErrorType(val errorCode: Int, @StringRes val errorMessageResId: Int) {
    UNKNOWN_ERROR(9999, R.string.player_error_default),

    // region player errors
    UNEXPECTED_ERROR(1000, R.string.player_error_default),
    DATA_SOURCE_ERROR(1001, R.string.player_error_source),
    NETWORK_ACCESS_ERROR(1002, R.string.player_error_network),
    LOCAL_FILE_ACCESS_ERROR(1003, R.string.player_error_local_file_access),
    HLS_BEHIND_LIVE_WINDOW_ERROR(1004, R.string.player_error_network),
    // endregion

    // region cast errors
    CAST_ERROR(2000, R.string.player_error_default),
    // endregion

    // region playback controller errors
    CANNOT_SKIP_ERROR(3001, R.string.player_error_default),
    MEDIA_NOT_FOUND_ERROR(3002, R.string.player_error_default),
    // endregion

    // region media session errors
    LOAD_MEDIA_METADATA_TO_SESSION_FAILED(4001, R.string.player_error_default),
    // endregion

    // region music provider errors
    MUSIC_PROVIDER_INVALIDATE_FAILED_ERROR(5000, R.string.player_error_default),
    MUSIC_PROVIDER_CURRENT_ITEM_NOT_FOUND_IN_QUEUE(5001, R.string.player_error_default),
    // endregion

    // region playback controller
    LIVE_TIME_SHIFT_DELTA_INVALID_ERROR(6000, R.string.player_error_timeshift_not_available),
    // endregion

    // region data source
    MEDIA_URL_NOT_HTTPS(7000, R.string.player_error_source_security),
    // endregion

    // region playback utils
    NULL_MEDIA_DESCRIPTION(7001, R.string.player_error_default);
    // endregion

    companion object {
        private const val PLAYER_ERROR_TYPE_MESSAGE_START = "["
        private const val PLAYER_ERROR_TYPE_MESSAGE_END = "]"

        /**
         * A linear search over all entries; any code that is not listed gives UNKNOWN_ERROR.
         */
        fun byErrorCode(errorCode: Int) = values().find {
            it.errorCode == errorCode
        } ?: UNKNOWN_ERROR

        /**
         * The code is passed to the string resource as a format argument. Example: a resource
         * reading "Failed" becomes "[Failed]".
         */
        fun getErrorMessage(context: Context, playerErrorType: PlayerErrorType): String {
            return "$PLAYER_ERROR_TYPE_MESSAGE_START${context.getString(
                playerErrorType.errorMessageResId,
                playerErrorType.errorCode
            )}$PLAYER_ERROR_TYPE_MESSAGE_END"
        }

        /**
         * An unknown code equals UNKNOWN_ERROR here, because it goes through byErrorCode.
         */
        fun isError(errorCode: Int, playerErrorType: PlayerErrorType): Boolean {
            return byErrorCode(errorCode) == playerErrorType
        }

        /**
         * Checks the exception itself and then only its direct cause. A null exception, or no
         * match at either level, gives UNEXPECTED_ERROR.
         */
        fun parseFromPlayerCauseException(exception: Exception?): PlayerErrorType {
            return exception?.let {
                byThrowable(it)
                    ?: it.cause?.let { throwable ->
                        byThrowable(throwable)
                    }
            } ?: UNEXPECTED_ERROR
        }

        /**
         * The three specific HttpDataSource exceptions come before HttpDataSourceException, which
         * they extend in ExoPlayer; placed after it, they would be caught by that general branch.
         */
        private fun byThrowable(it: Throwable): PlayerErrorType? {
            return when (it) {
                is HttpDataSource.CleartextNotPermittedException -> MEDIA_URL_NOT_HTTPS
                is HttpDataSource.InvalidResponseCodeException -> DATA_SOURCE_ERROR
                is HttpDataSource.InvalidContentTypeException -> DATA_SOURCE_ERROR
                is HttpDataSource.HttpDataSourceException -> {
                    if (!NetworkMonitor.isConnected()) {
                        NETWORK_ACCESS_ERROR
                    } else {
                        DATA_SOURCE_ERROR
                    }
                }
                is BehindLiveWindowException -> {
                    // Falling behind the live window counts as a network error only while there is
                    // no connection.
                    if (NetworkMonitor.isConnected()) {
                        HLS_BEHIND_LIVE_WINDOW_ERROR
                    } else {
                        NETWORK_ACCESS_ERROR
                    }
                }
                is FileNotFoundException -> LOCAL_FILE_ACCESS_ERROR
                else -> null
            }
        }

        /**
         * Returns the text between the first "[" and the first "]". Example: "[abc]" gives "abc".
         * It expects the bracketed form that getErrorMessage produces.
         */
        fun extractErrorMessage(message: String): String {
            return message.subSequence(
                message.indexOf(PLAYER_ERROR_TYPE_MESSAGE_START) + 1,
                message.indexOf(PLAYER_ERROR_TYPE_MESSAGE_END)
            ).toString()
        }
    }
}
