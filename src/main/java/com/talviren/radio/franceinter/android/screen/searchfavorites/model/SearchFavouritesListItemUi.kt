/*
 * Defines the row models of the search-favourites list. Each subclass fixes its own Type, so a
 * row's kind can be read without a type check. Only ShowUi carries a show, image base URL and
 * favourite flag, which the show view holder uses.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites.model

import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

sealed class SearchFavouritesListItemUi(val type: Type) {

    /**
     * There is one constant per subclass below, and each subclass passes its own.
     */
    enum class Type {
        SEARCH_TITLE,
        SEARCH_HISTORY_SUGGESTION,
        SEARCH_POPULAR_SUGGESTION,
        SEARCH_SHOW
    }

    data class TitleUi(val label: String) : SearchFavouritesListItemUi(Type.SEARCH_TITLE)

    data class HistorySuggestionUi(val label: String) : SearchFavouritesListItemUi(Type.SEARCH_HISTORY_SUGGESTION)

    data class PopularSuggestionUi(val label: String) : SearchFavouritesListItemUi(Type.SEARCH_POPULAR_SUGGESTION)

    data class ShowUi(val show: ShowDto, val externalApiBaseUrl: String, val isFavourite: Boolean) : SearchFavouritesListItemUi(Type.SEARCH_SHOW)

}
