/*
 * Shows a non-empty sequence; null or empty hides the view and leaves the old text.
 */
package com.talviren.android.rfengage.ui.extension

import android.view.View
import android.widget.TextView

internal fun TextView.setTextElseGone(sequence: CharSequence?) {
    visibility = if (sequence?.isNotEmpty() == true) {
        text = sequence
        View.VISIBLE
    } else {
        View.GONE
    }
}
