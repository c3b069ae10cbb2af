package com.talviren.radio.franceinter.android.screen.search.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talviren.radio.franceinter.android.screen.search.model.SearchListItemUi

/**
 * Callback to allow [ListAdapter] to know what has changed in his list.
 */
class SearchDataDiffCallback : DiffUtil.ItemCallback<SearchListItemUi>() {
    /**
     * Identity is full equality, so any changed field makes DiffUtil treat the item as removed and
     * re-added rather than updated in place.
     */
    override fun areItemsTheSame(oldItem: SearchListItemUi, item: SearchListItemUi): Boolean {
        return oldItem == item
    }

    override fun areContentsTheSame(oldItem: SearchListItemUi, item: SearchListItemUi): Boolean {
        return oldItem == item
    }
}
