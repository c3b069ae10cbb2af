/*
 * Immutable state of the search screen, handed around as an MVIViewState; every field has a
 * default, so a bare SearchViewState() is a valid starting state.
 */
package com.talviren.radio.franceinter.android.screen.search

import com.talviren.radio.franceinter.android.domain.search.models.SearchResult
import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi

/**
 * The nullable fields stay null until a value is set, and displayShowItems starts at 3.
 */
data class SearchViewState(
    val loading: Boolean = false,
    val searchResult: SearchResult? = null,
    val searchs: List<SearchListItemUi>? = null,
    val displayShowItems: Int = 3,
    val externalApiBaseUrl: String? = null,
    val showCleanEdittextButton: Boolean = false
) : MVIViewState
