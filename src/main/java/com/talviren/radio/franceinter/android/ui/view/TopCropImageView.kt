/*
 * Sets the image matrix itself, recomputing it whenever the frame or the drawable changes. The
 * matrix scales the picture to cover the padded area and anchors it at the top.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image scaled to fill the view and cropped at the bottom only, so the top of the picture always
 * shows (a CENTER_CROP anchored at the top).
 */
class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // MATRIX makes the view draw with imageMatrix and ignore its own scaling.
        scaleType = ScaleType.MATRIX
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        // Runs after super.setFrame, so width and height already hold the new frame.
        computeMatrix()
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        computeMatrix()
    }

    private fun computeMatrix() {
        val d = drawable ?: return
        val viewWidth = (width - paddingLeft - paddingRight).toFloat()
        val viewHeight = (height - paddingTop - paddingBottom).toFloat()
        val drawableWidth = d.intrinsicWidth
        val drawableHeight = d.intrinsicHeight
        // Skips when the view has no size yet, or when the drawable has no intrinsic size, such as
        // a colour drawable that reports -1.
        if (drawableWidth <= 0 || drawableHeight <= 0 || viewWidth <= 0f || viewHeight <= 0f) return
        // The larger ratio fills both sides; with the origin at the top left, the overflow falls
        // off the bottom (and is split between the sides when the picture is too wide).
        val scale = maxOf(viewWidth / drawableWidth, viewHeight / drawableHeight)
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Example: a 300x200 view with a 100x100 image gives scale max(3,2)=3, so the image is
        // 300x300, dx=0, and 100px fall off the bottom. A 400x100 image gives scale 2, so it is
        // 800x200 with dx=-250.
        matrix.postTranslate((viewWidth - drawableWidth * scale) / 2f, 0f)
        imageMatrix = matrix
    }
}
