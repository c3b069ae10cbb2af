/*
 * Chooses playback controls for one car platform from a PlaybackActionCondition. getActions
 * composes the standard action bitmask, with seek and skip offered only for AOD. getCustomActions
 * returns the rewind and fast-forward buttons. Live media gets no custom actions. Time-shift keeps
 * rewind enabled and enables fast-forward only when isLiveTimeShiftDelayed is set, while AOD gets
 * both enabled.
 */
package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isAod
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.isLive

/**
 * Player Action Provider for BMW Automotive
 *
 * Custom actions will be displayed :
 *
 * - In Live :
 *  - Not supported
 *
 * - In TimeShift :
 *  - backward, forward (forward enabled only when the live timeshift is delayed)
 *
 * - In AOD :
 *  - backward, forward (always enabled)
 */
class AutomotiveBMWActionProvider(context: Context) : AbstractPlaybackActionProvider(context) {

    private fun getAodCustomActions(): List<PlaybackStateCompat.CustomAction> {
        return mutableListOf<PlaybackStateCompat.CustomAction>().apply {
            add(getBackward(true))
            add(getForward(true))
        }
    }

    private fun getTimeShiftActions(isActionEnabled: Boolean): List<PlaybackStateCompat.CustomAction> {
        return mutableListOf<PlaybackStateCompat.CustomAction>().apply {
            add(getBackward(true))
            add(getForward(isActionEnabled))
        }
    }

    override fun getActions(playbackActionCondition: PlaybackActionCondition): Long {
        // Time-shift, live, or a disabled next/previous setting falls back to the base set with no
        // seek or skip. Otherwise AOD adds seek, plus skips gated by the item's position.
        var actions = if (playbackActionCondition.mediaType.isTimeShift || playbackActionCondition.mediaType.isLive || !playbackActionCondition.nextPrevActionEnable) {
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE
        } else {
            // There is no loop handling here. For example, isFirst=true and isLast=false yields
            // SKIP_TO_NEXT but no SKIP_TO_PREVIOUS.
            val action = if (!playbackActionCondition.isFirst) PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS else 0L
            var aodActions = action or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY or PlaybackStateCompat.ACTION_PAUSE
            if (!playbackActionCondition.isLast) aodActions = aodActions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            aodActions
        }
        // Live time-shift regains skip-to-previous after the first branch dropped it, provided
        // next/previous is enabled.
        if (playbackActionCondition.mediaType.isLiveTimeShift && playbackActionCondition.nextPrevActionEnable) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        return actions
    }

    /**
     * AOD is tested first, so a media type reporting both isAod and isTimeShift gets the AOD
     * buttons.
     */
    override fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {
        return when {
            playbackActionCondition.mediaType.isAod -> {
                getAodCustomActions()
            }
            playbackActionCondition.mediaType.isTimeShift -> {
                getTimeShiftActions(playbackActionCondition.isLiveTimeShiftDelayed)
            }
            else -> emptyList()
        }
    }
}
