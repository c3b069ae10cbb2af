/*
 * Turns a PlayableItem into a playable MediaBrowserCompat.MediaItem for browsing clients.
 * getPlayableFrom checks its inputs and can join the root path with the item's browsing path
 * through buildParentMediaBrowserId. The resulting prefix starts the media id and is also stored
 * as the parent id in the extras. buildIconUri and buildExtras fill the description's icon and
 * extras Bundle. Any title, subtitle, description, icon or bundle the caller passes takes
 * precedence over the item's own values, and the object holds no state between calls.
 */
package com.talviren.player.provider.implementation.model

import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.playback.isLive
import com.talviren.player.utils.fromSecondsToMillis

object BrowserItemMapper {

    /**
     * Separator used to join path segments; every parent id that buildParentMediaBrowserId returns
     * ends with it.
     */
    private const val PATH_SEPARATOR = "/"

    /**
     * Writes the item's playback, ad and cast fields into a Bundle. When extras is non-null, the
     * keys go into that same Bundle, which is changed and returned, so the caller's bundle changes
     * too. When extras is null, the elvis branch builds a new Bundle with the same keys, so both
     * branches must be changed together.
     */
    private fun buildExtras(parentMediaBrowserId: String, item: PlayableItem, extras: Bundle?) =
        extras?.apply {
            putString("desc.extra.parent.media.browser.id", parentMediaBrowserId)
            putString("desc.extra.item.uuid", item.uuid)
            putString("desc.extra.media.id", item.mediaId)
            putInt("desc.extra.media.type", item.source.type)
            putLong(
                "desc.extra.media.duration",
                fromSecondsToMillis(item.source.durationSec)
            )
            // Live types take their start from liveData, which may be absent; other sources use
            // their own start time, and both go through fromSecondsToMillis.
            putLong(
                "desc.extra.media.start.time",
                fromSecondsToMillis(
                    if (isLive(item.source.type))
                        item.liveData?.startTimeInSec
                    else
                        item.source.startTimeSec
                )
            )
            putString("desc.extra.media.ad.media.type", item.source.adMediaType)
            // A missing ad station id is stored as an empty string, so the key is always present.
            putString(
                "desc.extra.media.ad.station.id",
                item.source.adStationId ?: ""
            )
            // The item's own extras are copied after the base keys, so they override the id, type,
            // time and ad values above, and the timeshift and cast keys written below override
            // them in turn; null or empty extras add nothing.
            item.extras?.let {
                if (!it.isEmpty) putAll(it)
            }
            if (item.source is PlayableSource.AodTimeShiftMediaSource) {
                putLong(
                    "desc.extra.media.timeshift.start.time",
                    fromSecondsToMillis(item.source.timeshiftStartTimestampSec)
                )
            }
            // Timeshiftable live sources add their URL and their maximum seekable time, which is
            // already in milliseconds and is stored without conversion.
            if (item.source is PlayableSource.LiveTimeshiftableMediaSource) {
                putString(
                    "desc.extra.timeshiftable.url",
                    item.source.timeshiftableUrl
                )
                putLong(
                    "desc.extra.timeshiftable.max.seekable.time",
                    item.source.maxSeekableTimeInMillis
                )
            }
            // Cast
            putInt("desc.cast.media.type", 0)
            // Offline on-demand sources give the cast receiver their online backup URL, and every
            // other source gives its path.
            putString(
                "desc.cast.media.uri",
                if (item.source is PlayableSource.AodOfflineMediaSource) {
                    item.source.onlineBackUpUrl
                } else {
                    item.source.path
                }
            )
            // The cast image is the first non-empty value among castImageUri, artLargeUri and
            // artUri; if all three are empty, no image key is written.
            if (item.castImageUri.isNullOrEmpty().not()) {
                putString("desc.cast.image.uri", item.castImageUri)
            } else if (item.artLargeUri.isNullOrEmpty().not()) {
                putString("desc.cast.image.uri", item.artLargeUri)
            } else if (item.artUri.isNullOrEmpty().not()) {
                putString("desc.cast.image.uri", item.artUri)
            }
            // Uses castTitle if it is non-empty, otherwise title if it has non-whitespace text; a
            // blank title leaves the key out, and the subtitle and artist below follow the same
            // write-only-when-present rule.
            if (item.castTitle.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.TITLE", item.castTitle)
            } else if (item.title.isNotBlank()) {
                putString("com.google.android.gms.cast.metadata.TITLE", item.title)
            }
            if (item.castSubtitle.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.SUBTITLE", item.castSubtitle)
            } else if (item.subtitle.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.SUBTITLE", item.subtitle)
            }
            if (item.castArtist.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.ARTIST", item.castArtist)
            }
            // The release time is stored as given, in seconds, and only when it is positive; zero
            // or a negative value leaves the key out.
            if ((item.castReleaseTimeSec) > 0) {
                putLong("com.google.android.gms.cast.metadata.RELEASE_DATE", item.castReleaseTimeSec)
            }
        } ?: Bundle().apply {
            // Used when no bundle is passed; it writes the same keys in the same order as the
            // branch above.
            putString("desc.extra.parent.media.browser.id", parentMediaBrowserId)
            putString("desc.extra.item.uuid", item.uuid)
            putString("desc.extra.media.id", item.mediaId)
            putInt("desc.extra.media.type", item.source.type)
            putLong(
                "desc.extra.media.duration",
                fromSecondsToMillis(item.source.durationSec)
            )
            putLong(
                "desc.extra.media.start.time",
                fromSecondsToMillis(
                    if (isLive(item.source.type))
                        item.liveData?.startTimeInSec
                    else
                        item.source.startTimeSec
                )
            )
            putString("desc.extra.media.ad.media.type", item.source.adMediaType)
            putString(
                "desc.extra.media.ad.station.id",
                item.source.adStationId ?: ""
            )
            item.extras?.let {
                if (!it.isEmpty) putAll(it)
            }
            if (item.source is PlayableSource.AodTimeShiftMediaSource) {
                putLong(
                    "desc.extra.media.timeshift.start.time",
                    fromSecondsToMillis(item.source.timeshiftStartTimestampSec)
                )
            }
            if (item.source is PlayableSource.LiveTimeshiftableMediaSource) {
                putString(
                    "desc.extra.timeshiftable.url",
                    item.source.timeshiftableUrl
                )
                putLong(
                    "desc.extra.timeshiftable.max.seekable.time",
                    item.source.maxSeekableTimeInMillis
                )
            }
            // Cast
            putInt("desc.cast.media.type", 0)
            putString(
                "desc.cast.media.uri",
                if (item.source is PlayableSource.AodOfflineMediaSource) {
                    item.source.onlineBackUpUrl
                } else {
                    item.source.path
                }
            )
            if (item.castImageUri.isNullOrEmpty().not()) {
                putString("desc.cast.image.uri", item.castImageUri)
            } else if (item.artLargeUri.isNullOrEmpty().not()) {
                putString("desc.cast.image.uri", item.artLargeUri)
            } else if (item.artUri.isNullOrEmpty().not()) {
                putString("desc.cast.image.uri", item.artUri)
            }
            if (item.castTitle.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.TITLE", item.castTitle)
            } else if (item.title.isNotBlank()) {
                putString("com.google.android.gms.cast.metadata.TITLE", item.title)
            }
            if (item.castSubtitle.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.SUBTITLE", item.castSubtitle)
            } else if (item.subtitle.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.SUBTITLE", item.subtitle)
            }
            if (item.castArtist.isNullOrEmpty().not()) {
                putString("com.google.android.gms.cast.metadata.ARTIST", item.castArtist)
            }
            if ((item.castReleaseTimeSec) > 0) {
                putLong("com.google.android.gms.cast.metadata.RELEASE_DATE", item.castReleaseTimeSec)
            }
        }

    /**
     * Returns null if artUri is null or empty, or if Uri.parse throws, so the description then has
     * no icon.
     */
    private fun buildIconUri(item: PlayableItem): Uri? {
        return item.artUri
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    Uri.parse(it)
                } catch (e: Exception) {
                    null
                }
            }
    }

    /**
     * Appends childPath to parentId, drops one doubled separator and makes sure the result ends
     * with one. For example, "root/" plus "/music" gives "root/music/", and "root/" plus "music"
     * also gives "root/music/".
     */
    private fun buildParentMediaBrowserId(parentId: String, childPath: String): String {
        val parentMediaId = StringBuilder(parentId)
        if (parentId.endsWith(PATH_SEPARATOR) && childPath.startsWith(PATH_SEPARATOR)) {
            parentMediaId.append(childPath.substring(1))
        } else {
            parentMediaId.append(childPath)
        }
        // The parent always ends with /
        if (!parentMediaId.toString().endsWith(PATH_SEPARATOR)) {
            parentMediaId.append(PATH_SEPARATOR)
        }
        return parentMediaId.toString()
    }

    /**
     * Builds a playable item whose media id is the parent prefix followed by mediaId. With
     * useBrowsingPath, the prefix is rootPath joined with browsingPath; otherwise rootPath is used
     * as given, so "root/" and "42" give "root/42".
     */
    fun getPlayableFrom(
        rootPath: String,
        from: PlayableItem,
        useBrowsingPath: Boolean = false,
        title: String? = null,
        subtitle: String? = null,
        description: String? = null,
        uri: Uri? = null,
        bundle: Bundle? = null
    ): MediaBrowserCompat.MediaItem {
        // Both ids must be non-empty; otherwise require throws IllegalArgumentException before
        // anything is built.
        require(from.mediaId.isNotEmpty()) { "mediaId was empty" }
        require(rootPath.isNotEmpty()) { "rootPath was empty" }
        var parentMediaId = rootPath
        if (useBrowsingPath) {
            parentMediaId = buildParentMediaBrowserId(parentMediaId, from.browsingPath)
        }
        // The media URI is the parsed source path. The icon comes from the passed uri, or from
        // buildIconUri when uri is null, and the extras get the same parent id that prefixes the
        // media id.
        val descriptionBuilder = MediaDescriptionCompat.Builder()
            .setMediaId(parentMediaId + from.mediaId)
            .setTitle(title ?: from.title)
            .setSubtitle(subtitle ?: from.subtitle)
            .setDescription(description ?: from.description)
            .setMediaUri(Uri.parse(from.source.path))
            .setIconUri(uri ?: buildIconUri(from))
            .setExtras(buildExtras(parentMediaId, from, bundle))
        // Only FLAG_PLAYABLE is set, so clients see the item as playable and not as a browsable
        // folder.
        return MediaBrowserCompat.MediaItem(descriptionBuilder.build(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
    }
}
