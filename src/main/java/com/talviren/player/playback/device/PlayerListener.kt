package com.talviren.player.playback.device

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.PlayerErrorType

/**
 * An interface used by a RadioPlayer component to communicate with its owner.
 */
interface PlayerListener {
    /**
     * Method to be called when the playback state is updated.
     * @param state int: THe state of the player
     * @param errorState PlayerErrorType: The error state, if any
     * @param extras The extras bundle
     * @param exception the PlayerException, if any
     */
    fun updatePlaybackState(
        @PlaybackStateCompat.State state: Int,
        errorState: PlayerErrorType? = null,
        extras: Bundle? = null,
        exception: PlayerException? = null,
    )

    /**
     * Method to be called once a content is fully played
     */
    suspend fun onCompletion()

    /**
     * Method to be called when an error occurred.
     * @param error PlayerErrorType
     */
    suspend fun onError(error: PlayerErrorType, exception: PlayerException)

    /**
     * Method to be called when the app regains audio focus
     * in the context of a live content.
     */
    fun onAudioFocusGainedOnLive()

    /**
     * Method to be called when the app loses audio focus.
     */
    fun onAudioFocusLost()

    /**
     * Method to be called when audio becomes noisy (e.g when headphones are disconnected).
     * @param pause boolean: Should be set to true to ask to pause the player, false otherwise.
     */
    suspend fun onAudioBecomeNoisy(pause: Boolean)

    /**
     * Lets the player push the browser id of the media it is handling back to its owner.
     */
    fun setCurrentMediaBrowserId(id: String?)
}
