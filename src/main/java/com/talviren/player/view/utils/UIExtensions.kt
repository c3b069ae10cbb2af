/*
 * Small view helpers: a night-mode check on the configuration, a dp-to-pixel conversion rounded to
 * the nearest integer, and an extension that enlarges a view's touch area through a TouchDelegate
 * on its parent.
 */
package com.talviren.player.view.utils

import android.content.Context
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.graphics.Rect
import android.util.TypedValue
import android.view.TouchDelegate
import android.view.View
import kotlin.math.roundToInt

fun isSystemInDarkMode(context: Context) =
    context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK == UI_MODE_NIGHT_YES

private fun Context.dpToPx(dp: Int) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

/**
 * Extends the touchable area of this [View] on each side by its padding plus the given dp amount.
 */
fun View.setExtendedViewTouchableArea(
    leftHorizontalDp: Int = 0,
    topVerticalDp: Int = 0,
    rightHorizontalDp: Int = 0,
    bottomVerticalDp: Int = 0
) {
    // The cast throws if the view has no parent View; posting to the parent defers measuring the
    // hit rectangle to a later pass of its message queue.
    val parentView = parent as View
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        with(context) {
            // With paddingLeft 8 px, leftHorizontalDp 4 and density 2.0, the left edge moves out
            // by 8 + 8 = 16 px.
            rect.left -= this@setExtendedViewTouchableArea.paddingLeft + dpToPx(leftHorizontalDp)
            rect.top -= this@setExtendedViewTouchableArea.paddingTop + dpToPx(topVerticalDp)
            rect.right += this@setExtendedViewTouchableArea.paddingRight + dpToPx(rightHorizontalDp)
            rect.bottom += this@setExtendedViewTouchableArea.paddingBottom + dpToPx(bottomVerticalDp)
        }
        // A parent holds one TouchDelegate, so calling this on another child of the same parent
        // replaces this one.
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}
