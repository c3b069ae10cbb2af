/*
 * Builds the shared rewind and fast-forward custom actions once per instance from string and
 * drawable resources, and defines how a PlaybackStateCompat.Builder receives its controls.
 * Subclasses supply two things for a given PlaybackActionCondition: the standard action bitmask
 * and the ordered list of custom actions. setPlaybackStateActions writes both into the builder, so
 * it has to run before the builder is built for the controls to appear.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.R

/**
 * Enabled and disabled variants carry distinct ids, so a received custom action tells which of the
 * two was shown.
 */
private const val ACTION_BACKWARD = "player.action.action_backward"
private const val ACTION_BACKWARD_DISABLED = "player.action.action_backward_disabled"
private const val ACTION_FORWARD = "player.action.action_forward"
private const val ACTION_FORWARD_DISABLED = "player.action.action_forward_disabled"

abstract class AbstractPlaybackActionProvider(context: Context) {

    val backward: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_BACKWARD, context.getString(R.string.rfplayer_notif_label_backward), R.drawable.pv_vd_notif_15_sec_backward
    )
        .build()

    val backwardDisabled: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_BACKWARD_DISABLED, context.getString(R.string.rfplayer_notif_label_backward), R.drawable.pv_vd_notif_15_sec_backward_disabled
    )
        .build()

    val forward: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_FORWARD, context.getString(R.string.rfplayer_notif_label_forward), R.drawable.pv_vd_notif_30_sec_forward
    )
        .build()

    val forwardDisabled: PlaybackStateCompat.CustomAction = PlaybackStateCompat.CustomAction.Builder(
        ACTION_FORWARD_DISABLED,
        context.getString(R.string.rfplayer_notif_label_forward),
        R.drawable.pv_vd_notif_30_sec_forward_disabled
    )
        .build()

    /**
     * Both variants share the same label; only the id and the icon differ.
     */
    protected fun getBackward(isActionEnabled: Boolean): PlaybackStateCompat.CustomAction {
        return if (isActionEnabled) backward else backwardDisabled
    }

    protected fun getForward(isActionEnabled: Boolean): PlaybackStateCompat.CustomAction = if (isActionEnabled) forward else forwardDisabled

    protected abstract fun getActions(playbackActionCondition: PlaybackActionCondition): Long

    protected abstract fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction>

    fun setPlaybackStateActions(playbackStateBuilder: PlaybackStateCompat.Builder, playbackActionCondition: PlaybackActionCondition) {

        // setActions replaces any earlier bitmask, but addCustomAction appends, so calling this
        // twice on one builder lists the custom actions twice.
        playbackStateBuilder.setActions(getActions(playbackActionCondition))
        getCustomActions(playbackActionCondition).forEach {
            playbackStateBuilder.addCustomAction(it)
        }
    }
}
