/*
 * Converts a media-session metadata change into a PlayerMetadata, posts it as a sticky event and
 * stores it on the callback. Nothing happens when no playable item matches.
 */
package com.talviren.radio.franceinter.android.domain.player

import android.support.v4.media.MediaMetadataCompat

import com.talviren.radio.franceinter.android.domain.player.event.PlayerMetadataChangedEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata

internal suspend fun PlayerDomain.PlayerConnectorCallback.handleMetadataChanged(mediaMetadata: MediaMetadataCompat?) {
    getPlayableItemFromMediaProvider(mediaMetadata)?.let { playableItem ->
        val playerMetadata = PlayerMetadata(playableItem)
        eventBus.postSticky(PlayerMetadataChangedEvent(playerMetadata))
        this.playerMetadata = playerMetadata
    }
}
