/*
 * Clips a plain view's drawing, background and foreground included, to a rectangle with a separate
 * radius for each corner, read from layout attributes. The radii are fixed in init and only take
 * effect once onSizeChanged has built the clip path from them and the new width and height. Every
 * later draw then clips to that path. Missing attributes leave a corner square.
 */
package com.talviren.player.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.talviren.player.view.R

/**
 * View that draws rounded corners.
 *
 * Indicate corners radius corner by corner :
 * rounded_topLeftCornerRadius, rounded_bottomLeftCornerRadius, rounded_topRightCornerRadius, rounded_bottomRightCornerRadius.
 */
open class RoundedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_CORNER_RADIUS = 0f
    }

    /**
     * Holds the rounded outline for the current size, and is reset and rebuilt whenever the size
     * changes.
     */
    private val path = Path()
    private val rectF = RectF()

    private var topLeftCornerRadius: Float = 0f
    private var topRightCornerRadius: Float = 0f
    private var bottomLeftCornerRadius: Float = 0f
    private var bottomRightCornerRadius: Float = 0f

    /**
     * Radii are read only here, so changing them means inflating the view again; getDimension
     * hands back pixel values.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedView, defStyleAttr, 0)
            .apply {
                try {
                    topLeftCornerRadius =
                        getDimension(R.styleable.RoundedView_rounded_topLeftCornerRadius, DEFAULT_CORNER_RADIUS)
                    topRightCornerRadius =
                        getDimension(R.styleable.RoundedView_rounded_topRightCornerRadius, DEFAULT_CORNER_RADIUS)
                    bottomLeftCornerRadius =
                        getDimension(R.styleable.RoundedView_rounded_bottomLeftCornerRadius, DEFAULT_CORNER_RADIUS)
                    bottomRightCornerRadius =
                        getDimension(R.styleable.RoundedView_rounded_bottomRightCornerRadius, DEFAULT_CORNER_RADIUS)
                } finally {
                    recycle()
                }
            }
    }

    /**
     * Overriding draw rather than onDraw puts the background and foreground inside the clip as
     * well as the content.
     */
    override fun draw(canvas: Canvas?) {
        if (canvas == null) {
            super.draw(canvas)
        } else {
            val count = canvas.save()
            canvas.clipPath(path)
            super.draw(canvas)
            canvas.restoreToCount(count)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        path.reset()
        rectF.set(0f, 0f, w.toFloat(), h.toFloat())
        // Each corner gets equal x and y radii, in clockwise order from the top-left; for example,
        // a 300x120 view with only the bottom-right radius set to 24 rounds that single corner.
        path.addRoundRect(
            rectF,
            floatArrayOf(
                topLeftCornerRadius, topLeftCornerRadius,
                topRightCornerRadius, topRightCornerRadius,
                bottomRightCornerRadius, bottomRightCornerRadius,
                bottomLeftCornerRadius, bottomLeftCornerRadius
            ),
            Path.Direction.CW
        )
        path.close()
    }
}
