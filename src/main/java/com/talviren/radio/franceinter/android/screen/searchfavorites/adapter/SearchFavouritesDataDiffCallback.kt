package com.talviren.radio.franceinter.android.screen.searchfavorites.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talviren.radio.franceinter.android.screen.searchfavorites.model.SearchFavouritesListItemUi

/**
 * Tells ListAdapter how to match old and new search list items.
 */
class SearchFavouritesDataDiffCallback : DiffUtil.ItemCallback<SearchFavouritesListItemUi>() {

    override fun areItemsTheSame(
        oldItem: SearchFavouritesListItemUi, item: SearchFavouritesListItemUi
    ): Boolean {
        // Identity is only the concrete class, so any two items of the same subclass count as one
        // item; a different label then shows up as a content change, not as a removal plus an
        // insertion.
        return oldItem::class.java == item::class.java
    }

    override fun areContentsTheSame(
        oldItem: SearchFavouritesListItemUi, item: SearchFavouritesListItemUi
    ): Boolean {
        // Relies on the equals of the item classes to decide whether a rebind is needed.
        return oldItem == item
    }

}
