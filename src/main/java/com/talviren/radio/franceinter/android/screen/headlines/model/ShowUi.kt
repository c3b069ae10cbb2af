/*
 * Turns a show from the domain layer into a subtype of ActualityUi that carries three image URLs,
 * one for each picture preset: small cover, big cover and horizontal list item. Mapper.fromDto
 * calls formatImageUrlWithPreset once per preset, and each call passes the context, the base URL
 * and the show's mainImageId to PictureUtils.getImageUrl. The three URL fields are non-null, so a
 * show without an image still maps, with a fixed fallback string in each one.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import android.content.Context

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils

/**
 * id overrides the property declared by ActualityUi and is the same value passed to its
 * constructor.
 */
data class ShowUi(
    override val id: String,
    val title: String?,
    val smallImageUrl: String,
    val bigImageUrl: String,
    val horizontalListItemImageUrl: String
) : ActualityUi(id) {
    /**
     * Unlike HeadlineSectionUi.Mapper, this mapper is not injected, so callers build it with a
     * Context.
     */
    class Mapper(val context: Context) {
        fun fromDto(
            showDto: ShowDto,
            externalApiBaseUrl: String
        ): ShowUi {
            val smallImageUrl =
                formatImageUrlWithPreset(
                    externalApiBaseUrl,
                    showDto,
                    PicturePreset.DYNAMIC_BLOCK_ARTICLE_SMALL_COVER
                )
            val bigImageUrl =
                formatImageUrlWithPreset(
                    externalApiBaseUrl,
                    showDto,
                    PicturePreset.DYNAMIC_BLOCK_ARTICLE_BIG_COVER
                )
            val horizontalListItemImageUrl =
                formatImageUrlWithPreset(
                    externalApiBaseUrl,
                    showDto,
                    PicturePreset.SHOW_ARTICLE_COVER
                )
            // title stays nullable and is copied unchanged.
            return ShowUi(
                id = showDto.id,
                title = showDto.title,
                smallImageUrl = smallImageUrl,
                bigImageUrl = bigImageUrl,
                horizontalListItemImageUrl = horizontalListItemImageUrl
            )
        }

        // Falls back to a sentinel URL when no image can be resolved
        private fun formatImageUrlWithPreset(
            externalApiBaseUrl: String,
            showDto: ShowDto,
            preset: PicturePreset
        ): String {
            // The elvis operator applies to the whole let result, so the fallback is returned
            // whenever mainImageId is null.
            return showDto.mainImageId?.let {
                PictureUtils.getImageUrl(context, externalApiBaseUrl, it, preset)
            } ?: "https://error.state"
        }
    }
}
