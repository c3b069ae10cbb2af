/*
 * Builds image URLs from a base URL, an image id and a preset. It also picks a banner image id
 * from a list of visuals by name priority, and reads colour hints from bitmaps. getImageUrl and
 * getInteractionImageUrl both go through getUrl. getUrl returns null for a missing or blank id and
 * falls back to the default preset.
 */
package com.talviren.radio.franceinter.android.ui.utils.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import com.talviren.android.cruiserapi.publicapi.model.Visual

object PictureUtils {
    private val DEFAULT_SIZE_PRESET = PicturePreset.BODY_MARKDOWN_EMBED_IMAGE
    private const val CRUISER_IMAGE_SUFFIX_URL = "services/embed/image/%s?preset=%s"

    private fun getUrl(
        context: Context,
        baseUrl: String,
        imageId: String?,
        sizePreset: PicturePreset?
    ): String? =
        if (imageId != null && imageId.trim { it <= ' ' }.isNotEmpty()) {
            val preset = sizePreset ?: DEFAULT_SIZE_PRESET
            // The suffix is joined with no separator, so baseUrl must end with '/'. A '%' in
            // baseUrl would also be read as a format directive.
            String.format(baseUrl + CRUISER_IMAGE_SUFFIX_URL, imageId, preset.getValue(context))
        } else {
            null
        }

    fun getImageUrl(
        context: Context,
        baseUrl: String,
        imageId: String?,
        preset: PicturePreset?,
    ) = getUrl(context, baseUrl, imageId, preset)

    fun getInteractionImageUrl(
        context: Context,
        baseUrl: String,
        imageId: String?,
    ) = imageId?.let { getImageUrl(context, baseUrl, it, PicturePreset.INTERACTION_NATIVE_VIEW_COVER) }

    /**
     * Priority is banner, then square_visual, then field_image_square_inter. A matching visual
     * whose visualUuid is null also falls through to the next key, and an empty list gives null.
     */
    fun getBannerImageId(visuals: List<Visual?>?): String? {
        visuals ?: return null

        val nonNullVisuals = visuals.filterNotNull()
        val name = nonNullVisuals.firstOrNull { it.name == KEY_BANNER }?.visualUuid

        val field =
            name ?: nonNullVisuals.firstOrNull { it.name == KEY_FIELD_SQUARE_BANNER }?.visualUuid

        return field ?: nonNullVisuals.firstOrNull { it.name == KEY_FIELD_SQUARE_BANNER_INTER }?.visualUuid
    }

    /**
     * Samples the pixel at (2, 2), so the bitmap must be at least 3x3 or getPixel throws.
     */
    fun getFirstColorFromBitmap(bitmap: Bitmap): Int = bitmap.getPixel(2, 2)

    fun getFirstColorFromDrawable(drawable: Drawable): Int {
        // Throws ClassCastException for any drawable that is not a BitmapDrawable.
        val bitmap = (drawable as BitmapDrawable).bitmap
        return getFirstColorFromBitmap(bitmap)
    }

    /**
     * Luminance lies in 0..1, and anything below 0.5 counts as dark.
     */
    fun isColorDark(color: Int): Boolean = ColorUtils.calculateLuminance(color) < 0.5

    private const val KEY_BANNER = "banner"
    private const val KEY_FIELD_SQUARE_BANNER = "square_visual"
    private const val KEY_FIELD_SQUARE_BANNER_INTER = "field_image_square_inter"
}
