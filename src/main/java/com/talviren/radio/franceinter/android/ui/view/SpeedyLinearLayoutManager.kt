/*
 * Builds a LinearLayoutManager whose smooth scrolls take longer or shorter in proportion to the
 * speed given at construction. Plain scrolling and layout are inherited unchanged.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager(context: Context?, private val speed: Float, orientation: Int) :
    LinearLayoutManager(context, orientation, false) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView, state: RecyclerView.State,
        position: Int,
    ) {
        val smoothScroller: LinearSmoothScroller =
            object : LinearSmoothScroller(recyclerView.context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // The base value is milliseconds per pixel, so speed is a time factor. With
                    // SPEED_SLOW, 3.0 × base makes each pixel take three times as long, giving a
                    // slower scroll. Values below 1 speed it up.
                    return speed * super.calculateSpeedPerPixel(displayMetrics)
                }
            }
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    companion object {
        /** Scroll speed to apply when a slow scroll is wanted. */
        const val SPEED_SLOW = 3.0f
    }
}
