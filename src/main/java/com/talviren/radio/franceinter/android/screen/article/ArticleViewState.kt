/*
 * Carries the article screen's state as a single value.
 */
package com.talviren.radio.franceinter.android.screen.article

import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.ui.bodymarkdown.BodyMarkdownUi

/**
 * Only article lacks a default; loading starts false and both markdown bodies start null.
 */
data class ArticleViewState(
    val loading: Boolean = false,
    val article: ArticleDetailUi,
    val videoHeaderBodyMarkdown: BodyMarkdownUi? = null,
    val contentBodyMardown: BodyMarkdownUi? = null
) : MVIViewState
