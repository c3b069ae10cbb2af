/*
 * Turns an ArticleDto into the display model for article headlines. fromDto copies the id, title
 * and authors. It builds three image URLs from the same cover image id, each with a different
 * picture preset. It gives the update time both as formatted text and as a raw millisecond value.
 */
package com.talviren.radio.franceinter.android.screen.headlines.model

import android.content.Context
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import com.talviren.radio.franceinter.android.utils.toDateString

data class ArticleUi(
    override val id: String,
    val title: String?,
    val smallImageUrl: String,
    val bigImageUrl: String,
    val horizontalListItemImageUrl: String,
    val dateAsString: String?,
    val dateMs: Long,
    val authors: String?,
) : ActualityUi(id) {

    class Mapper(
        val context: Context,
    ) {
        /**
         * Falls back to NO_IMAGE_URL in two cases: the article has no cover image id, or
         * PictureUtils returns null. The result is therefore never null, and all three image
         * fields always hold a string.
         */
        private fun formatImageUrlWithPreset(externalApiBaseUrl: String, dto: ArticleDto, preset: PicturePreset): String {
            return dto.coverImageId?.let { coverImageId ->
                PictureUtils.getImageUrl(context, externalApiBaseUrl, coverImageId, preset)
                    ?: ActualityUi.NO_IMAGE_URL
            } ?: ActualityUi.NO_IMAGE_URL
        }

        /**
         * A missing updatedTimeMs gives a null dateAsString but a dateMs of 0, so dateMs alone
         * cannot tell a missing date from the epoch.
         */
        fun fromDto(articleDto: ArticleDto, externalApiBaseUrl: String): ArticleUi {
            // The cover image id is resolved once per preset, which makes three PictureUtils calls
            // per article.
            return ArticleUi(
                id = articleDto.id,
                title = articleDto.title,
                smallImageUrl = formatImageUrlWithPreset(
                    externalApiBaseUrl = externalApiBaseUrl,
                    dto = articleDto,
                    preset = PicturePreset.DYNAMIC_BLOCK_ARTICLE_SMALL_COVER,
                ),
                bigImageUrl = formatImageUrlWithPreset(
                    externalApiBaseUrl = externalApiBaseUrl,
                    dto = articleDto,
                    preset = PicturePreset.DYNAMIC_BLOCK_ARTICLE_BIG_COVER,
                ),
                horizontalListItemImageUrl = formatImageUrlWithPreset(
                    externalApiBaseUrl = externalApiBaseUrl,
                    dto = articleDto,
                    preset = PicturePreset.SHOW_ARTICLE_COVER,
                ),
                dateAsString = articleDto.updatedTimeMs?.toDateString(context),
                dateMs = articleDto.updatedTimeMs ?: 0L,
                authors = articleDto.authorsAsString,
            )
        }
    }
}
