/*
 * Builds the display form of a breaking news item. The Mapper copies the DTO's raw fields and uses
 * the injected Context to derive the shown title.
 */
package com.talviren.radio.franceinter.android.ui.model

import android.content.Context

import androidx.core.text.HtmlCompat

import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.domain.breakingnews.model.BreakingNewsDto

import javax.inject.Inject

data class BreakingNewsUi(
    val title: CharSequence,
    val titleMEA: CharSequence,
    val articleId: String?,
    val titleArticle: String?
) {

    class Mapper @Inject constructor(
        val context: Context
    ) {
        fun map(breakingNewsDto: BreakingNewsDto): BreakingNewsUi =
            BreakingNewsUi(
                formatTitle(context, breakingNewsDto.meaTitle, breakingNewsDto.articleTitle),
                breakingNewsDto.meaTitle,
                breakingNewsDto.articleId,
                breakingNewsDto.articleTitle
            )

        private fun formatTitle(
            context: Context,
            meaTitle: String,
            articleTitle: String?
        ): CharSequence {
            // If articleTitle has any non-blank text, the title is the read_more string with that
            // title inserted, parsed as compact HTML. Null, empty or whitespace-only titles fall
            // back to the plain meaTitle.
            return if (articleTitle.isNullOrBlank().not()) {
                HtmlCompat.fromHtml(
                    context.getString(R.string.breaking_news_message_read_more, articleTitle),
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                meaTitle
            }
        }
    }
}
