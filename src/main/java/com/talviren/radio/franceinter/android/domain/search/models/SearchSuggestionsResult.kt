/*
 * Pairs history suggestions with popular suggestions, kept as two separate lists.
 */
package com.talviren.radio.franceinter.android.domain.search.models

import com.talviren.radio.franceinter.android.data.search.model.Suggestion

class SearchSuggestionsResult(
    val historySuggestions: List<Suggestion>,
    val popularSuggestions: List<Suggestion>
)
