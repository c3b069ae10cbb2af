/*
 * Sets a TextView's text and visibility together, and hides the view when there is nothing to
 * show. GONE frees the view's space, and INVISIBLE keeps it. A hidden view keeps its previous
 * text.
 */
package com.talviren.radio.franceinter.android.ui.utils.extension

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The second argument only gates the call: when it is null or empty the view is hidden and newText
 * is ignored; otherwise this acts as setTextElseGone(newText).
 */
fun TextView.setTextOnNotEmptyConditionElseGone(
    newText: CharSequence?,
    textThatMustNotBeEmpty: CharSequence?
) {
    textThatMustNotBeEmpty?.takeIf { it.isNotEmpty() }?.run {
        setTextElseGone(newText)
    } ?: kotlin.run {
        visibility = View.GONE
    }
}

fun TextView.setTextElseGone(newText: CharSequence?) {
    visibility = if (newText.isNullOrEmpty()) {
        View.GONE
    } else {
        setText(newText)
        View.VISIBLE
    }
}

fun TextView.setTextElseGone(@StringRes newTextId: Int?) {
    // An id of 0 is treated like null, since 0 is never a valid resource id.
    visibility = if (newTextId == null || newTextId == 0) {
        View.GONE
    } else {
        setText(newTextId)
        View.VISIBLE
    }
}

fun TextView.setTextElseInvisible(newText: CharSequence?) {
    visibility = if (newText.isNullOrEmpty()) {
        View.INVISIBLE
    } else {
        setText(newText)
        View.VISIBLE
    }
}
