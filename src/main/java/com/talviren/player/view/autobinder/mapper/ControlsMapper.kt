/*
 * Turns a PlaybackStateCompat plus cast, queue and ad flags into a controls DTO through the
 * controls builder. The main action button comes from the playback state code and whether the
 * stream is AOD or live time-shift. The optional actions follow the stream type, and the session's
 * custom actions are appended after them only when no ad is playing.
 */
package com.talviren.player.view.autobinder.mapper

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.hasCustomActionNextAvailable
import com.talviren.player.playback.hasCustomActionPreviousAvailable
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isAodTimeShift
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isLiveTimeShiftDelayed
import com.talviren.player.view.binder.model.ControlsDto.MainActionButton
import com.talviren.player.view.binder.model.ControlsDtoBuilder
import com.talviren.player.view.binder.model.OptionalAction
import com.talviren.player.view.binder.model.controls

object ControlsMapper {

    fun from(
        state: PlaybackStateCompat,
        castEnable: Boolean,
        controlQueueEnable: Boolean,
        isAdPlaying: Boolean
    ) = controls {
        mainActionButton = state.getMainActionButton()
        enableCastButton = castEnable

        addOptionalActions(state, controlQueueEnable, isAdPlaying)
    }

    /**
     * Add optional actions depending on the state & stream type.
     */
    private fun ControlsDtoBuilder.addOptionalActions(
        state: PlaybackStateCompat,
        controlQueueEnable: Boolean,
        isAdPlaying: Boolean
    ) {
        when {
            // The ad branch must stay ahead of the plain AOD branch, since both match an AOD
            // state; a state that is neither AOD nor live time-shift gets no stream actions.
            state.isAod && isAdPlaying -> addActionsForAdPlayingInAod(state)
            state.isAod -> addActionsForAod(state, controlQueueEnable)
            state.isLiveTimeShift -> addActionsForLiveTimeShift(state)
        }

        // Custom actions are added after the stream actions, so they sit at the end; while an ad
        // plays they are left out for every stream type.
        if (!isAdPlaying) addCustomActions(state)
    }

    private fun ControlsDtoBuilder.addCustomActions(state: PlaybackStateCompat) {
        state.customActions
            .mapNotNull { action ->
                OptionalAction.Custom(
                    action = action.action ?: return@mapNotNull null,
                    label = action.name,
                    iconResId = action.icon,
                    extras = action.extras
                )
            }
            .forEach { add(it) }
    }

    /**
     * Only SkipAd is enabled during an ad; the rest are added disabled, and ReplayDisable appears
     * only for a time-shifted AOD, where Replay would otherwise be.
     */
    private fun ControlsDtoBuilder.addActionsForAdPlayingInAod(state: PlaybackStateCompat) {
        add(OptionalAction.SkipAd)
        add(OptionalAction.PreviousDisable)
        add(OptionalAction.NextDisable)
        add(OptionalAction.QueueDisable)
        if (state.isAodTimeShift) add(OptionalAction.ReplayDisable)
        add(OptionalAction.BackwardDisable)
        add(OptionalAction.ForwardDisable)
    }

    private fun ControlsDtoBuilder.addActionsForAod(
        state: PlaybackStateCompat,
        controlQueueEnable: Boolean
    ) {
        // A time-shifted AOD shows Replay in place of Previous and Next; otherwise each is enabled
        // only when the state advertises the matching custom action.
        if (state.isAodTimeShift) {
            add(OptionalAction.Replay)
        } else {
            add(
                if (state.hasCustomActionPreviousAvailable()) OptionalAction.Previous
                else OptionalAction.PreviousDisable
            )
            add(
                if (state.hasCustomActionNextAvailable()) OptionalAction.Next
                else OptionalAction.NextDisable
            )
        }

        add(OptionalAction.Backward)
        add(OptionalAction.Forward)
        add(if (controlQueueEnable) OptionalAction.Queue else OptionalAction.QueueDisable)
    }

    private fun ControlsDtoBuilder.addActionsForLiveTimeShift(state: PlaybackStateCompat) {
        add(OptionalAction.Backward)
        add(OptionalAction.Replay)
        // The inner Forward add runs while the argument is evaluated, so a delayed stream yields
        // Backward, Replay, Forward, ReturnToLive, and a non-delayed one yields Backward, Replay,
        // ForwardDisable.
        add(
            if (state.isLiveTimeShiftDelayed()) {
                add(OptionalAction.Forward)
                OptionalAction.ReturnToLive
            } else {
                OptionalAction.ForwardDisable
            }
        )
    }

    /**
     * Get right [MainActionButton] depending on the state.
     */
    private fun PlaybackStateCompat.getMainActionButton() = when (state) {
        // Here state is the receiver's playback state code; only buffering and playing choose
        // between pause-style and stop-style buttons, and every other code falls to Play.
        PlaybackStateCompat.STATE_BUFFERING -> getBufferingAction(isAod, isLiveTimeShift)
        PlaybackStateCompat.STATE_PLAYING -> getPlayingMainAction(isAod, isLiveTimeShift)
        else -> MainActionButton.Play
    }

    private fun getBufferingAction(isAod: Boolean, isLiveTimeShift: Boolean) = when {
        isAod || isLiveTimeShift -> MainActionButton.PauseLoading
        else -> MainActionButton.StopLoading
    }

    private fun getPlayingMainAction(isAod: Boolean, isLiveTimeShift: Boolean) = when {
        isAod || isLiveTimeShift -> MainActionButton.Pause
        else -> MainActionButton.Stop
    }
}
