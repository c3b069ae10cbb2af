/*
 * Turns a list of SearchListItemUi into rows, with one row layout and view holder per
 * SearchListItemUi.Type. The item's type ordinal is the view type, so onCreateViewHolder reverses
 * that number back to the type to build the holder. onBindViewHolder then casts the item to the
 * model class its holder expects. Diffing is delegated to SearchDataDiffCallback, and every holder
 * gets the same fragment listener for its click events.
 */
package com.talviren.radio.franceinter.android.screen.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.search.SearchFragment
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi.Type.*
import com.talviren.radio.franceinter.android.ui.adapter.viewholder.InformationLimitContentItemViewHolder
import com.talviren.radio.franceinter.android.ui.view.blockitem.BlockItemDiffusionSmallView
import com.talviren.radio.franceinter.android.utils.inflateView

/**
 * Adapter to display Search home content.
 */
class SearchAdapter(
    private val onActionListener: SearchFragment.OnActionListener,
) : ListAdapter<SearchListItemUi, RecyclerView.ViewHolder>(SearchDataDiffCallback()) {

    /**
     * The ordinal both encodes and decodes the view type, so reordering the enum stays consistent
     * within one run of the app.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each cast assumes the item's type matches its model class; a mismatch throws
        // ClassCastException. Restrict-info and load-more holders have no branch, so nothing is
        // bound on them.
        when (holder) {
            is SearchTitleViewHolder -> holder.bindView(item as SearchListItemUi.TitleUi)
            is SearchHistorySuggestionViewHolder -> holder.bindView(item as SearchListItemUi.HistorySuggestionUi)
            is SearchPopularSuggestionViewHolder -> holder.bindView(item as SearchListItemUi.PopularSuggestionUi)
            is SearchDiffusionViewHolder -> {
                (item as SearchListItemUi.DiffusionUi)
                // The diffusion row also passes the item's externalApiBaseUrl along with the
                // DiffusionDto.
                holder.bindView(item.diffusion, item.externalApiBaseUrl)
            }
            is SearchShowViewHolder -> holder.bindView(item as SearchListItemUi.ShowUi)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when is exhaustive over the enum, so adding a Type constant fails to compile until a
        // branch is added here.
        return when (SearchListItemUi.Type.values()[viewType]) {
            SEARCH_TITLE -> {
                val view = inflateView(R.layout.item_view_search_title, parent)
                SearchTitleViewHolder(view, onActionListener)
            }
            // This row reuses a shared information holder that never gets the fragment listener.
            SEARCH_RESTRICT_INFO -> {
                val view = inflateView(R.layout.item_view_list_information_limit_content, parent)
                InformationLimitContentItemViewHolder(view)
            }
            SEARCH_HISTORY_SUGGESTION -> {
                val view = inflateView(R.layout.item_view_search_history_suggestion_item, parent)
                SearchHistorySuggestionViewHolder(view, onActionListener)
            }
            SEARCH_POPULAR_SUGGESTION -> {
                val view = inflateView(R.layout.item_view_search_popular_suggestion_item, parent)
                SearchPopularSuggestionViewHolder(view, onActionListener)
            }
            // This row is a view built in code instead of an inflated layout.
            SEARCH_DIFFUSION -> {
                val view = BlockItemDiffusionSmallView(parent.context)
                SearchDiffusionViewHolder(view, onActionListener)
            }
            SEARCH_SHOW -> {
                val view = inflateView(R.layout.item_view_search_show, parent)
                SearchShowViewHolder(view, onActionListener)
            }
            // The load-more holder wires its click in its own init, since it carries no item data.
            SEARCH_LOAD_MORE -> {
                val view = inflateView(R.layout.item_view_search_load_more_show, parent)
                SearchLoadMoreShowViewHolder(view, onActionListener)
            }
        }
    }
}
