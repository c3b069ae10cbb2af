/*
 * Null-tolerant TextView helpers, each returning at once on a null receiver: apply a text
 * appearance, set text while choosing visibility, or tint compound drawables. The text setters
 * come in CharSequence and string-resource pairs; the Gone pair hides with GONE, freeing layout
 * space, the Invisible pair with INVISIBLE, keeping it.
 */
package com.talviren.player.view.extension

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

internal fun TextView?.setAppearance(@StyleRes resourceId: Int) {
    this?.let { TextViewCompat.setTextAppearance(it, resourceId) }
}

internal fun TextView?.setTextElseGone(text: CharSequence?) {
    if (this == null) return
    // Null or empty text falls through takeIf to the elvis and leaves the old text untouched: ""
    // gives GONE, "Live" sets the text and gives VISIBLE.
    visibility = text?.takeIf { it.isNotEmpty() }?.let {
        setText(it)
        View.VISIBLE
    } ?: View.GONE
}

internal fun TextView?.setTextElseGone(@StringRes resourceId: Int?) {
    if (this == null) return
    // Resource id 0 is treated like null, so setText is never called with it.
    visibility = resourceId?.takeIf { it != 0 }?.let { notNullResId ->
        setText(notNullResId)
        View.VISIBLE
    } ?: View.GONE
}

internal fun TextView?.setTextElseInvisible(text: CharSequence?) {
    if (this == null) return
    visibility = text?.takeIf { it.isNotEmpty() }?.let {
        setText(it)
        View.VISIBLE
    } ?: View.INVISIBLE
}

internal fun TextView?.setTextElseInvisible(@StringRes resourceId: Int?) {
    if (this == null) return
    visibility = resourceId?.takeIf { it != 0 }?.let {
        setText(it)
        View.VISIBLE
    } ?: View.INVISIBLE
}

internal fun TextView?.setTextViewDrawableColor(@ColorRes colorRes: Int) {
    this?.apply {
        // compoundDrawables has four slots (left, top, right, bottom) and empty ones are null,
        // hence the safe call; each present drawable gets an SRC_IN filter that paints it in the
        // resolved color.
        compoundDrawables.forEach { drawable ->
            drawable?.colorFilter =
                PorterDuffColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
        }
    }
}
