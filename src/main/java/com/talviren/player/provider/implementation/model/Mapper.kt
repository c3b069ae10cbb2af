/*
 * Builds MediaMetadataCompat for a PlayableItem and wraps the item and that metadata in a
 * ProviderItem. itemFrom calls metadataFrom, which picks a live or a common layout depending on
 * whether liveData is present. Both layouts fill the standard media keys plus four notification
 * keys computed by NotificationHelper. The companion helpers and the NotificationHelper functions
 * each walk a fallback chain that ends in an empty string, so they never return null.
 */
package com.talviren.player.provider.implementation.model

import android.support.v4.media.MediaMetadataCompat
import com.talviren.player.utils.fromSecondsToMillis

class Mapper {
    companion object {
        /**
         * Large art for live items is the first non-empty value among liveData.artLargeUri,
         * liveData.trackArtLargeUri and the item's artLargeUri, or an empty string if none is set.
         */
        private fun buildLiveArtLargeUri(item: PlayableItem): String {
            return item
                .liveData
                ?.artLargeUri
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?: item.liveData?.trackArtLargeUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: item.artLargeUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: ""
        }

        /**
         * Uses the same chain as buildLiveArtLargeUri for the regular art: live art, then track
         * art, then the item's artUri, then an empty string.
         */
        private fun buildLiveArtUri(item: PlayableItem): String {
            val artUri = item
                .liveData
                ?.artUri
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?: item.liveData?.trackArtUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: item.artUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: ""
            return artUri
        }
    }

    /**
     * Chooses the text and art for the playback notification. Each function prefers the explicit
     * notification field, then live programme data, then live track data, then the item's own
     * field.
     */
    object NotificationHelper {
        /**
         * For example, if there is no notification title and the live title is empty but
         * trackTitle is set, this returns trackTitle; the notification title is converted with
         * toString before it is returned.
         */
        fun buildContentTitle(from: PlayableItem): String {
            return from.notificationContentTitle
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.toString()
                ?: from.liveData?.title
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.liveData?.trackTitle
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.title
                    ?.takeIf {
                        (it).isNotEmpty()
                    } ?: ""
        }

        /**
         * Tries notificationContentText, liveData.description, liveData.trackAlbum and the item
         * description in that order, and returns an empty string if all are empty.
         */
        fun buildContentText(from: PlayableItem): String {
            return from.notificationContentText
                ?.takeIf {
                    it.isNotEmpty()
                }?.toString()
                ?: from.liveData?.description
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.liveData?.trackAlbum
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.description
                    ?.takeIf {
                        (it).isNotEmpty()
                    } ?: ""
        }

        /**
         * The return type is nullable, but the final fallback is an empty string, so every path
         * returns a value.
         */
        fun buildArtUri(from: PlayableItem): String? {
            return from.notificationArtUri
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?: from.liveData?.artUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.liveData?.trackArtUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.artUri
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: ""
        }

        /**
         * Tries notificationSubText, liveData.subtitle, liveData.trackArtist and the item subtitle
         * in that order, and returns an empty string if all are empty.
         */
        fun buildSubText(from: PlayableItem): String? {
            return from.notificationSubText
                ?.takeIf {
                    it.isNotEmpty()
                }
                ?.toString()
                ?: from.liveData?.subtitle
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.liveData?.trackArtist
                    ?.takeIf {
                        it.isNotEmpty()
                    } ?: from.subtitle
                    ?.takeIf {
                        (it).isNotEmpty()
                    } ?: ""
        }
    }

    private fun metadataFrom(item: PlayableItem): MediaMetadataCompat {
        // The live branch takes title, subtitle and description from liveData and builds art
        // through the live fallback chains. The common branch reads the item directly, so its art
        // values may be null. In both branches, title and display title hold the same text, and
        // artist repeats the subtitle.
        val builder = if (item.liveData != null) {
            // Live media
            val liveData = item.liveData
            // Duration goes through fromSecondsToMillis, but the live start, end and delta times
            // are stored in seconds without conversion, as their key names say.
            MediaMetadataCompat.Builder()
                .putString("com.talviren.player.data.item.METADATA_KEY_ITEM_UUID", item.uuid)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
                .putLong("com.talviren.player.data.item.METADATA_KEY_MEDIA_TYPE", item.source.type.toLong())
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, buildLiveArtUri(item))
                .putString("com.talviren.player.data.item.METADATA_KEY_ART_LARGE_URI", buildLiveArtLargeUri(item))
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                    liveData.title
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                    liveData.subtitle
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                    liveData.description
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    liveData.title
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                    liveData.subtitle
                )
                .putLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION,
                    fromSecondsToMillis(item.source.durationSec)
                )
            .putString(
                "com.talviren.player.notification.CONTENT_TITLE",
                NotificationHelper.buildContentTitle(item)
            )
            .putString(
                "com.talviren.player.notification.CONTENT_TEXT",
                NotificationHelper.buildContentText(item)
            )
            .putString(
                "com.talviren.player.notification.SUB_TEXT",
                NotificationHelper.buildSubText(item)
            )
            .putString(
                "com.talviren.player.notification.ART_URI",
                NotificationHelper.buildArtUri(item)
            )
            .putLong(
                "com.talviren.player.data.live.START_TIME_IN_SEC",
                liveData.startTimeInSec
            )
            .putLong(
                "com.talviren.player.data.live.END_TIME_IN_SEC",
                liveData.endTimeInSec
            )
            .putLong(
                "com.talviren.player.data.live.DELTA_TIME_IN_SEC",
                liveData.deltaTimeInSec
            )
        } else {
            // Common media
            MediaMetadataCompat.Builder()
                .putString("com.talviren.player.data.item.METADATA_KEY_ITEM_UUID", item.uuid)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.mediaId)
                .putLong("com.talviren.player.data.item.METADATA_KEY_MEDIA_TYPE", item.source.type.toLong())
                .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, item.artUri)
                .putString("com.talviren.player.data.item.METADATA_KEY_ART_LARGE_URI", item.artLargeUri)
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE,
                    item.title
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE,
                    item.subtitle
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION,
                    item.description
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_TITLE,
                    item.title
                )
                .putString(
                    MediaMetadataCompat.METADATA_KEY_ARTIST,
                    item.subtitle
                )
                .putLong(
                    MediaMetadataCompat.METADATA_KEY_DURATION,
                    fromSecondsToMillis(item.source.durationSec)
                )
            .putString(
                "com.talviren.player.notification.CONTENT_TITLE",
                NotificationHelper.buildContentTitle(item)
            )
            .putString(
                "com.talviren.player.notification.CONTENT_TEXT",
                NotificationHelper.buildContentText(item)
            )
            .putString(
                "com.talviren.player.notification.SUB_TEXT",
                NotificationHelper.buildSubText(item)
            )

            .putString(
                "com.talviren.player.notification.ART_URI",
                NotificationHelper.buildArtUri(item)
            )
        }
        // Both branches write the same media and notification keys; only the live branch adds the
        // three timing keys.
        return builder.build()
    }

    /**
     * Pairs the item with newly built metadata. Each call rebuilds the metadata, so later changes
     * to the item appear only after calling this again.
     */
    fun itemFrom(from: PlayableItem) = ProviderItem(
        playableItem = from,
        mediaMetadata = metadataFrom(from)
    )


}
