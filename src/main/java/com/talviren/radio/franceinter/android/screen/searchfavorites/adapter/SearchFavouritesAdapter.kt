/*
 * Adapts the search screen's mixed list of title, history suggestion, popular suggestion and show
 * items to a RecyclerView. ListAdapter computes updates with SearchFavouritesDataDiffCallback when
 * a new list is submitted. Each item's Type selects the layout and view holder in
 * onCreateViewHolder, and onBindViewHolder casts the item to the subclass that holder expects. The
 * OnActionListener is passed into every holder so that clicks reach the fragment.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.searchfavorites.SearchFavouritesFragment
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi.Type
import com.talviren.radio.franceinter.android.utils.inflateView

class SearchFavouritesAdapter(private val onActionListener: SearchFavouritesFragment.OnActionListener) :
    ListAdapter<SearchFavouritesListItemUi, RecyclerView.ViewHolder>(
        SearchFavouritesDataDiffCallback()
    ) {

    /**
     * The enum ordinal is the view type; onCreateViewHolder maps it back through Type.values(), so
     * both sides always agree on one enum order.
     */
    override fun getItemViewType(position: Int) = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position).also {
            // The casts assume an item's Type matches its subclass, for example a SEARCH_SHOW item
            // being a ShowUi; a mismatch throws ClassCastException here.
            when (holder) {
                is SearchFavouritesTitleViewHolder -> holder.bindView(it as SearchFavouritesListItemUi.TitleUi)
                is SearchFavouritesHistorySuggestionViewHolder -> holder.bindView(it as SearchFavouritesListItemUi.HistorySuggestionUi)
                is SearchFavouritesPopularSuggestionViewHolder -> holder.bindView(it as SearchFavouritesListItemUi.PopularSuggestionUi)
                is SearchFavouritesShowViewHolder -> holder.bindView(it as SearchFavouritesListItemUi.ShowUi)
                else -> {
                    //nothing to do here
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when covers every Type constant with no else, so adding a constant requires a new
        // branch here and a matching case in onBindViewHolder.
        return when(SearchFavouritesListItemUi.Type.values()[viewType]) {
            Type.SEARCH_TITLE -> SearchFavouritesTitleViewHolder(
                inflateView(R.layout.item_view_search_title, parent),
                onActionListener
            )
            Type.SEARCH_HISTORY_SUGGESTION -> SearchFavouritesHistorySuggestionViewHolder(
                inflateView(R.layout.item_view_search_history_suggestion_item, parent),
                onActionListener
            )
            Type.SEARCH_POPULAR_SUGGESTION -> SearchFavouritesPopularSuggestionViewHolder(
                inflateView(R.layout.item_view_search_popular_suggestion_item, parent),
                onActionListener
            )
            Type.SEARCH_SHOW -> SearchFavouritesShowViewHolder(
                inflateView(R.layout.item_view_search_show_favourite, parent),
                onActionListener
            )
        }
    }

}
