/*
 * Sizes the toolbar card from a ValueAnimator's float value. At 0 the card has its full top and
 * side margins and the minimum height. At 1 the margins are zero and the height is the maximum.
 * Each frame rewrites one cached MarginLayoutParams and assigns it back to the card.
 */
package com.talviren.radio.franceinter.android.ui.listener

import android.animation.ValueAnimator
import android.content.res.Resources
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.talviren.radio.franceinter.android.R

import java.lang.ref.WeakReference

class ToolbarAnimationUpdateListener(
    resources: Resources,
    toolbarCardView: CardView
) : ValueAnimator.AnimatorUpdateListener {

    private val toolbarCardViewRef = WeakReference(toolbarCardView)
    /**
     * Read once at construction, so the card must already have margin layout params or the cast
     * fails.
     */
    private var toolbarCardViewLayoutParams =
        toolbarCardView.layoutParams as ViewGroup.MarginLayoutParams

    private val toolbarCardViewMarginTop =
        resources.getDimensionPixelSize(R.dimen.common_card_padding_small)
    private val toolbarCardViewMarginHorizontal =
        resources.getDimensionPixelSize(R.dimen.search_card_view_horizontal_margin)
    private val toolbarCardViewMinHeight =
        resources.getDimensionPixelSize(R.dimen.search_card_view_min_height)
    private val toolbarCardViewMaxHeight =
        resources.getDimensionPixelSize(R.dimen.search_card_view_max_height)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val searchCardView = toolbarCardViewRef.get() ?: return
        // The animated value must be a Float. For example, a top margin of 16 and a value of 0.25
        // give 12, and a min height of 48 with a max of 64 gives 52.
        val animatedValue = animation.animatedValue as Float
        val marginTop = (toolbarCardViewMarginTop * (1 - animatedValue)).toInt()
        val marginHorizontal = (toolbarCardViewMarginHorizontal * (1 - animatedValue)).toInt()

        toolbarCardViewLayoutParams.topMargin = marginTop
        toolbarCardViewLayoutParams.marginStart = marginHorizontal
        toolbarCardViewLayoutParams.marginEnd = marginHorizontal
        toolbarCardViewLayoutParams.height =
                toolbarCardViewMinHeight + ((toolbarCardViewMaxHeight - toolbarCardViewMinHeight) * animatedValue).toInt()

        // Assigning the params again makes the card request a new layout with the changed values.
        searchCardView.layoutParams = toolbarCardViewLayoutParams
    }
}
