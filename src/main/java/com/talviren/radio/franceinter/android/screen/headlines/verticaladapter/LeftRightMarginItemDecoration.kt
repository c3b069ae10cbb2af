/*
 * Gives each RecyclerView item left and right insets chosen by its adapter view type, so
 * half-width blocks sit in pairs with one shared gap while the other blocks get equal outer
 * margins. Top and bottom insets are left untouched.
 */
package com.talviren.radio.franceinter.android.screen.headlines.verticaladapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LeftRightMarginItemDecoration(private val leftRightOffset: Int,
                                    private val middleOffset: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter attached no view type can be read, so the offsets stay as passed in.
        val adapter = parent.adapter ?: return
        val viewType = adapter.getItemViewType(parent.getChildAdapterPosition(view))
        when (viewType) {
            // Case of block with half width.
            3, 8 -> {
                outRect.left = leftRightOffset
                // Each half-width neighbour takes half of the middle gap; with middleOffset 16 the
                // pair gives 8 + 8 = 16 between them.
                outRect.right = middleOffset / 2
            }
            4 -> {
                outRect.left = middleOffset / 2
                outRect.right = leftRightOffset
            }
            9 -> {
                outRect.left = middleOffset / 2
                outRect.right = leftRightOffset
            }
            5 -> {
                outRect.left = 0
                outRect.right = 0
            }
            // Case of block with full width.
            else -> {
                outRect.left = leftRightOffset
                outRect.right = leftRightOffset
            }
        }
    }
}
