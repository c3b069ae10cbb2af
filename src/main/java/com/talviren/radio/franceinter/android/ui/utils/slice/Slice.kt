/*
 * Keeps a radius in pixels and four square-corner flags. Every setter that affects corners
 * rebuilds all eight radii from the current state, so calls can come in any order. Colour and
 * elevation are applied directly.
 */
package com.talviren.radio.franceinter.android.ui.utils.slice

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View

/**
 * Gives a view a card background: a rounded rectangle of one colour with an elevation shadow, where
 * each corner can be drawn square so that cards stacked in a list join into one block. Radius and
 * elevation are given in dp.
 */
class Slice(private val view: View) {

    private val drawable = GradientDrawable()
    private var radius = 0f
    private var leftTopRect = false
    private var rightTopRect = false
    private var rightBottomRect = false
    private var leftBottomRect = false

    init {
        // The drawable becomes the view's background at construction. If other code later replaces
        // that background, the colour and corner setters no longer show.
        view.background = drawable
    }

    fun setRadius(radius: Float) {
        this.radius = dpToPx(radius)
        updateCorners()
    }

    /**
     * Set on the view; the shadow follows the outline of the background drawable.
     */
    fun setElevation(elevation: Float) {
        view.elevation = dpToPx(elevation)
    }

    fun setColor(color: Int) {
        drawable.setColor(color)
    }

    fun showLeftTopRect(show: Boolean) {
        leftTopRect = show
        updateCorners()
    }

    fun showRightTopRect(show: Boolean) {
        rightTopRect = show
        updateCorners()
    }

    fun showRightBottomRect(show: Boolean) {
        rightBottomRect = show
        updateCorners()
    }

    fun showLeftBottomRect(show: Boolean) {
        leftBottomRect = show
        updateCorners()
    }

    private fun updateCorners() {
        val leftTop = if (leftTopRect) 0f else radius
        val rightTop = if (rightTopRect) 0f else radius
        val rightBottom = if (rightBottomRect) 0f else radius
        val leftBottom = if (leftBottomRect) 0f else radius
        // Eight values, an x and y pair per corner, clockwise from the top left. Example: radius
        // 8dp at density 2 is 16px, and with only leftBottomRect set the array is
        // [16,16,16,16,16,16,0,0].
        drawable.cornerRadii = floatArrayOf(
            leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom
        )
    }

    private fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.resources.displayMetrics)
}
