/*
 * Presses the view on down and releases it on up, on cancel or when a move leaves the view's
 * screen bounds. A Handler on the creating thread's looper fires the callback 600 ms after down
 * and then every 200 ms, until up or cancel removes the pending message. Separately, a gesture
 * ending within 300 ms inside the view fires the callback once.
 */
package com.talviren.player.view.utils

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import java.lang.System.currentTimeMillis

/**
 * Touch listener that fires [onHitListener] on a short click and repeatedly while the view is held down.
 */
@SuppressLint("ClickableViewAccessibility")
internal class OnLongTouchListener(private val onHitListener: () -> Unit) : View.OnTouchListener {

    /**
     * Set on each down and read on up or cancel to measure how long the touch lasted.
     */
    private var touchDownTimestampInMillis = 0L
    private val actionLongPressHandler = ActionLongPressHandler(onHitListener)

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null || event == null) {
            return false
        }

        when (event.actionMasked) {
            ACTION_DOWN -> {
                touchDownTimestampInMillis = currentTimeMillis()
                view.isPressed = true
                // start clears any earlier pending message, so a new down never leaves two repeat
                // chains running.
                actionLongPressHandler.start()
            }
            // Leaving the view only drops the pressed state; repeats keep firing until up or
            // cancel.
            ACTION_MOVE -> if (!isTouchInsideView(view, event.rawX, event.rawY)) {
                view.isPressed = false
            }
            ACTION_UP, ACTION_CANCEL -> {
                view.isPressed = false
                actionLongPressHandler.stop()
                val touchDurationInMillis = currentTimeMillis() - touchDownTimestampInMillis
                // A release after 250 ms inside the view fires once; at 700 ms the repeat has
                // already fired at 600 ms, and this check fails because 700 > 300.
                if (touchDurationInMillis <= CLICK_MAX_DURATION_IN_MILLIS &&
                    isTouchInsideView(view, event.rawX, event.rawY)
                ) {
                    onHitListener()
                }
            }
        }
        // Returning true consumes every event, so the view keeps getting the rest of a gesture
        // that starts with down.
        return true
    }

    /**
     * Edges count as inside: a view at (100, 200) sized 50x40 accepts rawX 100..150 and rawY
     * 200..240.
     */
    private fun isTouchInsideView(view: View, rawX: Float, rawY: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewX = location[0].toFloat()
        val viewY = location[1].toFloat()

        val viewXWithWidth = viewX + view.width
        val viewYWithHeight = viewY + view.height
        return rawX >= viewX && rawX <= viewXWithWidth && rawY >= viewY && rawY <= viewYWithHeight
    }

    private class ActionLongPressHandler(private val onHitListener: () -> Unit) : Handler() {

        override fun handleMessage(msg: Message) {
            onHitListener()
            // Each delivery queues the next one, which forms the repeat loop that only
            // removeMessages ends.
            sendEmptyMessageDelayed(0, LONG_PRESS_HIT_DELAY)
        }

        fun start() {
            removeMessages(0)
            sendEmptyMessageDelayed(0, LONG_PRESS_FIRST_HIT_DELAY)
        }

        fun stop() {
            removeMessages(0)
        }

        companion object {
            private const val LONG_PRESS_HIT_DELAY = 200L // milliseconds
            private const val LONG_PRESS_FIRST_HIT_DELAY = 600L // milliseconds
        }
    }

    companion object {
        private const val CLICK_MAX_DURATION_IN_MILLIS = 300L
    }
}
