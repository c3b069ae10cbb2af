/*
 * Turns a MediaMetadataCompat into a fixed snapshot of what a notification shows: title, text, sub
 * text, art URI, media id and whether an ad is playing. The constructor is private, so instances
 * come only from fromMediaMetadataCompat, which reads custom keys sharing one prefix. Equality
 * compares every field.
 */
package com.talviren.player.notification

import android.content.Context
import android.support.v4.media.MediaMetadataCompat

import com.talviren.player.R

/**
 * Metadata of a notification.
 */
class NotificationMetadata private constructor(
    val mediaId: String? = "__",
    val contentTitle: CharSequence = "",
    val contentText: CharSequence = "",
    val subText: CharSequence = "",
    val artUri: String = "",
    val isAd: Boolean = false
) {

    companion object {
        /**
         * The keys are public so that whoever builds the media metadata can store notification
         * values under them.
         */
        private const val METADATA_KEY_PREFIX = "com.talviren.player.notification."
        const val METADATA_KEY_NOTIFICATION_CONTENT_TITLE =
            "${METADATA_KEY_PREFIX}CONTENT_TITLE"
        const val METADATA_KEY_NOTIFICATION_CONTENT_TEXT =
            "${METADATA_KEY_PREFIX}CONTENT_TEXT"
        const val METADATA_KEY_NOTIFICATION_SUB_TEXT = "${METADATA_KEY_PREFIX}SUB_TEXT"
        const val METADATA_KEY_NOTIFICATION_ART_URI = "${METADATA_KEY_PREFIX}ART_URI"

        private fun MediaMetadataCompat.isAdPlaying(): Boolean {
            // getLong gives 0 for a missing key, so only an explicit 1 marks an ad.
            val advertisement = getLong(MediaMetadataCompat.METADATA_KEY_ADVERTISEMENT)
            return advertisement == 1L
        }

        /**
         * Build a [NotificationMetadata] from a [MediaMetadataCompat].
         */
        fun fromMediaMetadataCompat(
            context: Context,
            mediaMetadata: MediaMetadataCompat?
        ): NotificationMetadata {
            // Null metadata yields all defaults: mediaId "__", empty strings and isAd false.
            return if (mediaMetadata == null) {
                NotificationMetadata()
            } else {
                val isAd = mediaMetadata.isAdPlaying()
                // During an ad, the stored title is passed as the argument of a string resource.
                // Otherwise the raw title is used, which may be null.
                val title = if (isAd) context.getString(
                    R.string.rfplayer_notif_title_with_ad,
                    mediaMetadata.getString(METADATA_KEY_NOTIFICATION_CONTENT_TITLE)
                ) else {
                    mediaMetadata.getString(
                        METADATA_KEY_NOTIFICATION_CONTENT_TITLE
                    )
                }

                // Each missing string key becomes an empty string, so every field except mediaId
                // is non-null.
                NotificationMetadata(
                    mediaId = mediaMetadata.description.mediaId,
                    contentTitle = title ?: "",
                    contentText = mediaMetadata.getString(METADATA_KEY_NOTIFICATION_CONTENT_TEXT) ?: "",
                    subText = mediaMetadata.getString(METADATA_KEY_NOTIFICATION_SUB_TEXT) ?: "",
                    artUri = mediaMetadata.getString(METADATA_KEY_NOTIFICATION_ART_URI) ?: "",
                    isAd = isAd
                )
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NotificationMetadata) return false

        // && binds tighter than ||, so this means same instance, or every field equal.
        return super.equals(other) || mediaId == other.mediaId
                && contentTitle == other.contentTitle
                && contentText == other.contentText
                && subText == other.subText
                && artUri == other.artUri
                && isAd == other.isAd
    }

    override fun hashCode(): Int {
        // Equal instances share mediaId and contentTitle, so hashing mediaId, or contentTitle when
        // mediaId is null, agrees with equals.
        return mediaId?.hashCode() ?: contentTitle.hashCode()
    }
}
