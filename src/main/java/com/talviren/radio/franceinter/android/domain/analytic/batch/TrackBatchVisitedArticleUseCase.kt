/*
 * Reports an article visit to the batch repository with slugs of the article's theme and of its
 * first tag's name, after loading the article by id.
 */
package com.talviren.radio.franceinter.android.domain.analytic.batch

import android.util.Log
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.domain.analytic.utils.AnalyticUtils
import com.talviren.radio.franceinter.android.domain.article.ArticleRepository
import javax.inject.Inject

class TrackBatchVisitedArticleUseCase @Inject constructor(
    private val batchRepository: BatchRepository,
    private val articleRepository: ArticleRepository,
) {
    suspend fun sendVisitedArticleEvent(articleId: String?) {
        try {
            // The second argument is passed as null. A null article, or one with no tags, hands
            // null values to slugify while still sending the event.
            val article = articleRepository.getArticleById(articleId, null)
            val themeSlug = AnalyticUtils.slugify(article?.theme)
            val tagSlug = AnalyticUtils.slugify(article?.tags?.firstOrNull()?.name)
            batchRepository.sendVisitedArticleEvent(themeSlug, tagSlug)
        } catch (e: DataException) {
            Log.w(LOG_TAG, "Error when trying to get article", e)

        }
    }

    companion object {
        const val LOG_TAG = "TrackBatchArticle"
    }
}
