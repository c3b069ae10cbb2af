/*
 * A closed set of outcomes for reading the breaking news, so a when over it needs no else branch.
 */
package com.talviren.radio.franceinter.android.domain.breakingnews.model

sealed class BreakingNewsResult {
    data class Success(val breakingNewsDto: BreakingNewsDto) : BreakingNewsResult()

    /** No breaking news right now: the highlight has no element. */
    object Empty : BreakingNewsResult()

    data class Error(val exception: Exception) : BreakingNewsResult()
}
