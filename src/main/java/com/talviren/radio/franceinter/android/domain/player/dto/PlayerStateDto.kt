/*
 * Converts a media session PlaybackStateCompat into an immutable snapshot for the player UI.
 * Mapper.from reads the raw state and uses the playback extension functions to get the media id,
 * type, duration, position and completion flag. It derives the diffusion id and the live station
 * from the media id through MediaIdHelper. It turns the actions bitmask into skip flags and
 * attaches an Error only when the state is STATE_ERROR.
 */
package com.talviren.radio.franceinter.android.domain.player.dto

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.getMediaCurrentPositionMillis
import com.talviren.player.playback.getMediaDurationMillis
import com.talviren.player.playback.getMediaId
import com.talviren.player.playback.getMediaType
import com.talviren.player.playback.isOnCompletion
import com.talviren.player.playback.parsePlaybackErrorType
import com.talviren.player.playback.PlayerErrorType
import com.talviren.radio.franceinter.android.domain.step.enums.RefStation
import com.talviren.radio.franceinter.android.service.player.MediaIdHelper

/**
 * Player state built from the media session playback state, containing data for the player ui.
 */
data class PlayerStateDto(
    val playbackState: Int,
    val mediaType: Int,
    val mediaId: String?,
    val mediaAodDiffusionId: String?,
    val mediaLiveRefStation: RefStation?,
    val mediaDurationInMillis: Long,
    val mediaCurrentPositionInMillis: Long,
    val actions: Long,
    val skipToPreviousAvailable: Boolean,
    val skipToNextAvailable: Boolean,
    val error: Error? = null,
    val onCompletion: Boolean
) {
    data class Error(
        val type: PlayerErrorType,
        val message: String
    )

    class Mapper {

        /**
         * Any state other than STATE_ERROR yields null, so the error field is set only in the
         * error state.
         */
        private fun getError(state: Int, mediaState: PlaybackStateCompat): Error? {
            return if (state == PlaybackStateCompat.STATE_ERROR) parseErrorFromState(mediaState) else null
        }

        private fun parseErrorFromState(mediaState: PlaybackStateCompat): Error {
            val playerErrorType = mediaState.parsePlaybackErrorType()
            // A null errorMessage is printed as the text "null" by the string template.
            val message = "PlaybackState error : ${playerErrorType.name} : ${mediaState.errorMessage}"
            return Error(
                playerErrorType,
                message
            )
        }

        /**
         * Each skip flag tests one bit of actions: a mask with ACTION_SKIP_TO_NEXT set but not
         * ACTION_SKIP_TO_PREVIOUS gives skipToNextAvailable true and skipToPreviousAvailable
         * false.
         */
        fun from(state: PlaybackStateCompat): PlayerStateDto {
            // The state code is read once, so the stored playbackState and the error check see the
            // same value.
            val playbackState = state.state
            // Both MediaIdHelper parses reuse this single id, so all three id fields describe the
            // same media.
            val mediaId = state.getMediaId()
            return PlayerStateDto(
                playbackState = playbackState,
                mediaType = state.getMediaType(),
                mediaId = mediaId,
                mediaAodDiffusionId = MediaIdHelper.parseAodDiffusionId(mediaId),
                mediaLiveRefStation = MediaIdHelper.parseLiveRefStation(mediaId),
                mediaDurationInMillis = state.getMediaDurationMillis(),
                mediaCurrentPositionInMillis = state.getMediaCurrentPositionMillis(),
                actions = state.actions,
                skipToPreviousAvailable = (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS) != 0L,
                skipToNextAvailable = (state.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT) != 0L,
                error = getError(playbackState, state),
                onCompletion = state.isOnCompletion()
            )
        }
    }
}
