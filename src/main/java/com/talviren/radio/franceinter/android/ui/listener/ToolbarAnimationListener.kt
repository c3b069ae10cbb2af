/*
 * Sets the toolbar card's corner radius around an animation, using the card's tag as a Boolean.
 * When the tag is true, the corners go square at the end. When it is false, the rounded radius is
 * restored at the start. The card is held weakly, so both callbacks do nothing once it is gone.
 */
package com.talviren.radio.franceinter.android.ui.listener

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources

import androidx.cardview.widget.CardView

import com.talviren.radio.franceinter.android.R

import java.lang.ref.WeakReference

class ToolbarAnimationListener(
    resources: Resources,
    toolbarCardView: CardView
) : AnimatorListenerAdapter() {

    private val toolbarCardViewRef = WeakReference(toolbarCardView)
    private val toolbarCardViewRadius: Int =
        resources.getDimensionPixelSize(R.dimen.common_card_radius)

    override fun onAnimationEnd(animation: Animator) {
        val searchCardView = toolbarCardViewRef.get() ?: return
        // The tag must already hold a non-null Boolean, or the cast throws.
        if (searchCardView.tag as Boolean) {
            searchCardView.radius = 0f
        }
    }

    override fun onAnimationStart(animation: Animator) {
        val searchCardView = toolbarCardViewRef.get() ?: return
        if (!(searchCardView.tag as Boolean)) {
            searchCardView.radius = toolbarCardViewRadius.toFloat()
        }
    }
}
