/*
 * Gives each show cell in the favorites grid left and right insets so that the gaps between
 * columns come out equal and the outer edges get none. The spacing and column count are read
 * lazily from resources. Header rows are taken off the position before the column is worked out.
 * Cells of other types get no offset.
 */
package com.talviren.radio.franceinter.android.screen.favorite.view

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.screen.favorite.model.FavoriteListItemUi
import com.talviren.radio.franceinter.android.screen.favorite.verticaladapter.FavoriteAdapter

class FavoriteSpacesItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val itemSpacing by lazy {
        resources.getDimensionPixelSize(R.dimen.favorite_item_spacing)
    }

    private val spanCount by lazy {
        resources.getInteger(R.integer.favorites_recyclerview_column_count)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? FavoriteAdapter ?: return
        val headerRowCount = adapter.headerRowCount
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        val positionInRecycler = childAdapterPosition - headerRowCount
        // Position 0 and RecyclerView.NO_POSITION (-1) keep zero offsets.
        if (childAdapterPosition > 0) {
            // Uses the view type as an ordinal into Type.values(), so the adapter's view types
            // must match those ordinals.
            val favoriteType = FavoriteListItemUi.Type.values()[adapter.getItemViewType(childAdapterPosition)]
            when (favoriteType) {
                FavoriteListItemUi.Type.FAVOURITE_SHOW, FavoriteListItemUi.Type.FAVOURITE_SHOW_ADD_BUTTON -> {
                    // Spread the spacing evenly across the grid columns
                    val column = positionInRecycler % spanCount
                    // With spacing 12 and 3 columns, column 0 gets left 0 and right 8, column 1
                    // gets 4 and 4, and column 2 gets 8 and 0, so each gap totals 12.
                    outRect.left = itemSpacing * column / spanCount
                    outRect.right = itemSpacing - (column + 1) * itemSpacing / spanCount
                }
                else -> {
                }
            }
        }
    }
}
