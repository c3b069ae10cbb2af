/*
 * Gives application code a concrete Binder that can push state into the view and receive the
 * user's actions back from it. Each setData, setQueue, setProgress, setControls or setStyle call
 * passes its DTO to the matching Binder method, which delivers it on the main thread. The lambda
 * overloads first build the DTO on the caller's thread with the model builder functions. Every
 * OnActionListener callback from the view is forwarded unchanged to the single listener set with
 * setOnActionListener. When no listener is set, or after release, actions are ignored.
 */
package com.talviren.player.view.binder

import android.os.Bundle
import com.talviren.player.view.PlayerView
import com.talviren.player.view.binder.model.ControlsDto
import com.talviren.player.view.binder.model.ControlsDtoBuilder
import com.talviren.player.view.binder.model.DataDto
import com.talviren.player.view.binder.model.DataDtoBuilder
import com.talviren.player.view.binder.model.ProgressAodDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.ProgressLiveDto
import com.talviren.player.view.binder.model.QueueDto
import com.talviren.player.view.binder.model.QueueDtoBuilder
import com.talviren.player.view.binder.model.StyleDto
import com.talviren.player.view.binder.model.StyleDtoBuilder
import com.talviren.player.view.binder.model.controls
import com.talviren.player.view.binder.model.data
import com.talviren.player.view.binder.model.progressAod
import com.talviren.player.view.binder.model.progressLive
import com.talviren.player.view.binder.model.queue
import com.talviren.player.view.binder.model.style
import com.talviren.player.view.listener.OnActionListener

class DefaultBinder(
    playerView: PlayerView
) : Binder(playerView) {

    /**
     * Only one application listener is kept. A second call to setOnActionListener replaces the
     * first, and null until then means every action is dropped.
     */
    private var actionListener: OnActionListener? = null

    fun setOnActionListener(listener: OnActionListener) {
        this.actionListener = listener
    }

    /**
     * Returns as soon as the update is queued; the view receives the DTO later, on the main
     * thread.
     */
    fun setData(dataDto: DataDto) = onDataChanged(dataDto)

    /**
     * The init block runs to completion on the calling thread before anything is posted, so it may
     * throw here rather than on the main thread.
     */
    fun setData(init: DataDtoBuilder.() -> Unit) {
        setData(data(init))
    }

    fun setQueue(queueDto: QueueDto) = onQueueChanged(queueDto)

    fun setQueue(init: QueueDtoBuilder.() -> Unit) {
        setQueue(queue(init))
    }

    /**
     * Live and on-demand progress share one progress channel. Whichever DTO is posted last is the
     * one the view shows.
     */
    fun setProgressLive(init: ProgressLiveDto.Builder.() -> Unit) {
        setProgress(progressLive(init))
    }

    fun setProgressAod(init: ProgressAodDto.Builder.() -> Unit) {
        setProgress(progressAod(init))
    }

    /**
     * Accepts any ProgressDto, which is where the live and on-demand builders both end up.
     */
    fun setProgress(progressDto: ProgressDto) = onProgressChanged(progressDto)

    fun setControls(controlsDto: ControlsDto) = onControlsChanged(controlsDto)

    fun setControls(init: ControlsDtoBuilder.() -> Unit) {
        setControls(controls(init))
    }

    fun setStyle(styleDto: StyleDto) = onStyleChanged(styleDto)

    fun setStyle(init: StyleDtoBuilder.() -> Unit) {
        setStyle(style(init))
    }

    /**
     * The position and the mediaInfo bundle, which may be null, are passed through untouched; the
     * forward, seek and thumb callbacks below work the same way.
     */
    override fun onBackwardClick(position: Long, mediaInfo: Bundle?) {
        actionListener?.onBackwardClick(position, mediaInfo)
    }

    override fun onCustomActionClick(action: String, mediaInfo: Bundle?) {
        actionListener?.onCustomActionClick(action, mediaInfo)
    }

    override fun onExpandedArtClick() {
        actionListener?.onExpandedArtClick()
    }

    override fun onExpandedContentFirstLineClick(data: Any) {
        actionListener?.onExpandedContentFirstLineClick(data)
    }

    override fun onExpandedContentSecondLineClick(data: Any) {
        actionListener?.onExpandedContentSecondLineClick(data)
    }

    override fun onForwardClick(position: Long, mediaInfo: Bundle?) {
        actionListener?.onForwardClick(position, mediaInfo)
    }

    override fun onNextClick(mediaInfo: Bundle?) {
        actionListener?.onNextClick(mediaInfo)
    }

    override fun onPauseClick(mediaInfo: Bundle?) {
        actionListener?.onPauseClick(mediaInfo)
    }

    override fun onPlayClick(mediaInfo: Bundle?) {
        actionListener?.onPlayClick(mediaInfo)
    }

    override fun onPreviousClick(mediaInfo: Bundle?) {
        actionListener?.onPreviousClick(mediaInfo)
    }

    /**
     * The visibility flag is forwarded as is, with no check against the previous visibility.
     */
    override fun onQueueViewVisibilityChanged(isVisible: Boolean, mediaInfo: Bundle?) {
        actionListener?.onQueueViewVisibilityChanged(isVisible, mediaInfo)
    }

    override fun onQueueItemClick(mediaBrowserId: String) {
        actionListener?.onQueueItemClick(mediaBrowserId)
    }

    override fun onQueueItemDelete(mediaBrowserId: String) {
        actionListener?.onQueueItemDelete(mediaBrowserId)
    }

    /**
     * Arguments keep the interface's order, newIndex before oldIndex, so an implementation must
     * not read them the other way round.
     */
    override fun onQueueItemMove(mediaBrowserId: String, newIndex: Int, oldIndex: Int) {
        actionListener?.onQueueItemMove(mediaBrowserId, newIndex, oldIndex)
    }

    override fun onReplayClicked(mediaInfo: Bundle?) {
        actionListener?.onReplayClicked(mediaInfo)
    }

    override fun onReturnToLiveClick(mediaInfo: Bundle?) {
        actionListener?.onReturnToLiveClick(mediaInfo)
    }

    /**
     * last is the position before the seek and new is the target; both are forwarded in that
     * order.
     */
    override fun onSeekTo(last: Long, new: Long, mediaInfo: Bundle?) {
        actionListener?.onSeekTo(last, new, mediaInfo)
    }

    override fun onStopClick(mediaInfo: Bundle?) {
        actionListener?.onStopClick(mediaInfo)
    }

    override fun onSwipeToDismiss(mediaInfo: Bundle?) {
        actionListener?.onSwipeToDismiss(mediaInfo)
    }

    /**
     * The state integer is passed through without any interpretation.
     */
    override fun onBottomSheetStateChanged(state: Int, mediaInfo: Bundle?) {
        actionListener?.onBottomSheetStateChanged(state, mediaInfo)
    }

    override fun onThumbCancelled() {
        actionListener?.onThumbCancelled()
    }

    /**
     * Dragging can be reported many times before onThumbDropped or onThumbCancelled ends the
     * gesture; each value is forwarded as it arrives.
     */
    override fun onThumbDragging(value: Long) {
        actionListener?.onThumbDragging(value)
    }

    override fun onThumbDropped(value: Long) {
        actionListener?.onThumbDropped(value)
    }

    /**
     * Detaching the view ends up here. This body clears only actionListener, so every later action
     * callback becomes a no-op.
     */
    override fun onReleased() {
        actionListener = null
    }

    override fun onSkipAdClicked(mediaInfo: Bundle?) {
        actionListener?.onSkipAdClicked(mediaInfo)
    }
}
