/*
 * Sorts a play-from-search request into one kind of search and pulls out the fields that kind
 * carries. Parsing runs once during construction and fills public mutable flags and strings, and
 * parse sets exactly one flag on every path. A null or empty query means any content. A missing
 * extras bundle or an unknown focus means free text. A recognised MediaStore focus selects the
 * album, artist, genre or radio fields.
 */
package com.talviren.player.provider.search

import android.os.Bundle
import android.provider.MediaStore

/**
 *  Container of the structured search query
 */
class PlaySearchParams(val query: String?, extras: Bundle?) {

    var isAny: Boolean = false
    var isUnstructured: Boolean = false
    var isGenreFocus: Boolean = false
    var isArtistFocus: Boolean = false
    var isAlbumFocus: Boolean = false
    var isSongFocus: Boolean = false
    var isRadioFocus: Boolean = false

    var genre: String? = null
    var artist: String? = null
    var album: String? = null
    var song: String? = null
    var radioChannel: String? = null

    /**
     * This runs after the property initialisers above, so parse overwrites their defaults instead
     * of being reset by them.
     */
    init {
        parse(extras)
    }

    private fun parse(extras: Bundle?) {
        // The query is checked before extras, so an empty query yields isAny even when a focus is
        // supplied.
        if (query.isNullOrEmpty()) {
            isAny = true
        } else if (extras == null) {
            isUnstructured = true
        } else {
            // A bundle without the focus key skips the when block and falls through to the
            // unstructured case below.
            val focus = extras.getString(MediaStore.EXTRA_MEDIA_FOCUS)
            if (focus != null) {
                when (focus) {
                    MEDIA_ITEM_TYPE_ALBUM -> {
                        isAlbumFocus = true
                        album = extras.getString(MediaStore.EXTRA_MEDIA_ALBUM)
                        genre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                        artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST)
                        // Each matched branch returns, so the trailing isUnstructured assignment
                        // is reached only when the focus is absent or unrecognised.
                        return
                    }
                    MEDIA_ITEM_TYPE_ARTIST -> {
                        isArtistFocus = true
                        genre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                        artist = extras.getString(MediaStore.EXTRA_MEDIA_ARTIST)
                        return
                    }
                    MEDIA_ITEM_TYPE_GENRE -> {
                        isGenreFocus = true
                        genre = extras.getString(MediaStore.EXTRA_MEDIA_GENRE)
                        // Example: a genre focus with no genre extra and query "jazz" leaves genre
                        // = "jazz".
                        if (genre.isNullOrEmpty()) {
                            genre = query // fall back to query
                        }
                        return
                    }
                    MEDIA_ITEM_TYPE_RADIO -> {
                        isRadioFocus = true
                        // Unlike genre, a missing channel extra leaves radioChannel null, with no
                        // fallback to the query.
                        radioChannel = extras.getString(EXTRA_RADIO_CHANNEL)
                        return
                    }
                    else -> Unit
                }
            }
            // No known media focus: interpret the query as unstructured
            isUnstructured = true
        }
    }

    /**
     * Renders the query and every flag and field on one line, with unset fields printed as null.
     */
    override fun toString(): String {
        return "query=$query isAny=$isAny isUnstructured=$isUnstructured isGenreFocus=$isGenreFocus" +
            " isArtistFocus=$isArtistFocus isAlbumFocus=$isAlbumFocus isSongFocus=$isSongFocus" +
            " isRadioFocus=$isRadioFocus genre=$genre artist=$artist album=$album song=$song" +
            " radioChannel=$radioChannel"
    }

    /**
     * These focus values are compared exactly against the EXTRA_MEDIA_FOCUS string, so any other
     * value is treated as unstructured.
     */
    companion object {
        private const val MEDIA_ITEM_TYPE_GENRE = "vnd.android.cursor.item/genre"
        private const val MEDIA_ITEM_TYPE_ALBUM = "vnd.android.cursor.item/album"
        private const val MEDIA_ITEM_TYPE_ARTIST = "vnd.android.cursor.item/artist"
        private const val MEDIA_ITEM_TYPE_RADIO = "vnd.android.cursor.item/radio"
        private const val EXTRA_RADIO_CHANNEL = "android.intent.extra.radio_channel"
    }
}
