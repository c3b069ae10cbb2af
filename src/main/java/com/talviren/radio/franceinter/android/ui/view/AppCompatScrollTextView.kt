/*
 * These settings run in init, after the superclass constructor has applied XML attributes, so they
 * override any layout values for line count, ellipsizing or repeat.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Single-line text that scrolls sideways (marquee) when it is longer than the view, as the breaking
 * news banner does.
 */
class AppCompatScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the scroll without end.
        marqueeRepeatLimit = -1
        // The marquee starts only when the view is selected.
        isSelected = true
    }

    // The marquee only runs while the view looks focused, so it always reports so.
    override fun isFocused(): Boolean = true
}
