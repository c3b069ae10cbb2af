/*
 * Snaps a RecyclerView so that an item's leading edge lines up with the start of the padded area,
 * instead of the centre used by LinearSnapHelper. findSnapView picks the target through
 * getStartView, and calculateDistanceToFinalSnap then turns that target into a scroll offset.
 * Orientation helpers convert view bounds into offsets along the axis the manager scrolls.
 */
package com.talviren.radio.franceinter.android.ui.utils.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerStartSnapHelper : LinearSnapHelper() {
    private var verticalHelper: OrientationHelper? = null
    private var horizontalHelper: OrientationHelper? = null

    /**
     * Returns [dx, dy]. An axis the manager can't scroll gets 0, so only the scrolling axis moves.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        return intArrayOf(
                if (layoutManager.canScrollHorizontally()) distanceToStart(
                        targetView,
                        getHorizontalOrientationHelper(layoutManager)
                ) else 0,
                if (layoutManager.canScrollVertically()) distanceToStart(targetView, getVerticalOrientationHelper(layoutManager)) else 0)
    }

    /**
     * Decorated start minus the start padding. A child starting at 40 with padding 16 gives 24 and
     * scrolls forward, while a partly hidden child at -30 gives -46 and scrolls back.
     */
    private fun distanceToStart(targetView: View, itemHelper: OrientationHelper): Int {
        return itemHelper.getDecoratedStart(targetView) - itemHelper.startAfterPadding
    }

    /**
     * Horizontal scrolling wins when the helper is chosen. Managers that aren't
     * LinearLayoutManager keep the parent's centre snapping.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager) {
            val orientationHelper =
                    if (layoutManager.canScrollHorizontally()) getHorizontalOrientationHelper(layoutManager) else getVerticalOrientationHelper(
                            layoutManager
                    )
            return getStartView(layoutManager, orientationHelper)
        }
        return super.findSnapView(layoutManager)
    }

    private fun getHorizontalOrientationHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        return horizontalHelper ?: OrientationHelper.createHorizontalHelper(
                manager
        )
    }

    private fun getVerticalOrientationHelper(manager: RecyclerView.LayoutManager): OrientationHelper {
        return verticalHelper ?: OrientationHelper.createVerticalHelper(
                manager
        )
    }

    private fun getStartView(layoutManager: RecyclerView.LayoutManager, helper: OrientationHelper): View? {
        return if (layoutManager is LinearLayoutManager) {
            val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
            val isLastItem = lastVisiblePosition == layoutManager.itemCount - 1
            val firstChild = layoutManager.findFirstVisibleItemPosition()

            // Returning null means no snap, so once the last item is fully visible the list can
            // rest at its end without being pulled back.
            if (firstChild == RecyclerView.NO_POSITION || isLastItem)
                null
            else {
                val child = layoutManager.findViewByPosition(firstChild)
                val dividedBy = 2
                // The first visible child is kept when at least half of it is still shown
                val isHalfView = helper.getDecoratedEnd(child) >= helper.getDecoratedMeasurement(child) / dividedBy && helper.getDecoratedEnd(child) > 0
                val isAtEnd = layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1

                // For a 200 px item, a decorated end of 120 is at least 100, so the list snaps to
                // that item. An end of 80 means less than half is shown, so the next position
                // becomes the target.
                when {
                    isHalfView ->
                        child
                    isAtEnd ->
                        null
                    else ->
                        layoutManager.findViewByPosition(firstChild + 1)
                }
            }
        } else {
            super.findSnapView(layoutManager)
        }
    }
}
