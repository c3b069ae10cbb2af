/*
 * Sets only the bottom offset of each item and leaves the other sides untouched.
 */
package com.talviren.android.rfengage.ui.screens.pollquestion

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [space] pixels below every item but the last, between the poll's choices.
 */
internal class SpacesItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 4 items last is 3, so positions 0 to 2 get space and 3 gets 0. A view with no
        // adapter position (-1), or a list with no adapter, also gets 0.
        outRect.bottom = if (position in 0 until last) space else 0
    }
}
