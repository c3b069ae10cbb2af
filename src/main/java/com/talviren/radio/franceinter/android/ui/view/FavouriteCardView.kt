package com.talviren.radio.franceinter.android.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import com.talviren.radio.franceinter.android.R

class FavouriteCardView @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {
    /**
     * Views
     */
    private val favouriteIconImageView: ImageView
    private val favouriteConstraintLayout: ConstraintLayout
    private val favouriteTitleTextView: TextView
    private val favouriteRevealView: View
    /**
     * Regarding the animation to be controlled
     * by the visibility change, we need to record
     * the last animation instance to cancel it
     * if another one is played.
     */
    private var currentAnimation: ViewPropertyAnimator? = null

    /**
     * X and Y of the last touched favourite view,
     * used to set the start position of the reveal animation
     */
    private var lastXTouchFavouriteView: Float = 0f
    private var lastYTouchFavouriteView: Float = 0f

    init {
        // Define card radius
        radius = resources.getDimension(R.dimen.show_favourite_card_height_half)
        // Records where the card was touched so the reveal in updateStatus starts from the finger;
        // returning false lets the click still be handled.
        setOnTouchListener { _, motionEvent ->
            lastXTouchFavouriteView = motionEvent.x
            lastYTouchFavouriteView = motionEvent.y
            false
        }
        val rootView = View.inflate(context, R.layout.view_favourite_card, this)
        favouriteIconImageView = rootView.findViewById(R.id.show_favourite_icon_status)
        favouriteConstraintLayout = rootView.findViewById(R.id.show_favourite_constraint_layout)
        favouriteTitleTextView = rootView.findViewById(R.id.show_favourite_title_status)
        favouriteRevealView = rootView.findViewById(R.id.reveal_view)
    }

    /**
     * @param show If the view has to be shown or not
     */
    fun animVisibilityChange(show: Boolean) {
        // Cancelling first matters: a cancelled hide still sets GONE through onAnimationCancel, so
        // the visibility check below sees the settled state.
        currentAnimation?.cancel()
        // Nothing to animate when the card is already in the requested state.
        if (this.visibility == VISIBLE && show || this.visibility != VISIBLE && !show) return

        currentAnimation = animate()
                .scaleX(if (show) 1f else 0.5f)
                .scaleY(if (show) 1f else 0.5f)
                // The listener is set here because we need to set
                // visibility to GONE whether the animation
                // is done or is cancelled
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (!show) visibility = GONE
                        super.onAnimationEnd(animation)
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Becomes visible at the start so the grow and fade-in can be seen; hiding
                        // waits until the end.
                        if (show) visibility = VISIBLE
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        if (!show) visibility = GONE
                        super.onAnimationCancel(animation)
                    }
                })
                // Alpha
                .alpha(if (show) 1f else 0f)
                // Duration
                .setDuration(150)
                // Interpolator
                .setInterpolator(FastOutLinearInInterpolator())
        // Start the animation
        currentAnimation?.start()
    }

    /**
     * @param withAnimation If the status change is shown with a reveal animation or not
     * @param isFavourite If the show is in favourite or not
     */
    fun updateStatus(withAnimation: Boolean, isFavourite: Boolean) {
        // The dark background marks a favourite, the red one invites adding it.
        val backgroundRes = if (isFavourite) R.drawable.show_favourite_background_dark_rounded else R.drawable.show_favourite_background_red_rounded

        // Without animation, the reveal view stays shown as the favourite marker; with animation
        // it is hidden again once the reveal ends.
        if (!withAnimation) {
            favouriteConstraintLayout.setBackgroundResource(backgroundRes)
            favouriteRevealView.visibility = if (isFavourite) VISIBLE else GONE
        } else {
            favouriteRevealView.setBackgroundResource(backgroundRes)
            // The touch point is relative to the card, so the reveal view's offset is added to
            // start the circle under the finger.
            val isRevealXPosition = favouriteRevealView.x + lastXTouchFavouriteView
            val isRevealYPosition = favouriteRevealView.y + lastYTouchFavouriteView
            // Width as the end radius covers the view only when the touch is near its left edge;
            // touches further right may leave corners unrevealed until the end.
            val isRevealRadius = favouriteRevealView.width.toFloat()

            val revealAnimator = ViewAnimationUtils.createCircularReveal(
                    favouriteRevealView, isRevealXPosition.toInt(), isRevealYPosition.toInt(), 0f, isRevealRadius)
            favouriteRevealView.visibility = VISIBLE
            revealAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The base background changes only after the reveal, so the old colour stays
                    // visible underneath during the animation.
                    favouriteConstraintLayout.setBackgroundResource(backgroundRes)
                    favouriteRevealView.visibility = GONE
                }
            })
            revealAnimator.start()
        }

        // Icon and label change at once, without waiting for the reveal.
        favouriteIconImageView.setImageResource(if (isFavourite) R.drawable.ic_floating_favourite_on else R.drawable.ic_floating_favourite_off)
        favouriteTitleTextView.setText(if (isFavourite) R.string.show_favourite_remove else R.string.show_favourite_add)
    }
}
