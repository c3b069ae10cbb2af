package com.talviren.player.view.components.behavior

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.talviren.player.view.extension.clamp
import com.talviren.player.view.extension.fraction

/**
 * Custom swipe to dismiss gesture handler, for use inside of a [CoordinatorLayout]
 * (hence the use of behavior). It supports configurable 'swipe directions' which define which
 * edges the view can be swiped / flung towards, and also which direction the view can be
 * swiped to trigger dismissal.
 */
class CustomSwipeDismissBehavior<V : View> : CoordinatorLayout.Behavior<V>() {
    /**
     * The swipe direction setter takes a plain Int, so this annotation only documents the allowed
     * values.
     */
    @IntDef(SWIPE_DIRECTION_START_TO_END, SWIPE_DIRECTION_END_TO_START, SWIPE_DIRECTION_ANY)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class SwipeDirection

    private var viewDragHelper: ViewDragHelper? = null

    private var listener: OnSwipeToDismissListener? = null
    private var sensitivity: Float? = null
    private var ignoreEvents = false

    private var dragDismissThreshold = DEFAULT_DRAG_DISMISS_THRESHOLD
    private var alphaStartSwipeDistance = DEFAULT_ALPHA_START_DISTANCE
    private var alphaEndSwipeDistance = DEFAULT_ALPHA_END_DISTANCE
    private var velocityDismissThreshold = DEFAULT_VELOCITY_DISMISS_THRESHOLD
    private var swipeDirection = SWIPE_DIRECTION_ANY

    /**
     * Sets the swipe sensitivity. Larger values will result in the view being more easily
     * swiped/flung. When none is set, the platform default values are used.
     */
    fun setSensitivity(sensitivity: Float) {
        this.sensitivity = sensitivity
    }

    /**
     * Set which directions by which the view can be dismissed by the user.
     *
     * @see .SWIPE_DIRECTION_ANY
     *
     * @see .SWIPE_DIRECTION_START_TO_END
     *
     * @see .SWIPE_DIRECTION_END_TO_START
     */
    fun setSwipeDirection(direction: Int) {
        swipeDirection = direction
    }

    /**
     * Set the listener to be used when a dismiss event occurs.
     */
    fun setListener(listener: OnSwipeToDismissListener) {
        this.listener = listener
    }

    /**
     * Set the alpha start swipe distance
     */
    fun setStartAlphaSwipeDistance(distance: Float) {
        // Clamped to [0, 1] as a fraction of the child width. A start past the end gives an alpha
        // band that never fades gradually.
        alphaStartSwipeDistance = clamp(
            distance,
            DEFAULT_ALPHA_START_DISTANCE, 1f
        )
    }

    /**
     * Set the alpha end swipe distance
     */
    fun setEndAlphaSwipeDistance(distance: Float) {
        alphaEndSwipeDistance = clamp(
            distance,
            0f, 1f
        )
    }

    /**
     * Set the distance the view must be dragged for it to be dismissed when it is
     * released without velocity.
     *
     * @param distance the distance represented as a fraction of the attached view's width.
     * Needs to be between 0 and 1.
     */
    fun setDragDismissDistance(distance: Float) {
        // Fraction of the child width. For example, 0.8 on a 400px view means a drag of at least
        // 320px dismisses on a release without velocity.
        dragDismissThreshold = clamp(distance, 0f, 1f)
    }

    /**
     * Set the swipe velocity at which the view is dismissed.
     *
     * @param velocityThreshold min velocity to trigger dismissal. Default [0].
     */
    fun setVelocityDismissThreshold(velocityThreshold: Float) {
        // Compared against the horizontal release velocity in shouldDismiss. A release with any
        // nonzero velocity is decided by velocity only, never by distance.
        velocityDismissThreshold = velocityThreshold
    }

    /**
     * The current drag/swipe state of the attached view. Will be one of [STATE_IDLE],
     * [STATE_DRAGGING] and [STATE_SETTLING].
     *
     * @see .STATE_IDLE
     *
     * @see .STATE_DRAGGING
     *
     * @see .STATE_SETTLING
     */
    val dragState: Int
        get() = if (viewDragHelper != null) viewDragHelper!!.viewDragState else STATE_IDLE

    private fun ensureViewDragHelper(parent: ViewGroup) {
        if (viewDragHelper == null) {
            // The helper is created once. Sensitivity set after the first touch has no effect.
            viewDragHelper = if (sensitivity != null)
                ViewDragHelper.create(parent, (sensitivity)!!, dragCallback)
            else ViewDragHelper.create(parent, dragCallback)
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout, child: V, event: MotionEvent
    ): Boolean {
        var dispatchEventToHelper = false

        when (event.actionMasked) {
            // ACTION_UP or ACTION_CANCEL ends a gesture that started outside the child, so the
            // flag resets and the event is not intercepted.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (ignoreEvents) {
                    ignoreEvents = false
                    return false
                }
            }
            else -> ignoreEvents = !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
        }

        if (!ignoreEvents) {
            ensureViewDragHelper(parent)
            if (viewDragHelper != null) {
                dispatchEventToHelper = viewDragHelper!!.shouldInterceptTouchEvent(event)
            }
        }

        return dispatchEventToHelper
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout, child: V, event: MotionEvent
    ): Boolean {
        // Returns false only while no helper exists, meaning no intercepted touch has been seen
        // yet.
        viewDragHelper?.processTouchEvent(event) ?: return false
        return true
    }

    fun canSwipeDismissView(view: View): Boolean {
        return true
    }

    private val dragCallback = object : ViewDragHelper.Callback() {

        // Recorded at capture, and every clamp, alpha band and settle target is measured from it
        // rather than from the live position.
        private var originalCapturedViewLeft: Int = 0

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return canSwipeDismissView(child)
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            originalCapturedViewLeft = capturedChild.left
        }

        override fun onViewDragStateChanged(state: Int) {
            listener?.onDragStateChanged(state)
        }

        override fun onViewPositionChanged(
            child: View, left: Int, top: Int, dx: Int, dy: Int
        ) {
            // Two symmetric bands around the origin. Inside ±width*start alpha is 1, beyond
            // ±width*end alpha is 0, and between them alpha fades linearly. With width 400, start
            // 0 and end 0.5, left = origin-100 gives alpha 0.5.
            val startAlphaSwipeDistance =
                originalCapturedViewLeft - child.width * alphaStartSwipeDistance
            val endAlphaSwipeDistance =
                originalCapturedViewLeft - child.width * alphaEndSwipeDistance
            val startAlphaSwipeDistance2 =
                originalCapturedViewLeft + child.width * alphaStartSwipeDistance
            val endAlphaSwipeDistance2 =
                originalCapturedViewLeft + child.width * alphaEndSwipeDistance

            when {
                left >= startAlphaSwipeDistance && left <= startAlphaSwipeDistance2 ->
                    child.setAlpha(1f)
                left <= endAlphaSwipeDistance || left >= endAlphaSwipeDistance2 ->
                    child.setAlpha(0f)
                else -> {
                    val transparencyRate = when {
                        left < startAlphaSwipeDistance -> 1 - fraction(
                            left.toFloat(),
                            startAlphaSwipeDistance, endAlphaSwipeDistance
                        )
                        else -> 1 - fraction(
                            left.toFloat(),
                            startAlphaSwipeDistance2, endAlphaSwipeDistance2
                        )
                    }
                    // Clamped because fraction is not limited when the start and end bands overlap
                    // oddly.
                    child.setAlpha(clamp(transparencyRate, 0f, 1f))
                }
            }
        }

        override fun onViewReleased(
            releasedChild: View, xvel: Float, yvel: Float
        ) {
            val childWidth = releasedChild.width
            val dismissing: Boolean
            val left: Int

            if (shouldDismiss(releasedChild, xvel)) {
                // The view settles a full width off on the side it was released toward, relative
                // to where it was captured.
                left = if (releasedChild.left < originalCapturedViewLeft) {
                    originalCapturedViewLeft - childWidth
                } else
                    originalCapturedViewLeft + childWidth
                dismissing = true
            } else {
                left = originalCapturedViewLeft
                dismissing = false
            }

            // If settling needs no animation (already in place), the listener is notified right
            // away. Otherwise SettleRunnable notifies it once the animation finishes.
            if (viewDragHelper?.settleCapturedViewAt(left, releasedChild.top) == true) {
                ViewCompat.postOnAnimation(
                    releasedChild,
                    SettleRunnable(releasedChild, dismissing)
                )
            } else if (listener != null) {
                when {
                    dismissing -> {
                        // Alpha is restored before onDismiss, because the drag faded the view and
                        // the caller may show it again.
                        releasedChild.alpha = 1f
                        listener!!.onDismiss(releasedChild)
                    }
                    else -> listener!!.onCancelled(releasedChild)
                }
            }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL

            val min: Int
            val max: Int

            // Limits the drag to one width on the allowed side(s). In RTL the start-to-end
            // direction moves toward smaller left values.
            when {
                swipeDirection == SWIPE_DIRECTION_START_TO_END -> when {
                    isRtl -> {
                        min = originalCapturedViewLeft - child.width
                        max = originalCapturedViewLeft
                    }
                    else -> {
                        min = originalCapturedViewLeft
                        max = originalCapturedViewLeft + child.width
                    }
                }
                swipeDirection == SWIPE_DIRECTION_END_TO_START ->
                    when {
                        isRtl -> {
                            min = originalCapturedViewLeft
                            max = originalCapturedViewLeft + child.width
                        }
                        else -> {
                            min = originalCapturedViewLeft - child.width
                            max = originalCapturedViewLeft
                        }
                    }
                else -> {
                    min = originalCapturedViewLeft - child.width
                    max = originalCapturedViewLeft + child.width
                }
            }

            return clamp(left, min, max)
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Vertical movement is pinned, so the drag is horizontal only.
            return child.top
        }

        // A nonzero range lets ViewDragHelper start a horizontal drag on this child.
        override fun getViewHorizontalDragRange(child: View): Int {
            return child.width
        }

        private fun shouldDismiss(child: View, velocity: Float): Boolean {
            // A nonzero velocity is decided by its direction and threshold alone. An unknown
            // direction value never dismisses on a fling.
            if (velocity != 0f) {
                val isRtl = ViewCompat.getLayoutDirection(child) == ViewCompat.LAYOUT_DIRECTION_RTL

                val flag =
                    if (swipeDirection == SWIPE_DIRECTION_ANY) {
                        Math.abs(velocity) > velocityDismissThreshold
                    } else if (swipeDirection == SWIPE_DIRECTION_START_TO_END) {
                        if (isRtl) velocity < -velocityDismissThreshold
                        else
                            velocity > velocityDismissThreshold
                    } else if (swipeDirection == SWIPE_DIRECTION_END_TO_START) {
                        if (isRtl) velocity > velocityDismissThreshold
                        else
                            velocity < -velocityDismissThreshold
                    } else {
                        false
                    }

                return flag
            } else {
                val distance = child.left - originalCapturedViewLeft
                // Rounded to pixels. The test uses >=, so a threshold of 0 dismisses any release
                // without velocity, even at the origin.
                val thresholdDistance = Math.round(
                    child.width *
                    dragDismissThreshold
                )

                return Math.abs(distance) >= thresholdDistance
            }
        }
    }

    private inner class SettleRunnable constructor(
        private val view: View,
        private val dismiss: Boolean
    ) : Runnable {

        override fun run() {
            // Reposts every frame until continueSettling reports the animation is done, then
            // notifies the listener once.
            if (viewDragHelper != null && viewDragHelper!!.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this)
            } else if (listener != null) {
                when {
                    dismiss -> {
                        view.alpha = 1f
                        listener!!.onDismiss(view)
                    }
                    else -> listener!!.onCancelled(view)
                }
            }
        }
    }

    /**
     * Listener interface to be notified of dismiss...
     */
    interface OnSwipeToDismissListener {
        fun onDismiss(view: View)
        fun onCancelled(view: View)
        fun onDragStateChanged(state: Int)
    }

    companion object {

        private const val DEFAULT_DRAG_DISMISS_THRESHOLD = .5f
        /**
         * Also the lower clamp for the start distance, so a start distance can never be negative.
         */
        private const val DEFAULT_ALPHA_START_DISTANCE = 0f
        private const val DEFAULT_ALPHA_END_DISTANCE = .5f
        private const val DEFAULT_VELOCITY_DISMISS_THRESHOLD = 0f

        /**
         * A view is currently being dragged.
         */
        const val STATE_DRAGGING = ViewDragHelper.STATE_DRAGGING
        /**
         * The view is currently not being dragged or animating.
         */
        const val STATE_IDLE = ViewDragHelper.STATE_IDLE
        /**
         * A view is currently settling into place as a result of a fling or predefined
         * non-interactive motion.
         */
        const val STATE_SETTLING = ViewDragHelper.STATE_SETTLING

        /**
         * Swipe direction that only allows swipe from left edge to right edge
         * (or right to left edge in RTL locales).
         */
        const val SWIPE_DIRECTION_START_TO_END = 0
        /**
         * Swipe direction that only allows swipe from right edge to left edge
         * (or left to right edge in RTL locales).
         */
        const val SWIPE_DIRECTION_END_TO_START = 1
        /**
         * Swipe direction that allows swipe from either edge.
         */
        const val SWIPE_DIRECTION_ANY = 2
    }
}
