package com.talviren.player.action

import android.content.Context
import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.isLive
import com.talviren.player.playback.isLiveTimeShift
import com.talviren.player.playback.isTimeShift

/**
 * Default Player Action Provider for AndroidAuto and Carlauncher
 *
 * - In AOD :
 *  - previous and next according to user action setup
 *  - According to loop rule (no previous if it's first, no next if it's last)
 *  - No previous and next while an ad is playing
 *
 * - In TimeShift :
 *  - previous for live timeshift according to user action setup, not while an ad is playing
 *
 * - In Live :
 *  - stop instead of pause
 *
 * Custom actions are the media custom actions.
 */

class DefaultAutomotiveActionProvider(context: Context) : AbstractPlaybackActionProvider(context) {

    override fun getActions(playbackActionCondition: PlaybackActionCondition): Long {

        // Skips and seek are withheld for live, timeshift, next/previous turned off, or an ad. In
        // that case only play and the play-from requests remain.
        var actions = if (playbackActionCondition.mediaType.isTimeShift || playbackActionCondition.mediaType.isLive || !playbackActionCondition.nextPrevActionEnable || playbackActionCondition.isAd) {
            PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY
        } else {
            // Looping re-enables previous on the first item and next on the last.
            val action = if (playbackActionCondition.loopEnable || !playbackActionCondition.isFirst) {
                PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
            } else {
                0L
            }
            var aodActions = action or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_PLAY
            if (playbackActionCondition.loopEnable || !playbackActionCondition.isLast) aodActions =
                aodActions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
            aodActions
        }

        // Previous for live timeshift is added back here because the first branch strips skips
        // from all timeshift. It still honours the setting and the ad state.
        if (playbackActionCondition.mediaType.isLiveTimeShift && playbackActionCondition.nextPrevActionEnable && !playbackActionCondition.isAd) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        // Pure live can only be stopped, everything else can be paused
        actions = actions or if (playbackActionCondition.mediaType.isLive && !playbackActionCondition.mediaType.isLiveTimeShift) {
            PlaybackStateCompat.ACTION_STOP
        } else {
            PlaybackStateCompat.ACTION_PAUSE
        }
        return actions
    }

    /**
     * The media's own custom actions are passed through unchanged, with no seek actions and no
     * slot ordering.
     */
    override fun getCustomActions(playbackActionCondition: PlaybackActionCondition): List<PlaybackStateCompat.CustomAction> {
        return playbackActionCondition.mediaCustomActions
    }
}
