/*
 * A list row whose whole view sends each click to the listener's add-from-list callback; it shows
 * no data, so the adapter never binds it.
 */
package com.talviren.radio.franceinter.android.screen.favorite.verticaladapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.screen.favorite.FavoritesFragment

class AddFavoriteViewHolder(
    itemView: View,
    onActionListener: FavoritesFragment.OnActionListener
) : RecyclerView.ViewHolder(itemView) {
    init {
        itemView.setOnClickListener { onActionListener.onAddShowFavoriteClickFromListItem() }
    }
}
