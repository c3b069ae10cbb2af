/*
 * Puts a static play, pause or stop icon on an ImageView. setImageType maps any enum constant to a
 * Type by its name and wraps it in an IconDrawable drawn with one solid paint. Nothing is
 * animated, and each call replaces the view's drawable with a new one.
 */
package com.talviren.progresscirclebutton.easyanimatedvectordrawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Sets the player icons (play, pause, stop) on an image view, drawn as plain shapes in the given
 * tint. The type is matched by name, so the buttons' own enums (TYPE_PLAY, ...) are accepted too.
 */
object EasyAnimatedVectorDrawable {

    enum class Type { PLAY, PAUSE, STOP }

    @JvmStatic
    @JvmOverloads
    fun setImageType(imageView: ImageView, type: Enum<*>, tintColor: Int = 0) {
        // Matches PLAY or TYPE_PLAY, for example. A constant with any other name returns early and
        // leaves the view's current image unchanged.
        val shape = Type.values().firstOrNull { type.name == it.name || type.name == "TYPE_" + it.name } ?: return
        // A tint of 0 means none was given and falls back to opaque black, so a colour value of 0
        // can't be requested.
        imageView.setImageDrawable(IconDrawable(shape, if (tintColor == 0) 0xFF000000.toInt() else tintColor))
    }

    private class IconDrawable(private val type: Type, color: Int) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }

        override fun draw(canvas: Canvas) {
            val b = bounds
            val w = b.width().toFloat()
            val h = b.height().toFloat()
            // The icon fills the middle half of the bounds: for 100×100 bounds at 0,0 it spans 25
            // to 75 on both axes.
            val l = b.left + w * 0.25f
            val t = b.top + h * 0.25f
            val r = b.left + w * 0.75f
            val bottom = b.top + h * 0.75f
            when (type) {
                // Triangle pointing right, with its tip at the vertical centre of the box's right
                // edge.
                Type.PLAY -> canvas.drawPath(Path().apply {
                    moveTo(l, t); lineTo(r, b.top + h / 2); lineTo(l, bottom); close()
                }, paint)
                Type.PAUSE -> {
                    // Two bars, each 18% of the bounds width, flush with the box's left and right
                    // edges: on width 100, the bars run 25–43 and 57–75.
                    canvas.drawRect(l, t, l + w * 0.18f, bottom, paint)
                    canvas.drawRect(r - w * 0.18f, t, r, bottom, paint)
                }
                Type.STOP -> canvas.drawRect(l, t, r, bottom, paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            // Alpha and colour filter go straight onto the paint, so they apply to every later
            // draw.
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * TRANSLUCENT because only part of the bounds is painted.
         */
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
