/*
 * A row of dot buttons acts as a page indicator. Changing size or position rebuilds every dot, the
 * dot at position is drawn larger with the enabled drawable, and a click reports that dot's index
 * to listener. Setting both properties rebuilds twice, and a position outside 0 until size leaves
 * every dot small.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.talviren.radio.franceinter.android.R

class DotView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    var position: Int = 0
        set(value) {
            field = value
            notifyDataChange()
        }

    var size: Int = 0
        set(value) {
            field = value
            notifyDataChange()
        }

    /**
     * When this is null, clicks are ignored. The click lambda reads it at click time, so it can be
     * set after the dots exist.
     */
    var listener: Listener? = null

    private fun notifyDataChange() {
        val sizeSmall = context.resources.getDimension(R.dimen.dot_small_size).toInt()
        val sizeNormal = context.resources.getDimension(R.dimen.dot_normal_size).toInt()
        // Old buttons are dropped first so that dots don't pile up across rebuilds. For example,
        // size 3 with position 1 yields three buttons, with the middle one at normal size.
        removeAllViews()
        for (i in 0 until size) {

            val button = AppCompatImageButton(context)
            val drawable: Int
            val layoutParams: LinearLayout.LayoutParams
            button.background = null

            if (i == position) {
                drawable = R.drawable.dot_enabled
                layoutParams = LinearLayout.LayoutParams(sizeNormal, sizeNormal)
            } else {
                drawable = R.drawable.dot_disabled
                layoutParams = LinearLayout.LayoutParams(sizeSmall, sizeSmall)
            }

            button.setImageResource(drawable)
            button.layoutParams = layoutParams
            button.setOnClickListener { listener?.onDotSelected(i) }

            addView(button)
        }
    }

    interface Listener {
        fun onDotSelected(position: Int)
    }

}
