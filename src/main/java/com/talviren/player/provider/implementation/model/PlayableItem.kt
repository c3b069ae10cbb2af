package com.talviren.player.provider.implementation.model

import android.os.Bundle
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import java.util.UUID

/**
 * Instances come only from Builder.build(), so uuid, source, mediaId and title are always non-null
 * here. mediaId and title are also non-empty, and source.path is non-empty.
 */
class PlayableItem private constructor(
    val uuid: String,
    val source: PlayableSource,
    val mediaId: String,
    val browsingPath: String,
    val browsingOrder: Int,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val artUri: String?,
    val artLargeUri: String?,
    val liveData: PlayableLiveData?,
    val notificationContentTitle: CharSequence?,
    val notificationContentText: CharSequence?,
    val notificationSubText: CharSequence?,
    val notificationArtUri: String?,
    val castTitle: String?,
    val castSubtitle: String?,
    val castArtist: String?,
    val castReleaseTimeSec: Long,
    val castImageUri: String?,
    val extras: Bundle?
) {
    /**
     * Constructs [PlayableItem] instances.
     */
    data class Builder(
        var uuid: String? = null,
        var source: PlayableSource? = null,
        var mediaId: String? = null,
        var browsingPath: String = "/",
        var browsingOrder: Int = 0,
        var title: String? = null,
        var subtitle: String? = null,
        var description: String? = null,
        var artUri: String? = null,
        var artLargeUri: String? = null,
        var liveData: PlayableLiveData? = null,
        var notificationContentTitle: CharSequence? = null,
        var notificationContentText: CharSequence? = null,
        var notificationSubText: CharSequence? = null,
        var notificationArtUri: String? = null,
        var castTitle: String? = null,
        var castSubtitle: String? = null,
        var castArtist: String? = null,
        var castReleaseTimeSec: Long = 0L,
        var castImageUri: String? = null,
        var extras: Bundle? = null
    ) {

        /**
         * This overwrites every builder field with the source item's values, except liveData,
         * which is kept when the source has none. Because build() has already validated the source
         * item, a builder filled from it will pass those checks unless fields are changed
         * afterwards.
         */
        fun copy(from: PlayableItem) = apply {
            this.uuid = from.uuid
            this.source = from.source
            this.mediaId = from.mediaId
            this.browsingPath = from.browsingPath
            this.browsingOrder = from.browsingOrder
            this.title = from.title
            this.subtitle = from.subtitle
            this.description = from.description
            this.artUri = from.artUri
            this.artLargeUri = from.artLargeUri
            // Live data is only replaced when the source item has one
            from.liveData?.let { liveData ->
                this.liveData = PlayableLiveData.Builder().copy(liveData).build()
            }
            // Notification and cast fields are copied by reference. A mutable CharSequence such as
            // a SpannableString stays shared between the source item and the new one.
            this.notificationContentTitle = from.notificationContentTitle
            this.notificationContentText = from.notificationContentText
            this.notificationSubText = from.notificationSubText
            this.notificationArtUri = from.notificationArtUri
            this.castTitle = from.castTitle
            this.castSubtitle = from.castSubtitle
            this.castArtist = from.castArtist
            this.castReleaseTimeSec = from.castReleaseTimeSec
            this.castImageUri = from.castImageUri
            // The Bundle is copied by reference, not cloned. Changing the extras of one item
            // changes them in the other too.
            this.extras = from.extras
        }

        /**
         * Set the [uuid] of the playable item.
         */
        fun setUuid(uuid: String?) = apply { this.uuid = uuid }

        /**
         * Set the [source] of the playable item.
         */
        fun setSource(source: PlayableSource?) = apply { this.source = source }

        /**
         * Set the [mediaId] of the playable item.
         */
        fun setMediaId(mediaId: String) = apply { this.mediaId = mediaId.replace('/', ' ') }

        /**
         * Set the [browsingPath] of the playable item.
         */
        fun setBrowsingPath(browsingPath: String?) = apply {
            // Unlike the other setters, the path goes through BrowserPathUtils.valid rather than
            // being stored as given. Setting the public property directly bypasses that step, as
            // it does the '/' replacement in setMediaId.
            this.browsingPath = BrowserPathUtils.valid(browsingPath)
        }

        /**
         * Set the [browsingOrder] of the playable item.
         */
        fun setBrowsingOrder(browsingOrder: Int?) = apply { this.browsingOrder = browsingOrder ?: 0 }

        /**
         * Set the [title] of the playable item.
         */
        fun setTitle(title: String?) = apply { this.title = title }

        /**
         * Set the [subtitle] of the playable item.
         */
        fun setSubtitle(subtitle: String?) = apply { this.subtitle = subtitle }

        /**
         * Set the [description] of the playable item.
         */
        fun setDescription(description: String?) = apply { this.description = description }

        /**
         * Set the [artUri] of the playable item.
         */
        fun setArtUri(artUri: String?) = apply { this.artUri = artUri }

        /**
         * Set the [artLargeUri] of the playable item.
         */
        fun setArtLargeUri(artLargeUri: String?) = apply { this.artLargeUri = artLargeUri }

        /**
         * Set the [liveData] of the playable item.
         */
        fun setLiveData(liveData: PlayableLiveData?) = apply { this.liveData = liveData }

        /**
         * Set the [notificationContentTitle] of the playable item.
         */
        fun setNotificationContentTitle(notificationContentTitle: CharSequence?) = apply {
            this.notificationContentTitle = notificationContentTitle
        }

        /**
         * Set the [notificationContentText] of the playable item.
         */
        fun setNotificationContentText(notificationContentText: CharSequence?) = apply {
            this.notificationContentText = notificationContentText
        }

        /**
         * Set the [notificationSubText] of the playable item.
         */
        fun setNotificationSubText(notificationSubText: CharSequence?) = apply {
            this.notificationSubText = notificationSubText
        }

        /**
         * Set the [notificationArtUri] of the playable item.
         */
        fun setNotificationArtUri(notificationArtUri: String?) = apply { this.notificationArtUri = notificationArtUri }

        /**
         * Set the [castTitle] of the playable item.
         */
        fun setCastTitle(castTitle: String?) = apply { this.castTitle = castTitle }

        /**
         * Set the [castSubtitle] of the playable item.
         */
        fun setCastSubtitle(castSubtitle: String?) = apply { this.castSubtitle = castSubtitle }

        /**
         * Set the [castArtist] of the playable item.
         */
        fun setCastArtist(castArtist: String?) = apply { this.castArtist = castArtist }

        /**
         * Set the [castReleaseTimeSec] of the playable item.
         */
        fun setCastReleaseTimeSec(castReleaseTimeSec: Long) = apply { this.castReleaseTimeSec = castReleaseTimeSec }

        /**
         * Set the [castImageUri] of the playable item.
         */
        fun setCastImageUri(castImageUri: String?) = apply { this.castImageUri = castImageUri }

        /**
         * Set the [Bundle] corresponding to the extras of the playable item.
         */
        fun setExtras(extras: Bundle?) = apply { this.extras = extras }

        /**
         * Create the [PlayableItem] defined by this [Builder]
         */
        @Throws(IllegalArgumentException::class)
        fun build(): PlayableItem {
            // Checks run in this order, so a builder missing several fields reports only the first
            // failure: mediaId, then title, then source, then source.path. Each failure throws
            // IllegalArgumentException.
            require(!mediaId.isNullOrEmpty()) { "mediaId can not be null or empty" }
            require(!title.isNullOrEmpty()) { "title can not be null or empty" }
            requireNotNull(source) { "source can not be null" }
            // requireNotNull already rejected a null source, so this check only catches a null or
            // empty path.
            require(source?.path?.isNotEmpty() == true) { "source.path can not be empty" }
            // A missing or empty uuid is replaced by a random one, so two builds from the same
            // builder without a uuid get different identities. The generated value is also written
            // back into the builder, so later builds from that builder reuse it.
            if (uuid.isNullOrEmpty()) {
                uuid = UUID.randomUUID().toString()
            }
            // The non-null assertions cannot fail here, because the require checks above and the
            // uuid fallback have already guaranteed these fields are set.
            return PlayableItem(
                uuid = uuid!!,
                source = source!!,
                mediaId = mediaId!!,
                browsingPath = browsingPath,
                browsingOrder = browsingOrder,
                title = title!!,
                subtitle = subtitle,
                description = description,
                artUri = artUri,
                artLargeUri = artLargeUri,
                liveData = liveData,
                notificationContentTitle = notificationContentTitle,
                notificationContentText = notificationContentText,
                notificationSubText = notificationSubText,
                notificationArtUri = notificationArtUri,
                castTitle = castTitle,
                castSubtitle = castSubtitle,
                castArtist = castArtist,
                castReleaseTimeSec = castReleaseTimeSec,
                castImageUri = castImageUri,
                extras = extras
            )
        }
    }
}
