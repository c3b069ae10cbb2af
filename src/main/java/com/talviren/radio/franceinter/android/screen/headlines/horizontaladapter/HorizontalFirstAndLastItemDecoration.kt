/*
 * Pads a horizontal RecyclerView so the first item has space on its left and the last item has
 * space on its right, with no horizontal offset for any other item. getItemOffsets checks for the
 * first item before the last, so in a single-item list that item gets only the left space.
 */
package com.talviren.radio.franceinter.android.screen.headlines.horizontaladapter

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talviren.radio.franceinter.android.R

class HorizontalFirstAndLastItemDecoration(resources: Resources) :
    RecyclerView.ItemDecoration() {

    /**
     * Read once on first use and truncated to whole pixels.
     */
    private val space: Int by lazy {
        resources.getDimension(R.dimen.common_horizontal_center_margin_default_padding_included)
            .toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val adapter = parent.adapter
        when {
            isFirstItem(parent, view) -> {
                outRect.left = space
                outRect.right = 0
            }
            isLastItem(parent, view, adapter) -> {
                outRect.left = 0
                outRect.right = space
            }
            else -> {
                outRect.left = 0
                outRect.right = 0
            }
        }
    }

    /**
     * The elvis operator binds before the equality. With 5 items the target position is 4, and
     * with a null adapter the target is 0.
     */
    private fun isLastItem(
        parent: RecyclerView,
        view: View,
        adapter: RecyclerView.Adapter<*>?
    ) = parent.getChildAdapterPosition(view) == adapter?.itemCount?.minus(1) ?: 0

    private fun isFirstItem(parent: RecyclerView, view: View) =
        parent.getChildAdapterPosition(view) == 0

}
