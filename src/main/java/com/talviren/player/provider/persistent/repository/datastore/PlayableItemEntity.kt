/*
 * Stores playable items as rows of a Room table and converts between those rows and the in-memory
 * PlayableItem model. Writing goes through Mapper.from, which copies each field of a PlayableItem
 * into a PlayableItemEntity. Reading goes through Mapper.toPlayableItem, which feeds each column
 * back into a PlayableItem.Builder. Both directions copy the same twenty-one fields. A field added
 * on one side must therefore be added to the entity, to both mapping methods and to the table
 * schema together.
 */
package com.talviren.player.provider.persistent.repository.datastore

import android.os.Bundle
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableLiveData
import com.talviren.player.provider.implementation.model.PlayableSource

@Entity(tableName = "playable_items")
internal data class PlayableItemEntity(
    @PrimaryKey val uuid: String,
    val source: PlayableSource,
    val mediaId: String,
    @ColumnInfo(name = "browsing_path") val browsingPath: String? = null,
    @ColumnInfo(name = "browsing_order") val browsingOrder: Int? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val description: String? = null,
    @ColumnInfo(name = "art_uri") val artUri: String? = null,
    @ColumnInfo(name = "art_large_uri") val artLargeUri: String? = null,
    @ColumnInfo(name = "live_data") val liveData: PlayableLiveData? = null,
    @ColumnInfo(name = "notification_content_title") val notificationContentTitle: String? = null,
    @ColumnInfo(name = "notification_content_text") val notificationContentText: String? = null,
    @ColumnInfo(name = "notification_sub_text") val notificationSubText: String? = null,
    @ColumnInfo(name = "notification_art_uri") val notificationArtUri: String? = null,
    @ColumnInfo(name = "cast_title") val castTitle: String? = null,
    @ColumnInfo(name = "cast_subtitle") val castSubtitle: String? = null,
    @ColumnInfo(name = "cast_artist") val castArtist: String? = null,
    @ColumnInfo(name = "cast_release_time_sec") val castReleaseTimeSec: Long = 0L,
    @ColumnInfo(name = "cast_image_uri") val castImageUri: String? = null,
    val extras: Bundle? = null
) {
    /**
     * This is a stateless holder of both conversions. Neither method reads from or writes to the
     * database.
     */
    internal object Mapper {
        /**
         * The three notification texts are stored through toString(). A null stays null, but any
         * value that is not a plain String comes back only in its plain string form. All other
         * fields are copied unchanged, including castReleaseTimeSec, whose value of 0 is also the
         * entity's default.
         */
        fun from(playableItem: PlayableItem): PlayableItemEntity {
            return PlayableItemEntity(
                uuid = playableItem.uuid,
                source = playableItem.source,
                mediaId = playableItem.mediaId,
                browsingPath = playableItem.browsingPath,
                browsingOrder = playableItem.browsingOrder,
                title = playableItem.title,
                subtitle = playableItem.subtitle,
                description = playableItem.description,
                artUri = playableItem.artUri,
                artLargeUri = playableItem.artLargeUri,
                liveData = playableItem.liveData,
                notificationContentTitle = playableItem.notificationContentTitle?.toString(),
                notificationContentText = playableItem.notificationContentText?.toString(),
                notificationSubText = playableItem.notificationSubText?.toString(),
                notificationArtUri = playableItem.notificationArtUri,
                castTitle = playableItem.castTitle,
                castSubtitle = playableItem.castSubtitle,
                castArtist = playableItem.castArtist,
                castReleaseTimeSec = playableItem.castReleaseTimeSec,
                castImageUri = playableItem.castImageUri,
                extras = playableItem.extras
            )
        }

        fun toPlayableItem(entity: PlayableItemEntity): PlayableItem {
            // Each column is handed to the builder, nulls included, and the item is created only
            // by build(). Any checks build() makes therefore also apply to data read back from the
            // table.
            return PlayableItem.Builder()
                .setUuid(entity.uuid)
                .setSource(entity.source)
                .setMediaId(entity.mediaId)
                .setBrowsingPath(entity.browsingPath)
                .setBrowsingOrder(entity.browsingOrder)
                .setTitle(entity.title)
                .setSubtitle(entity.subtitle)
                .setDescription(entity.description)
                .setArtUri(entity.artUri)
                .setArtLargeUri(entity.artLargeUri)
                .setLiveData(entity.liveData)
                .setNotificationContentTitle(entity.notificationContentTitle)
                .setNotificationContentText(entity.notificationContentText)
                .setNotificationSubText(entity.notificationSubText)
                .setNotificationArtUri(entity.notificationArtUri)
                .setCastTitle(entity.castTitle)
                .setCastSubtitle(entity.castSubtitle)
                .setCastArtist(entity.castArtist)
                .setCastReleaseTimeSec(entity.castReleaseTimeSec)
                .setCastImageUri(entity.castImageUri)
                .setExtras(entity.extras)
                .build()
        }
    }
}
