/*
 * Declares the full-screen player's callbacks. Most take the shown item's extras, while the
 * content line clicks pass an untyped value, onShowQueueClick passes nothing and the thumb
 * callbacks pass only a position.
 */
package com.talviren.player.view.listener

import android.os.Bundle

/**
 * Actions of the expanded (full screen) player.
 */
interface OnExpandedActionListener {
    fun onArtClick(extras: Bundle?)
    fun onBackwardClick(position: Long, extras: Bundle?)
    fun onCloseClick(extras: Bundle?)
    fun onContentFirstLineClick(value: Any)
    fun onContentSecondLineClick(value: Any)
    fun onCustomActionClick(action: String, extras: Bundle?)
    fun onForwardClick(position: Long, extras: Bundle?)
    fun onNextClick(extras: Bundle?)
    fun onPauseClick(extras: Bundle?)
    fun onPlayClick(extras: Bundle?)
    fun onPreviousClick(extras: Bundle?)
    fun onReplayClicked(extras: Bundle?)
    fun onReturnToLiveClicked(extras: Bundle?)
    /**
     * Takes a duration beside the position, unlike OnActionListener.onSeekTo, which takes two
     * positions.
     */
    fun onSeekTo(position: Long, duration: Long, extras: Bundle?)
    fun onShowQueueClick()
    fun onSkipAdClicked(extras: Bundle?)
    fun onStopClick(extras: Bundle?)
    fun onThumbCancelled()
    fun onThumbDragging(position: Long)
    fun onThumbDropped(position: Long)
}
