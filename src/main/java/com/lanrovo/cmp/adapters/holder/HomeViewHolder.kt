/*
 * A reusable row holder for the consent tool's lists. It looks up its views once, applies the
 * configured text colour to the title and body, tints the switch with the configured colour, and
 * passes header taps to a listener the caller supplies. Colours arrive as strings; text falls back
 * to black and the switch to blue when a colour cannot be parsed.
 */
package com.lanrovo.cmp.adapters.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrovo.cmp.R

/**
 * A row of the consent tool's home lists: a title with an expand icon and a switch, and a body
 * with the description, shown when the header is tapped.
 */
open class HomeViewHolder(itemView: View, private val textColor: String, private val backgroundColor: String) :
    RecyclerView.ViewHolder(itemView) {

    val mTitle: TextView = itemView.findViewById(R.id.cmp_item_title)
    val mBody: TextView = itemView.findViewById(R.id.cmp_item_body_text)
    val mSwitch: Switch = itemView.findViewById(R.id.cmp_item_switch)
    val mImageView: ImageView = itemView.findViewById(R.id.cmp_item_expand)
    val mLBodyContainer: View = itemView.findViewById(R.id.cmp_item_body)
    private val mHeader: View = itemView.findViewById(R.id.cmp_item_header)

    fun setTitle(title: String, widthDensity: Float) {
        mTitle.text = title
        // A widthDensity of 320 gives 14 sp; 360 or more gives 16 sp.
        mTitle.textSize = titleSize(widthDensity)
        mTitle.setTextColor(parseColor(textColor, Color.BLACK))
    }

    fun setBody(body: String) {
        mBody.text = body
        mBody.setTextColor(parseColor(textColor, Color.BLACK))
    }

    fun setSwitch(checked: Boolean) {
        mSwitch.isChecked = checked
    }

    open fun setBackgroundColor() {
        mSwitch.tintWith(backgroundColor)
    }

    fun setOnContainerClick(listener: View.OnClickListener) {
        // Expanding is left to the listener; this holder never changes the body's visibility
        // itself.
        mHeader.setOnClickListener(listener)
    }
}

/** Title text size in sp: smaller on narrow screens (width in dp). */
internal fun titleSize(widthDensity: Float): Float = if (widthDensity < 360f) 14f else 16f

/**
 * Color.parseColor throws IllegalArgumentException for text it cannot read, such as "blue-ish",
 * and the fallback is returned instead.
 */
internal fun parseColor(color: String, fallback: Int): Int = try {
    Color.parseColor(color)
} catch (e: IllegalArgumentException) {
    fallback
}

/** Colours a switch with the configured colour when on, grey when off. */
internal fun Switch.tintWith(color: String) {
    // The empty state set matches every state, so it must come after state_checked, because
    // ColorStateList uses the first match.
    val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
    thumbTintList = ColorStateList(states, intArrayOf(parseColor(color, Color.BLUE), Color.LTGRAY))
    trackTintList = ColorStateList(states, intArrayOf(parseColor(color, Color.BLUE), Color.GRAY))
}
