/*
 * Reports an article view straight to the analytics domain instead of posting an event. exec()
 * loads the article by id and sends one view-screen call. That call carries the slugified title,
 * the main theme label (or the domain's default category label), the id and the author names.
 * exec() then hands the same article to trackTaxonomies for one impression batch. A missing
 * article sends nothing, and data or domain failures are logged and swallowed.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.AdEmplacementDetail
import com.talviren.radio.franceinter.android.domain.analytic.enums.FeatureDomain
import com.talviren.radio.franceinter.android.domain.analytic.enums.Format
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.article.ArticleRepository
import com.talviren.radio.franceinter.android.domain.article.model.ArticleDto
import com.talviren.radio.franceinter.android.domain.article.utils.ArticleUtils
import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.exception.DomainException
import com.talviren.radio.franceinter.android.utils.empty
import com.talviren.radio.franceinter.android.utils.timestampToString
import javax.inject.Inject

/**
 * The base class gets a null event bus; this class never calls post and uses analyticDomain
 * directly.
 */
class TrackArticleViewScreenUseCase @Inject constructor(
    val articleRepository: ArticleRepository,
    val analyticDomain: AnalyticDomain
) : AbstractUseCase(null) {

    companion object {
        const val LOG_TAG = "TrackArticleViewScreenUseCase"

        private const val ARTICLES_VARIANT = "articles"
        /**
         * Date pattern applied to the article's creation timestamp; for example, a creation time
         * on 5 March 2021 gives 20210305.
         */
        const val TAG_DATE_PATTERN = "yyyyMMdd"
    }

    /**
     * Joins themes, sub-themes and tags, with null lists counting as empty, and slugifies each
     * name. Sends nothing when the joined list is empty. For example, one theme and two tags give
     * three slugs in a single call.
     */
    private fun trackTaxonomies(dto: ArticleDto) {
        (
            (dto.themes.orEmpty() + dto.subThemes.orEmpty() + dto.tags.orEmpty())
                .map { AnalyticUtils.slugify(it.name) }
                .takeIf { it.isNotEmpty() }
        )?.let {
            // The format is the creation date as yyyyMMdd, or an empty custom format when the
            // creation time is null. The slugified title and an empty string fill the last two
            // arguments.
            analyticDomain.sendImpressions(
                it,
                FeatureDomain.EMPTY,
                AdEmplacementDetail.Empty,
                dto.createdTimeMs
                    ?.let { createdTimeMs -> timestampToString(createdTimeMs, TAG_DATE_PATTERN) }
                    .orEmpty()
                    .let { dateString -> Format.CustomFormat(dateString) },
                ARTICLES_VARIANT,
                AnalyticUtils.slugify(dto.title),
                String.empty()
            )
        }
    }

    fun exec(articleId: String) {
        try {
            // A null result skips both the view-screen and the taxonomy tracking, without logging.
            articleRepository.getArticleById(articleId, null)
                ?.let { articleDto ->
                    val articleThemeLabel = AnalyticUtils.slugify(
                        ArticleUtils
                            .getMainThemeDto(articleDto.themes)
                            ?.name
                            ?: analyticDomain.defaultContentCategoryLabel
                    )
                    // Authors are mapped to their names and joined by toAnalyticString. A null
                    // author list sends null.
                    analyticDomain.sendViewScreen(
                        FeatureDomain.ACTUALITIES,
                        AnalyticUtils.slugify(articleDto.title),
                        articleThemeLabel,
                        null,
                        articleId,
                        articleDto.authors
                            ?.map { it.name }
                            ?.let { with(AnalyticUtils) { it.toAnalyticString() } }
                    )
                    // This runs only after sendViewScreen returns, so an exception thrown there
                    // also skips the impressions.
                    trackTaxonomies(articleDto)
                }
        } catch (e: DataException) {
            // Both exception types are logged as warnings and not rethrown, so exec() always
            // returns normally for these failures.
            Log.w("", "Error when trying to track article view screen: ", e)
        } catch (e: DomainException) {
            Log.w("", "Error when trying to track article view screen: ", e)
        }
    }
}
