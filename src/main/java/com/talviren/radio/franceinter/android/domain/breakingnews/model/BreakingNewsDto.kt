package com.talviren.radio.franceinter.android.domain.breakingnews.model

/**
 * The breaking news shown above the live screen: its banner text and, when it leads to one, the
 * article it is about.
 */
data class BreakingNewsDto(
    val meaTitle: String,
    val articleId: String?,
    val articleTitle: String?,
)
