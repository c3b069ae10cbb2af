/*
 * Binds one favourite show row, with its title, cover image and delete button, and picks click
 * behaviour from the item's isEditMode flag. Outside edit mode, a tap opens the show and a long
 * press asks the listener to enter edit mode. In edit mode, taps do nothing, the delete button is
 * visible, and a long press asks the listener to start moving the row. Every listener is set again
 * on each bind, so a recycled holder never keeps the previous item's callbacks.
 */
package com.talviren.radio.franceinter.android.screen.favorite.verticaladapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.ItemViewFavoriteBinding
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi
import com.talviren.radio.franceinter.android.ui.utils.extension.setTextElseGone

open class FavoriteViewHolder(
    private val binding: ItemViewFavoriteBinding,
    private val onActionListener: FavoritesFragment.OnActionListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(favoriteUi: FavoriteListItemUi.FavoriteShowUi) {

        // Returns true to consume the long press when entering edit mode. In edit mode it starts
        // the move and then returns false, leaving the event unconsumed.
        binding.root.setOnLongClickListener {
            // Enable edit mode from long click if edit mode isn't enable
            if (!favoriteUi.isEditMode) {
                onActionListener.onLongClickOpenEditModeFavorite()
                return@setOnLongClickListener true
            } else {
                onActionListener.onLongClickStartMoveEditModeFavorite(favoriteUi)
            }
            return@setOnLongClickListener false
        }
        binding.favoriteTextview.setTextElseGone(favoriteUi.showTitle)
        binding.root.setOnClickListener {
            // Open the favorite show only when not in edit mode
            if (!favoriteUi.isEditMode) {
                onActionListener.onShowFavoriteClick(favoriteUi)
            }
        }
        binding.favoriteDeleteButton.visibility = if (favoriteUi.isEditMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.favoriteDeleteButton.setOnClickListener {
            onActionListener.onDeleteFavoriteClick(favoriteUi)
        }
        // Glide loads the cover with corners rounded by the common_card_radius dimension, and
        // shows the same placeholder while loading and on error.
        Glide.with(binding.root.context)
            .load(favoriteUi.showImageUrl)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder_person_man_square_small)
                    .error(R.drawable.placeholder_person_man_square_small)
                    .transform(
                        RoundedCorners(
                            binding.root.context.resources
                                .getDimension(R.dimen.common_card_radius).toInt()
                        )
                    )
            )
            .into(binding.favoriteImageview)
    }
}
