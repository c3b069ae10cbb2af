/*
 * Wraps a ConstraintLayout so that, inside a CoordinatorLayout, a lazily built
 * CustomSwipeDismissBehavior lets the user drag it sideways to dismiss it. The behavior is set on
 * the coordinator layout params only while the view is attached, swipe is enabled and the view is
 * visible, and it is removed on detach or hide. Behavior callbacks forward to three optional
 * lambdas. A dismiss sets a flag that resetSwipe consumes to restore the view by zeroing its
 * margins.
 */
package com.talviren.player.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.talviren.player.view.components.behavior.CustomSwipeDismissBehavior
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A ConstraintLayout that react to a Swipe to dismiss gesture.
 * It must be added in a CoordinatorLayout.
 */
open class SwipableConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first install and reused afterwards; the listener forwards only STATE_DRAGGING,
     * so settling and idle states reach no callback.
     */
    private val swipeDismissBehavior by lazy {
        CustomSwipeDismissBehavior<View>().apply {
            setSensitivity(SWIPE_SENSITIVITY)
            setDragDismissDistance(DRAG_DISMISS_DISTANCE)
            setStartAlphaSwipeDistance(START_ALPHA_SWIPE_DISTANCE)
            setEndAlphaSwipeDistance(END_ALPHA_SWIPE_DISTANCE)
            setVelocityDismissThreshold(VELOCITY_DISMISS_THRESHOLD)
            setListener(object : CustomSwipeDismissBehavior.OnSwipeToDismissListener {
                override fun onDragStateChanged(state: Int) {
                    when (state) {
                        CustomSwipeDismissBehavior.STATE_DRAGGING -> onSwipeStarted?.invoke()
                    }
                }

                override fun onCancelled(view: View) {
                    onSwipeCancelled?.invoke()
                }

                override fun onDismiss(view: View) {
                    // Set before the callback so that a resetSwipe called from inside
                    // onSwipeDismiss already sees the view as dismissed.
                    isDismissed.set(true)
                    onSwipeDismiss?.invoke()
                }
            })
        }
    }

    private var onSwipeDismiss: (() -> Unit)? = null
    private var onSwipeCancelled: (() -> Unit)? = null
    private var onSwipeStarted: (() -> Unit)? = null
    private val isDismissed = AtomicBoolean(false)
    private var swipeEnable = true

    /**
     * Looked up on every use rather than cached, so any access throws IllegalStateException
     * whenever the current params are not CoordinatorLayout ones.
     */
    private val coordinatorLayoutParams: CoordinatorLayout.LayoutParams
        get() = when (val layoutParams = layoutParams) {
            is CoordinatorLayout.LayoutParams -> layoutParams
            else -> throw IllegalStateException("SwipableConstraintLayout should be added in a CoordinatorLayout.")
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (swipeEnable && visibility == View.VISIBLE) {
            coordinatorLayoutParams.behavior = swipeDismissBehavior
        }
    }

    override fun onDetachedFromWindow() {
        coordinatorLayoutParams.behavior = null
        super.onDetachedFromWindow()
    }

    /**
     * If the view has been dismissed, reset to original position and replay swipe gesture.
     */
    fun resetSwipe() {
        // compareAndSet makes a repeated call, or a call with no prior dismiss, do nothing.
        if (isDismissed.compareAndSet(true, false)) {
            coordinatorLayoutParams.setMargins(0, 0, 0, 0)
            // Reassigning the params requests a new layout so the zeroed margins take effect.
            layoutParams = coordinatorLayoutParams
        }
    }

    /**
     * Set listener triggered when swipe is cancelled.
     */
    fun setOnSwipeCancelledListener(listener: () -> Unit) {
        this.onSwipeCancelled = listener
    }

    /**
     * Set listener triggered when swipe is ended successfully.
     */
    fun setOnSwipeDismissListener(listener: () -> Unit) {
        this.onSwipeDismiss = listener
    }

    /**
     * Set listener triggered when swipe starts.
     */
    fun setOnSwipeStartedListener(listener: () -> Unit) {
        this.onSwipeStarted = listener
    }

    /**
     * Set if swipe gesture is enabled.
     */
    fun setSwipeEnable(swipeEnable: Boolean) {
        this.swipeEnable = swipeEnable
        // When detached, nothing is written here; onAttachedToWindow installs the behavior later.
        if (!isAttachedToWindow) return
        val behavior = if (!swipeEnable || visibility != View.VISIBLE) {
            null
        } else if (isAttachedToWindow) {
            swipeDismissBehavior
        } else {
            return
        }
        // Writing null removes the behavior, so the disabled or hidden view no longer intercepts
        // drags.
        coordinatorLayoutParams.behavior = behavior
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Reapplies the stored flag, which installs the behavior only when attached and
            // enabled.
            setSwipeEnable(this.swipeEnable)
        } else if (isAttachedToWindow) {
            // The attachment check avoids the params lookup while detached, when
            // onDetachedFromWindow has already cleared the behavior.
            coordinatorLayoutParams.behavior = null
        }
    }

    companion object {
        private const val SWIPE_SENSITIVITY = .8f
        /**
         * A release without velocity dismisses at 80% of the width: a 400 px view must move at
         * least round(400 × 0.8) = 320 px.
         */
        private const val DRAG_DISMISS_DISTANCE = .8f
        /**
         * With both alpha distances at 1, full opacity covers the whole clamped range of one width
         * each side, so the view never fades while dragged.
         */
        private const val START_ALPHA_SWIPE_DISTANCE = 1f
        private const val END_ALPHA_SWIPE_DISTANCE = 1f
        private const val VELOCITY_DISMISS_THRESHOLD = 500f
    }
}
