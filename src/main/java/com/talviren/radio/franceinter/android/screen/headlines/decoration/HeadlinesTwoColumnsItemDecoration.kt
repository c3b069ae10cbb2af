/*
 * Treats even adapter positions as the left column and odd ones as the right, splitting the gap
 * between them.
 */
package com.talviren.radio.franceinter.android.screen.headlines.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
 * Two columns grid: a gap of [size] between the columns and below each row.
 */
class HeadlinesTwoColumnsItemDecoration(
    private val size: Float,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)
        // -1 means the view has no adapter position, and such a view gets none of these offsets.
        if (position > -1) {
            // toInt truncates: size 25f gives half 12, so the columns sit 24 apart while the
            // bottom gap is 25.
            val half = (size / 2).toInt()
            if (position % 2 == 0) outRect.right = half else outRect.left = half
            outRect.bottom = size.toInt()
        }
    }
}
