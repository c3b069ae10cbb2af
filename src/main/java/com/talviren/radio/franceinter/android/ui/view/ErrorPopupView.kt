/*
 * Inflates an error overlay holding a background view and a card with a retry button. show makes
 * this view and the background visible and slides the card up; hide makes the background invisible
 * and slides the card down but never hides this view itself. setVisible routes a flag to one of
 * the two.
 */
package com.talviren.radio.franceinter.android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talviren.radio.franceinter.android.R
import com.talviren.radio.franceinter.android.utils.slideDown
import com.talviren.radio.franceinter.android.utils.slideUp

class ErrorPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // Attaching the layout to this view lets the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.view_error_popup, this, true)
    }

    fun setRetryClick(retryClick: () -> Unit) {
        findViewById<AppCompatButton>(R.id.retry)
            .setOnClickListener { retryClick.invoke() }
    }

    fun hide() {
        findViewById<View>(R.id.overlayBackground)
            .apply { visibility = View.INVISIBLE }
        findViewById<CardView>(R.id.card)
            .slideDown()
    }

    fun show() {
        visibility = View.VISIBLE
        findViewById<View>(R.id.overlayBackground)
            .apply { visibility = View.VISIBLE }
        findViewById<CardView>(R.id.card)
            .slideUp()
    }

    fun setVisible(show: Boolean) {
        if (show) show() else hide()
    }
}
