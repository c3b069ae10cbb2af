/*
 * Models each kind of search list row as a sealed hierarchy. Each subclass fixes its Type tag
 * through the superclass constructor, so an adapter can switch on type to choose a view holder.
 * Data classes carry row content; objects stand for rows that need no data.
 */
package com.talviren.radio.franceinter.android.screen.search.model

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.show.model.ShowDto

sealed class SearchListItemUi(val type: Type) {
    /**
     * There is one constant for each of the seven subclasses, and each constant is used by exactly
     * one subclass.
     */
    enum class Type {
        SEARCH_TITLE,
        SEARCH_HISTORY_SUGGESTION,
        SEARCH_POPULAR_SUGGESTION,
        SEARCH_RESTRICT_INFO,
        SEARCH_DIFFUSION,
        SEARCH_SHOW,
        SEARCH_LOAD_MORE,
    }

    data class TitleUi(val label: String) : SearchListItemUi(type = Type.SEARCH_TITLE)
    data class HistorySuggestionUi(val label: String) :
        SearchListItemUi(type = Type.SEARCH_HISTORY_SUGGESTION)

    data class PopularSuggestionUi(val label: String) :
        SearchListItemUi(type = Type.SEARCH_POPULAR_SUGGESTION)

    /**
     * As an object it is a single shared instance, so every restrict info row is equal to every
     * other.
     */
    object RestrictInfoUi : SearchListItemUi(type = Type.SEARCH_RESTRICT_INFO)
    data class DiffusionUi(
        val diffusion: DiffusionDto,
        val externalApiBaseUrl: String,
    ) : SearchListItemUi(type = Type.SEARCH_DIFFUSION)

    data class ShowUi(
        val show: ShowDto,
        val externalApiBaseUrl: String,
    ) : SearchListItemUi(type = Type.SEARCH_SHOW)

    object ShowLoadMoreUi : SearchListItemUi(type = Type.SEARCH_LOAD_MORE)
}
