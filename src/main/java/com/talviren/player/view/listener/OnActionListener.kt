/*
 * Declares one callback per player view action: playback buttons, seeking and thumb dragging,
 * queue item click, delete and move, ad skipping, dismissal, queue visibility and bottom sheet
 * state. The art, content line, queue item and thumb callbacks take no extras.
 */
package com.talviren.player.view.listener

import android.os.Bundle

/**
 * User actions of a [com.talviren.player.view.PlayerView], as its binder receives them. Each
 * action carries the extras of the item shown when it fired (mediaInfo), if any.
 */
interface OnActionListener {
    fun onBackwardClick(position: Long, mediaInfo: Bundle?)
    fun onCustomActionClick(action: String, mediaInfo: Bundle?)
    fun onExpandedArtClick()
    /**
     * The clicked line's value arrives untyped.
     */
    fun onExpandedContentFirstLineClick(data: Any)
    fun onExpandedContentSecondLineClick(data: Any)
    fun onForwardClick(position: Long, mediaInfo: Bundle?)
    fun onNextClick(mediaInfo: Bundle?)
    fun onPauseClick(mediaInfo: Bundle?)
    fun onPlayClick(mediaInfo: Bundle?)
    fun onPreviousClick(mediaInfo: Bundle?)
    fun onQueueViewVisibilityChanged(isVisible: Boolean, mediaInfo: Bundle?)
    fun onQueueItemClick(mediaBrowserId: String)
    fun onQueueItemDelete(mediaBrowserId: String)
    /**
     * The target index comes before the original one.
     */
    fun onQueueItemMove(mediaBrowserId: String, newIndex: Int, oldIndex: Int)
    fun onReplayClicked(mediaInfo: Bundle?)
    fun onReturnToLiveClick(mediaInfo: Bundle?)
    fun onSeekTo(last: Long, new: Long, mediaInfo: Bundle?)
    fun onStopClick(mediaInfo: Bundle?)
    fun onSwipeToDismiss(mediaInfo: Bundle?)
    fun onBottomSheetStateChanged(state: Int, mediaInfo: Bundle?)
    /**
     * Thumb callbacks carry a position, or nothing when the drag is cancelled.
     */
    fun onThumbCancelled()
    fun onThumbDragging(value: Long)
    fun onThumbDropped(value: Long)
    fun onSkipAdClicked(mediaInfo: Bundle?)
}
