package com.talviren.radio.franceinter.android.ui.fragment

import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch event so the view does not react to it
 */
internal object UnactiveTouchListener : View.OnTouchListener {

    /**
     * Returning true marks every event as handled, so the view and its click listeners never
     * receive them.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }
}
