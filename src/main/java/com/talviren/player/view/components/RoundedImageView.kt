/*
 * Clips an image view's whole rendering, background included, to a rectangle whose four corners
 * each take their own radius from layout attributes. The init block reads the radii once,
 * onSizeChanged turns them into a clip path matching the view's bounds, and draw wraps the
 * parent's drawing in that clip. Corners with no attribute keep a radius of 0 and stay square.
 */
package com.talviren.player.view.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.talviren.player.view.R

/**
 * Image View that draws rounded corners.
 *
 * Indicate corners radius corner by corner :
 * rounded_topLeftCornerRadius, rounded_bottomLeftCornerRadius, rounded_topRightCornerRadius, rounded_bottomRightCornerRadius.
 */
open class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_CORNER_RADIUS = 0f
    }

    /**
     * Rebuilt on each size change and reused by every draw, so nothing is allocated while drawing.
     */
    private val path = Path()
    private val rectF = RectF()

    private var topLeftCornerRadius: Float = 0f
    private var topRightCornerRadius: Float = 0f
    private var bottomLeftCornerRadius: Float = 0f
    private var bottomRightCornerRadius: Float = 0f

    /**
     * getDimension returns pixels, so dp values from layout XML arrive already converted.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
            .apply {
                try {
                    topLeftCornerRadius =
                        getDimension(R.styleable.RoundedImageView_rounded_topLeftCornerRadius, DEFAULT_CORNER_RADIUS)
                    topRightCornerRadius =
                        getDimension(R.styleable.RoundedImageView_rounded_topRightCornerRadius, DEFAULT_CORNER_RADIUS)
                    bottomLeftCornerRadius =
                        getDimension(R.styleable.RoundedImageView_rounded_bottomLeftCornerRadius, DEFAULT_CORNER_RADIUS)
                    bottomRightCornerRadius =
                        getDimension(R.styleable.RoundedImageView_rounded_bottomRightCornerRadius, DEFAULT_CORNER_RADIUS)
                } finally {
                    recycle()
                }
            }
    }

    override fun draw(canvas: Canvas?) {
        if (canvas == null) {
            super.draw(canvas)
        } else {
            // Restoring to the saved count keeps the clip from reaching anything the canvas draws
            // after this view.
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
        // The array holds an x and y radius per corner, walked clockwise from the top-left, which
        // is why bottom-right comes before bottom-left; for example, top radii of 16 with bottom
        // radii of 0 round only the upper edge.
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
