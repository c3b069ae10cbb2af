package com.talviren.radio.franceinter.android.screen.article

import android.content.Context
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.extension.capitalizeFirstLetter
import com.talviren.radio.franceinter.android.ui.utils.picture.PicturePreset
import com.talviren.radio.franceinter.android.ui.utils.picture.PictureUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

data class ArticleDetailUi(
    val articleId: String,
    val articleTitle: String?,
    val articleAuthors: String? = null,
    val articleDate: String? = null,
    val articlePath: String? = null,
    val articleStandFirst: String? = null,
    val articleCoverImageUrl: String? = null,
    val articleCoverImageCopyright: String? = null,
) {
    companion object {
        /**
         * A standfirst must be longer than this before trimming, or the field is null: a
         * 5-character value is dropped, while a 6-character one is kept and then stripped of
         * leading and trailing characters up to space.
         */
        private const val STAND_FIRT_VALID_SIZE = 5
        /**
         * Produces full French weekday and month names, which the French locale writes in
         * lowercase, hence the capitalizeFirstLetter call in the mapper.
         */
        private val ARTICLE_DATE_FORMAT =
            SimpleDateFormat("EEEE dd MMMM yyyy", Locale.FRANCE)
    }

    class Mapper @Inject constructor(
        val context: Context,
    ) {
        /**
         * externalApiBaseUrl goes straight to PictureUtils, with coverImageId and the
         * article-cover preset, to build the image URL.
         */
        fun fromArticleDto(
            article: ArticleDto,
            externalApiBaseUrl: String,
        ): ArticleDetailUi {
            return ArticleDetailUi(
                articleCoverImageUrl = PictureUtils.getImageUrl(
                    context,
                    externalApiBaseUrl,
                    article.coverImageId,
                    PicturePreset.SHOW_ARTICLE_COVER,
                ),
                articleId = article.id,
                articleTitle = article.title,
                articleAuthors = article.authorsAsString,
                articleDate = article.createdTimeMs
                    ?.takeIf { it > 0 }
                    ?.let {
                        // Only positive timestamps are formatted, so null, zero or negative values
                        // leave the date null. The format sets no time zone, so the device's
                        // default zone decides the day.
                        ARTICLE_DATE_FORMAT.format(Date(it))
                            .capitalizeFirstLetter()
                    },
                articlePath = article.path,
                articleStandFirst = article.standFirst
                    ?.takeIf { it.length > STAND_FIRT_VALID_SIZE }
                    ?.trim { it <= ' ' },
                articleCoverImageCopyright =
                    if (article.mainImageCopyright.isNullOrEmpty()) {
                        null
                    } else {
                        context.getString(
                            R.string.diffusion_copyright,
                            article.mainImageCopyright
                        )
                    },
            )
        }
    }
}
