/*
 * Pairs a playable item with its session metadata. Because MediaMetadataCompat cannot be changed
 * in place, updateAlbumArtBitmap rebuilds it with the new album art and swaps the copy in.
 */
package com.talviren.player.provider.implementation.model

import android.graphics.Bitmap
import android.support.v4.media.MediaMetadataCompat

data class ProviderItem(
    val playableItem: PlayableItem,
    var mediaMetadata: MediaMetadataCompat
) {
    fun updateAlbumArtBitmap(bitmap: Bitmap?) {
        mediaMetadata = with(MediaMetadataCompat.Builder(mediaMetadata)) {
            putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
            build()
        }
    }
}
