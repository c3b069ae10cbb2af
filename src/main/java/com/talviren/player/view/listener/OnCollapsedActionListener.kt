/*
 * Only the button callbacks receive extras; the tap and the three swipe callbacks take no
 * arguments.
 */
package com.talviren.player.view.listener

import android.os.Bundle

/**
 * Actions of the collapsed player (the mini player at the bottom): a tap on it, its buttons and
 * its horizontal swipe to dismiss.
 */
interface OnCollapsedActionListener {
    fun onClick()
    fun onCustomActionClick(action: String, extras: Bundle?)
    fun onPauseClick(extras: Bundle?)
    fun onPlayClick(extras: Bundle?)
    fun onStopClick(extras: Bundle?)
    fun onSwipeCancelled()
    fun onSwipeDismiss()
    fun onSwipeStarted()
}
