package com.talviren.radio.franceinter.android.screen.headlines.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/*
 * RecyclerView starts and ends with an application margin for all item types except specific ones
 */
class HeadlinesMarginItemDecoration(
    private val leftRightOffset: Int,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // A position of -1 means the view is not bound to an adapter position, for example while
        // it is being removed, so its offsets are left untouched.
        if (parent.getChildAdapterPosition(view) > -1) {
            val adapterType = parent.adapter
                ?.getItemViewType(parent.getChildAdapterPosition(view))

            // These view types are drawn edge to edge, all others get the side margin
            val offset = when (adapterType) {
                // Only the side offsets are set; top and bottom stay as the parent leaves them.
                15, 16, 19, 18, 17, 14, 21 -> 0
                else -> leftRightOffset
            }
            outRect.left = offset
            outRect.right = offset
        }
    }
}
