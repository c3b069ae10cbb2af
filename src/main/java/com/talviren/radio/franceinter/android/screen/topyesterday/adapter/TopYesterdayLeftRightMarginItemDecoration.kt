/*
 * Chooses each item's left and right offsets from its adapter view type; top and bottom offsets
 * are never set here.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Side margins of the top of yesterday list: the big left/right pair of the two columns layout
 * shares the card padding between them, every other row takes the centre margin on both sides.
 */
class TopYesterdayLeftRightMarginItemDecoration(
    private val horizontalCenterMargin: Int,
    private val cardPadding: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views being removed or not yet bound have NO_POSITION and keep whatever offsets the rect
        // already holds.
        if (position == RecyclerView.NO_POSITION) return
        // With no adapter the type is null and the else branch applies. Example: centre margin 16
        // and card padding 10 give big left 16/5 and big right 5/16, so the pair has a 10 px gap;
        // an odd padding of 9 gives 4 + 4.
        when (parent.adapter?.getItemViewType(position)) {
            TopYesterdayAdapter.TYPE_BIG_LEFT_DIFFUSION -> {
                outRect.left = horizontalCenterMargin
                outRect.right = cardPadding / 2
            }
            TopYesterdayAdapter.TYPE_BIG_RIGHT_DIFFUSION -> {
                outRect.left = cardPadding / 2
                outRect.right = horizontalCenterMargin
            }
            else -> {
                outRect.left = horizontalCenterMargin
                outRect.right = horizontalCenterMargin
            }
        }
    }
}
