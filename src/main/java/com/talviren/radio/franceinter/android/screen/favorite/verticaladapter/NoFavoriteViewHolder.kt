/*
 * The empty-state row, where only the add-favourite text view reacts, sending a tap to the
 * listener's no-favourite callback, kept separate from the add button row's callback.
 */
package com.talviren.radio.franceinter.android.screen.favorite.verticaladapter

import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.databinding.ItemViewNoFavoriteShowsBinding
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment

class NoFavoriteViewHolder(
    binding: ItemViewNoFavoriteShowsBinding,
    private val onActionListener: FavoritesFragment.OnActionListener
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.addFavouriteNoResultTextView.setOnClickListener {
            onActionListener.onAddShowFavoriteClickFromNoFavorite()
        }
    }
}
