/*
 * Exposes a read-only view over a PlayableItem that may be null. Title, subtitle and description
 * come from the item's live data, with the item's own fields passed as fallback. Duration and path
 * come from its source, and every other value is read from its extras bundle under fixed string
 * keys. Each property is a getter recomputed on every access, so nothing is cached and values
 * follow the item's current state. With a null item or null extras, the nullable getters return
 * null, isEmbed is false, durationMs is zero and favouriteShowType is UNAVAILABLE.
 */
package com.talviren.radio.franceinter.android.domain.player.metadata

import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.radio.franceinter.android.domain.extension.toNonNullOrDefault
import com.talviren.radio.franceinter.android.domain.extension.toNonNullOrNonNullDefauft
import com.talviren.radio.franceinter.android.domain.favouriteshow.enums.FavouriteShowType
import com.talviren.radio.franceinter.android.domain.utils.PlaceHolderResIds

class PlayerMetadata(private val playableItem: PlayableItem?) {

    val authors: String?
        get() = getExtraString("android.talviren.player.metadata.authors")

    val title: String?
        get() {
            // The live-data title is read first, and the item's static title is handed to the
            // extension as its default.
            val dynamicTitle = playableItem?.liveData?.title
            return dynamicTitle.toNonNullOrNonNullDefauft(playableItem?.title)
        }

    val subTitle: String?
        get() {
            // Same pattern as title, but through toNonNullOrDefault rather than
            // toNonNullOrNonNullDefauft; description below does the same.
            val dynamicSubtitle = playableItem?.liveData?.subtitle
            return dynamicSubtitle.toNonNullOrDefault(playableItem?.subtitle)
        }

    val description: String?
        get() {
            val dynamicDescription = playableItem?.liveData?.description
            return dynamicDescription.toNonNullOrDefault(playableItem?.description)
        }

    val magnetothequeId: String?
        get() = getExtraString("android.talviren.player.metadata.magnetothequeId")

    /**
     * Converts seconds to milliseconds: a source duration of 90 gives 90000, while zero, a
     * negative value or a missing source all give 0.
     */
    val durationMs: Long
        get() = playableItem?.source?.let {
            if (it.durationSec > 0) it.durationSec * 1000 else 0L
        } ?: 0

    val sourcePath: String?
        get() = playableItem?.source?.path

    /**
     * Bundle.getLong yields 0 for an absent key, so these Long getters return null only when the
     * item or its extras are null, never for a missing key.
     */
    val liveStartTime: Long?
        get() = getExtraLong("android.talviren.player.metadata.liveStartTime")

    val liveEndTime: Long?
        get() = getExtraLong("android.talviren.player.metadata.liveEndTime")

    val timeshiftStartTime: Long?
        get() = getExtraLong("android.talviren.player.metadata.mediaTimeshiftStartTime")

    val startDate: Long?
        get() = getExtraLong("android.media.metadata.DATE")

    val diffusionId: String?
        get() = getExtraString("android.talviren.player.metadata.diffusionId")

    val diffusionName: String?
        get() = getExtraString("android.talviren.player.metadata.diffusionName")

    val diffusionTitle: String?
        get() = getExtraString("android.talviren.player.metadata.diffusionTitle")

    val diffusionDateMs: Long?
        get() = getExtraLong("android.talviren.player.metadata.diffusionDateMs")

    val diffusionBannerImageId: String?
        get() = getExtraString("android.talviren.player.metadata.diffusionBannerImageId")

    val diffusionPlaceHolderResIds: PlaceHolderResIds
        get() = PlaceHolderResIds.valueOf(
            getExtraString("android.talviren.player.metadata.diffusionPlaceHolderResIds") ?: ""
        )

    val showName: String?
        get() = getExtraString("android.talviren.player.metadata.showName")

    val showId: String?
        get() = getExtraString("android.talviren.player.metadata.showId")

    val businessReference: String?
        get() = getExtraString("android.talviren.player.metadata.businessRef")

    val analyticName: String?
        get() = getExtraString("android.talviren.player.metadata.analytic.name")

    val analyticLabel: String?
        get() = getExtraString("android.talviren.player.metadata.label")

    val analyticChapter1: String?
        get() = getExtraString("android.talviren.player.metadata.analytic.chapter.1")

    val analyticChapter2: String?
        get() = getExtraString("android.talviren.player.metadata.analytic.chapter.2")

    val analyticChapter3: String?
        get() = getExtraString("android.talviren.player.metadata.analytic.chapter.3")

    val analyticMediaType: String?
        get() = getExtraString("android.talviren.player.metadata.analytic.media.mediaType")

    /**
     * Bundle.getInt also yields 0 for an absent key, so null here means there is no item or no
     * extras.
     */
    val mediaType: Int?
        get() = getExtraInt("android.talviren.player.metadata.mediaType")

    val isEmbed: Boolean
        get() = getExtraBoolean("android.talviren.player.metadata.isEmbed")

    /**
     * A missing name maps straight to UNAVAILABLE. A stored name that matches no FavouriteShowType
     * constant makes valueOf throw IllegalArgumentException, which is caught and also mapped to
     * UNAVAILABLE. The key is read twice, once per branch.
     */
    val favouriteShowType: FavouriteShowType
        get() = if (getExtraString("android.talviren.player.metadata.favouriteShowType") == null) {
            FavouriteShowType.UNAVAILABLE
        } else {
            try {
                getExtraString("android.talviren.player.metadata.favouriteShowType")?.let { FavouriteShowType.valueOf(it) }
                    ?: FavouriteShowType.UNAVAILABLE
            } catch (e: IllegalArgumentException) {
                FavouriteShowType.UNAVAILABLE
            }
        }

    private val playableItemId: String
        get() = playableItem?.mediaId ?: ""

    private fun getExtraInt(key: String): Int? {
        return playableItem?.extras?.getInt(key)
    }

    /**
     * Unlike the numeric helpers, Bundle.getString returns null for an absent key, so a missing
     * key is visible to callers here.
     */
    private fun getExtraString(key: String): String? {
        return playableItem?.extras?.getString(key)
    }

    private fun getExtraLong(key: String): Long? {
        return playableItem?.extras?.getLong(key)
    }

    /**
     * Returns defaultValue both when the key is absent and when there is no item or no extras.
     */
    private fun getExtraBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return playableItem?.extras?.getBoolean(key, defaultValue) ?: defaultValue
    }

    /**
     * Each field calls its getter, so the text shows the item's state at the moment toString runs.
     */
    override fun toString(): String {
        return "diffusionTitle=$diffusionTitle" +
            " , title=$title" +
            " , diffusionId=$diffusionId" +
            " , playableItemId=$playableItemId" +
            " , mediaType=$mediaType"
    }
}
