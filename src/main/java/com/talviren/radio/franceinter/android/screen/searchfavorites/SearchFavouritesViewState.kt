/*
 * Immutable screen state where every field has a default, so an empty constructor call gives the
 * initial state: not loading, no list, no URL and the clean button hidden.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites

import com.talviren.radio.franceinter.android.screen.base.MVIViewState
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi

data class SearchFavouritesViewState(
    val loading: Boolean = false,
    val searchs: List<SearchFavouritesListItemUi>? = null,
    val externalApiBaseUrl: String? = null,
    val showCleanEdittextButton: Boolean = false
) : MVIViewState
