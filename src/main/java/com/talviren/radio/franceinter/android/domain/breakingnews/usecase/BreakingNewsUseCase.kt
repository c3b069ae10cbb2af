/*
 * Turns one fixed highlight into a single result. The highlight is fetched by its constant id, its
 * lowest-positioned element is picked, and that element is mapped to Success, Empty or Error;
 * callers never see an exception from the data layer.
 */
package com.talviren.radio.franceinter.android.domain.breakingnews.usecase

import com.talviren.android.cruiserapi.publicapi.model.Article
import com.talviren.radio.franceinter.android.data.exception.DataException
import com.talviren.radio.franceinter.android.data.highlight.HighlightDatastore
import com.talviren.radio.franceinter.android.domain.breakingnews.model.BreakingNewsDto
import com.talviren.radio.franceinter.android.domain.breakingnews.model.BreakingNewsResult
import javax.inject.Inject

/**
 * Reads the breaking news from its highlight: the first element by position is the one shown; its
 * title is the banner text and, when it holds an article, that article is the one it opens.
 */
class BreakingNewsUseCase @Inject constructor(
    private val highlightDatastore: HighlightDatastore
) {

    fun breakingNews(): BreakingNewsResult = try {
        val element = highlightDatastore.getHighlight(BREAKING_NEWS_HIGHLIGHT_ID)
            .highlightElements
            ?.filterNotNull()
            ?.minByOrNull { it.position ?: Int.MAX_VALUE }
        val title = element?.title
        // A missing or blank title gives Empty even when an article is attached, since the banner
        // would have no text.
        if (element == null || title.isNullOrBlank()) {
            BreakingNewsResult.Empty
        } else {
            // When the actuality is not an Article, the id and title stay null and the DTO carries
            // only the banner text.
            val article = element.actuality as? Article
            BreakingNewsResult.Success(BreakingNewsDto(title, article?.id, article?.title))
        }
    } catch (e: DataException) {
        BreakingNewsResult.Error(e)
    }

    companion object {
        const val BREAKING_NEWS_HIGHLIGHT_ID = "breaking-news"
    }
}
