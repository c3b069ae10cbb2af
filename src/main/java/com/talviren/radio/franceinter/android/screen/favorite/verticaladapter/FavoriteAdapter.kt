/*
 * Backs the favourites RecyclerView with one mutable list of FavoriteListItemUi rows. setData
 * replaces the list wholesale, swap moves one row while it is dragged, and each position's view
 * type is its item's Type ordinal. onCreateViewHolder turns that ordinal back into a Type to pick
 * a holder, and onBindViewHolder binds only FavoriteViewHolder rows because the others hold no
 * data. headerRowCount lets callers offset positions past rows that are not shows.
 */
package com.talviren.radio.franceinter.android.screen.favorite.verticaladapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.databinding.ItemViewFavoriteBinding
import com.talviren.radio.franceinter.android.databinding.ItemViewNoFavoriteShowsBinding
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi
import com.talviren.radio.franceinter.android.utils.inflateView
import java.util.Collections

class FavoriteAdapter(private val onActionListener: FavoritesFragment.OnActionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val favoriteListData = ArrayList<FavoriteListItemUi>()

    /**
     * Returns the backing list itself rather than a copy, so it reflects later setData and swap
     * calls.
     */
    val favoriteList: List<FavoriteListItemUi>
        get() = favoriteListData

    /**
     * For example, [header, show, show, add button] gives 1, while the empty-state row also
     * counts, so [header, no-favourite] gives 2.
     */
    val headerRowCount: Int
        get() = favoriteListData.count {
            // Header counter means everything that is not a real show
            it.type != FavoriteListItemUi.Type.FAVOURITE_SHOW &&
                it.type != FavoriteListItemUi.Type.FAVOURITE_SHOW_ADD_BUTTON
        }

    override fun getItemCount(): Int {
        return favoriteListData.size
    }

    override fun getItemViewType(position: Int): Int {
        return favoriteListData[position].type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val favoriteListItemUi = favoriteListData[position]
        if (holder is FavoriteViewHolder) {
            // The cast holds because FavoriteViewHolder is only created for FAVOURITE_SHOW rows.
            holder.bindView(favoriteListItemUi as FavoriteListItemUi.FavoriteShowUi)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // This inverts getItemViewType, with the ordinal indexing values() to recover the Type.
        return when (FavoriteListItemUi.Type.values()[viewType]) {
            FavoriteListItemUi.Type.FAVOURITE_SHOW -> {
                FavoriteViewHolder(
                    ItemViewFavoriteBinding.inflate(inflater, parent, false),
                    onActionListener
                )
            }
            FavoriteListItemUi.Type.FAVOURITE_SHOW_ADD_BUTTON -> {
                AddFavoriteViewHolder(
                    inflateView(R.layout.item_view_add_favorite_show, parent),
                    onActionListener
                )
            }
            FavoriteListItemUi.Type.NO_FAVOURITE_SHOW -> {
                NoFavoriteViewHolder(
                    ItemViewNoFavoriteShowsBinding.inflate(inflater, parent, false),
                    onActionListener
                )
            }
            FavoriteListItemUi.Type.FAVOURITES_HEADER -> {
                FavoritesHeaderViewHolder(
                    inflateView(R.layout.item_view_favorites_header, parent)
                )
            }
        }
    }

    fun setData(data: List<FavoriteListItemUi>) {
        favoriteListData.clear()
        favoriteListData.addAll(data)
        // The new list is not diffed against the old one, so the whole list is refreshed without
        // per-item animations.
        notifyDataSetChanged()
    }

    /**
     * Moves the item at firstPosition to secondPosition by swapping neighbours one step at a time,
     * shifting the rows in between by one, which is what notifyItemMoved describes. For example,
     * [A,B,C,D] with swap(0,2) swaps 0 and 1, then 1 and 2, giving [B,C,A,D]. Equal positions run
     * no loop.
     */
    fun swap(firstPosition: Int, secondPosition: Int) {
        if (firstPosition < secondPosition) {
            for (i in firstPosition until secondPosition) {
                Collections.swap(favoriteListData, i, i + 1)
            }
        } else {
            for (i in firstPosition downTo secondPosition + 1) {
                Collections.swap(favoriteListData, i, i - 1)
            }
        }
        notifyItemMoved(firstPosition, secondPosition)
    }
}
