/*
 * Drives periodic progress-bar refreshes. Each handled message invokes the refresh callback and
 * schedules the next message after refreshTimeInMs. The two adaptTo methods store the latest
 * bottom-sheet state, playback state and progress, and recompute the interval from them. They then
 * drop pending messages and post an immediate one. A non-positive interval posts nothing, so ticks
 * stop until an adaptTo method is called again. release stops messages and drops the callback.
 */
package com.talviren.player.view.autobinder.handler

import android.os.Handler
import android.os.Message
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN
import com.talviren.player.view.autobinder.extension.closest
import com.talviren.player.view.binder.model.ProgressAdDto
import com.talviren.player.view.binder.model.ProgressAodDto
import com.talviren.player.view.binder.model.ProgressDto
import com.talviren.player.view.binder.model.ProgressLiveDto
import com.talviren.player.view.binder.model.ProgressLiveTimeshiftableDto
import com.talviren.player.view.extension.fromSecondsToMillis

internal class ProgressHandler internal constructor(
    onNeedRefresh: () -> Unit
) : Handler() {

    /**
     * Nulled by release, so a message handled afterwards invokes nothing and the lambda is no
     * longer held.
     */
    private var callBack: (() -> Unit)? = onNeedRefresh
    private var refreshTimeInMs = DEFAULT_REFRESH_TIME_MS
    private var playbackState: PlaybackStateCompat? = null
    private var progressDto: ProgressDto? = null
    /**
     * Stays 0 until adaptToBottomSheetState runs; 0 is neither STATE_HIDDEN nor STATE_COLLAPSED,
     * so AOD and ad intervals are snapped to the expanded values.
     */
    private var bottomSheetState: Int = DEFAULT_BOTTOM_SHEET_STATE_VALUE

    override fun handleMessage(msg: Message) {
        callBack?.invoke()
        // Re-arms the chain after each tick; program skips this when a message is already queued.
        program(refreshTimeInMs)
    }

    /**
     * Stops and clears the callback reference.
     */
    fun release() {
        stop()
        callBack = null
    }

    /**
     * Let Handler be ready for next program call
     */
    fun stop() {
        removeCallbacksAndMessages(null)
    }

    fun adaptToBottomSheetState(@BottomSheetBehavior.State bottomSheetState: Int) {
        this.bottomSheetState = bottomSheetState
        refreshTimeInMs =
            getOptimizedRefreshTimeMs(playbackState, progressDto, bottomSheetState)
        callAndProgram()
    }

    fun adaptToPlayerStateAndMetadata(
        playbackState: PlaybackStateCompat,
        progressDto: ProgressDto
    ) {
        this.playbackState = playbackState
        this.progressDto = progressDto
        refreshTimeInMs = getOptimizedRefreshTimeMs(playbackState, progressDto, bottomSheetState)
        callAndProgram()
    }

    private fun callAndProgram() {
        // Clearing pending messages first keeps a single refresh chain, instead of stacking a new
        // one on every state change.
        stop()
        sendEmptyMessage(MSG_WHAT_VALUE)
    }

    private fun program(refreshTimeInMs: Long) {
        // Prevents a second delayed message from being posted while one is already pending.
        if (!hasMessages(MSG_WHAT_VALUE)) {
            sendMessageDelayed(refreshTimeInMs)
        }
    }

    private fun getOptimizedRefreshTimeMs(
        playbackState: PlaybackStateCompat?,
        progressDto: ProgressDto?,
        @BottomSheetBehavior.State bottomSheetState: Int
    ): Long =
        when {
            playbackState == null -> NON_OPERATE_REFRESH_TIME
            progressDto == null -> NON_OPERATE_REFRESH_TIME
            // Progress that has reached or passed max needs no further ticks.
            progressDto.progress >= progressDto.max -> NON_OPERATE_REFRESH_TIME
            else -> when (progressDto) {
                is ProgressLiveDto -> {
                    progressDto.run {
                        // For example, a 3600 s live slot with max 100 gives 3600000 / 100 = 36000
                        // ms per refresh; live intervals are not snapped to the bottom-sheet
                        // values.
                        val liveDuration =
                            (endTimeInSec - startTimeInSec).fromSecondsToMillis()
                        getRefreshTimeInMillis(liveDuration, max)
                    }
                }
                is ProgressLiveTimeshiftableDto -> {
                    // Timeshiftable live measures its span from firstTimeInSec rather than
                    // startTimeInSec.
                    progressDto.run {
                        val liveDuration =
                            (endTimeInSec - firstTimeInSec).fromSecondsToMillis()
                        getRefreshTimeInMillis(liveDuration, max)
                    }
                }
                is ProgressAodDto -> when (playbackState.state) {
                    STATE_PLAYING -> {
                        progressDto.durationInMillis.run {
                            // For example, 300000 ms with max 1000 gives 300 ms; with the sheet
                            // expanded, closest picks 250 from 250, 500 and 1000.
                            val refreshTime = getRefreshTimeInMillis(this, progressDto.max)
                            adaptToBottomSheetState(refreshTime, bottomSheetState)
                        }
                    }
                    else -> NON_OPERATE_REFRESH_TIME
                }
                is ProgressAdDto -> when (playbackState.state) {
                    STATE_PLAYING -> {
                        progressDto.run {
                            // Ads follow the AOD path: ticks only while playing, snapped when the
                            // sheet is expanded.
                            val liveDuration = durationInMillis
                            adaptToBottomSheetState(getRefreshTimeInMillis(liveDuration, max), bottomSheetState)
                        }
                    }
                    else -> NON_OPERATE_REFRESH_TIME
                }
                else -> NON_OPERATE_REFRESH_TIME
            }
        }

    /**
     * Replaces [refreshTime] with the closest value of [expandedAodRefreshTimeMsValues]
     * when [bottomSheetState] is neither STATE_HIDDEN nor STATE_COLLAPSED.
     * [NON_OPERATE_REFRESH_TIME] is returned unchanged.
     *
     * @param refreshTime input refresh time in ms
     * @return the refresh time to use in ms
     */
    private fun adaptToBottomSheetState(
        refreshTime: Long,
        @BottomSheetBehavior.State bottomSheetState: Int
    ): Long =
        if (refreshTime == NON_OPERATE_REFRESH_TIME) {
            NON_OPERATE_REFRESH_TIME
        } else when (bottomSheetState) {
            // Keep refresh time as is when the bottom sheet is hidden or collapsed
            STATE_HIDDEN, STATE_COLLAPSED -> refreshTime
            else -> expandedAodRefreshTimeMsValues.closest(target = refreshTime)
        }

    /**
     * Refresh time is set to have a refresh for each progress point,
     * with a minimum of [minRefreshTimeMillis] by refresh.
     */
    private fun getRefreshTimeInMillis(
        durationInMillis: Long,
        max: Int,
        minRefreshTimeMillis: Long = MIN_REFRESH_TIME_MS
    ): Long =
        when {
            // If duration is not positive update time value not needed
            durationInMillis <= 0 -> NON_OPERATE_REFRESH_TIME
            else -> (durationInMillis / max)
                .coerceAtLeast(minRefreshTimeMillis)
        }

    /**
     * Returns null and posts nothing for a zero or negative delay; this is how
     * NON_OPERATE_REFRESH_TIME ends the refresh chain.
     */
    private fun sendMessageDelayed(delayMillis: Long): Boolean? = if (delayMillis <= 0) {
        null
    } else {
        sendEmptyMessageDelayed(
            MSG_WHAT_VALUE,
            delayMillis
        )
    }

    companion object {
        private const val MSG_WHAT_VALUE = 0
        private const val DEFAULT_REFRESH_TIME_MS = 1000L
        /**
         * Negative, so sendMessageDelayed refuses it and no further tick is scheduled.
         */
        private const val NON_OPERATE_REFRESH_TIME = -1L
        private const val MIN_REFRESH_TIME_MS = 250L
        private const val DEFAULT_BOTTOM_SHEET_STATE_VALUE = 0

        /**
         * Adaptative refresh time cover value for Expanded player progress bar.
         */
        private val expandedAodRefreshTimeMsValues: Array<Long> = arrayOf(
            MIN_REFRESH_TIME_MS,
            MIN_REFRESH_TIME_MS * 2,
            MIN_REFRESH_TIME_MS * 4
        )
    }
}
