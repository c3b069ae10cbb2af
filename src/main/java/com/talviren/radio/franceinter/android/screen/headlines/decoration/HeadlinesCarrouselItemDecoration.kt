/*
 * Sets only the right offset of each item, and RecyclerView asks for it again on every layout
 * pass.
 */
package com.talviren.radio.franceinter.android.screen.headlines.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
 * Horizontal lists: a gap of [size] after every item but the last.
 */
class HeadlinesCarrouselItemDecoration(
    private val size: Float,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed reports -1. With 5 items, positions 0 to 3 get the gap and position
        // 4 gets none; size is truncated, so 12.7 becomes 12 pixels.
        if (position > -1 && position < state.itemCount - 1) {
            outRect.right = size.toInt()
        }
    }
}
