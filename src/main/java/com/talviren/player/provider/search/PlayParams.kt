/*
 * Models play requests as a sealed type: a search request or a URI request. A search request
 * classifies itself once, in its init block, from the query and the media focus extras. At
 * construction, init sets one of the isAny, isUnstructured or focus flags and copies the matching
 * extras into the fields.
 */
package com.talviren.player.provider.search

import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore

/**
 * Parameters of a play request.
 */
sealed class PlayParams {

    /**
     * Play-from-search request, parsed from the media focus extras.
     */
    data class FromSearch(val query: String?, val extras: Bundle?) : PlayParams() {
        /**
         * These flags and fields are declared in the body, so data-class equals, hashCode and copy
         * compare and carry only query and extras.
         */
        var isAny = false
        var isUnstructured = false
        var isGenreFocus = false
        var isArtistFocus = false
        var isAlbumFocus = false
        var isSongFocus = false
        var isRadioFocus = false

        var genre: String? = null
        var artist: String? = null
        var album: String? = null
        var song: String? = null
        var radioChannel: String? = null

        init {
            // An empty or null query wins over any extras: query "" with artist-focus extras
            // yields isAny and a null artist.
            when {
                query.isNullOrEmpty() -> isAny = true
                extras != null -> {
                    when (extras.getString(MediaStore.EXTRA_MEDIA_FOCUS)) {
                        MediaStore.Audio.Genres.ENTRY_CONTENT_TYPE -> {
                            isGenreFocus = true
                            genre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                            // Genre focus falls back to the query when the genre extra is missing
                            // or empty; for example, query "jazz" with no genre extra gives genre
                            // "jazz".
                            if (genre.isNullOrEmpty()) {
                                genre = query
                            }
                        }
                        MediaStore.Audio.Artists.ENTRY_CONTENT_TYPE -> {
                            isArtistFocus = true
                            // Artist and album focus take the extras as given, which may be null,
                            // with no fallback to the query.
                            genre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                            artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST)
                        }
                        MediaStore.Audio.Albums.ENTRY_CONTENT_TYPE -> {
                            isAlbumFocus = true
                            album = extras.getString(MediaStore.EXTRA_MEDIA_ALBUM)
                            genre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                            artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST)
                        }
                        MediaStore.Audio.Radio.ENTRY_CONTENT_TYPE -> {
                            isRadioFocus = true
                            radioChannel = extras.getString(MediaStore.EXTRA_MEDIA_RADIO_CHANNEL)
                        }
                        else -> isUnstructured = true
                    }
                }
                else -> isUnstructured = true
            }
        }

        /**
         * This is overridden because the generated data-class toString would list only query and
         * extras.
         */
        override fun toString() = "query=$query isAny=$isAny isUnstructured=$isUnstructured isGenreFocus=$isGenreFocus isArtistFocus=$isArtistFocus isAlbumFocus=$isAlbumFocus isSongFocus=$isSongFocus isRadioFocus=$isRadioFocus genre=$genre artist=$artist album=$album song=$song radioChannel=$radioChannel"
    }

    /**
     * Play request with a URI.
     */
    data class FromUri(val uri: Uri?, val extras: Bundle?) : PlayParams()
}
