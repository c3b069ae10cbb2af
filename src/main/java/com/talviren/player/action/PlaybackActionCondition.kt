/*
 * Gathers, in one immutable snapshot, the configuration flags, the playback state, the player's
 * speed and ad status, and the current queue item's type and position. Action providers use it to
 * decide which playback actions to expose. The Builder's build reads these values from the
 * configuration, player and queue item, so callers pass one value instead of several sources.
 */
package com.talviren.player.action

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.device.Player
import com.talviren.player.playback.isTimeShift
import com.talviren.player.playback.model.configuration.PlayerConfiguration
import com.talviren.player.playback.model.queue.QueueItemWithPosition
import com.talviren.player.utils.isLiveTimeShiftDelayed

data class PlaybackActionCondition(
    val nextPrevActionEnable: Boolean,
    val loopEnable: Boolean,
    val isConnectedToCarAppAuto: Boolean,
    val isCarAutomotiveEnable: Boolean,
    val state: Int,
    val speedParam: Float,
    val isAd: Boolean,
    val mediaType: Int,
    val isLiveTimeShiftDelayed: Boolean,
    val isFirst: Boolean,
    val isLast: Boolean,
    val mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>,
) {
    /**
     * Because the companion is named, build can be called either as
     * PlaybackActionCondition.build(...) or through Builder.
     */
    companion object Builder {
        fun build(
            configuration: PlayerConfiguration,
            isConnectedToCarAppAuto: Boolean,
            state: Int,
            player: Player,
            queueItemWithPosition: QueueItemWithPosition,
            mediaCustomActions: MutableList<PlaybackStateCompat.CustomAction>
        ): PlaybackActionCondition {
            // isLiveTimeShiftDelayed is true only when the item's media type is time shift and its
            // description reports a delay for the given state. The && skips the delay check for
            // any other media type.
            return PlaybackActionCondition(
                nextPrevActionEnable = configuration.nextPrevActionEnable,
                loopEnable = configuration.loopEnable,
                isConnectedToCarAppAuto = isConnectedToCarAppAuto,
                isCarAutomotiveEnable = configuration.carAutomotiveEnable,
                state = state,
                speedParam = player.speedParam,
                isAd = player.isPlayingAdvertisement,
                mediaType = queueItemWithPosition.item.mediaType,
                isLiveTimeShiftDelayed = queueItemWithPosition.item.mediaType.isTimeShift() && queueItemWithPosition.item.mediaDescription.isLiveTimeShiftDelayed(state),
                isFirst = queueItemWithPosition.isFirstInQueue,
                isLast = queueItemWithPosition.isLastInQueue,
                mediaCustomActions = mediaCustomActions
            )
        }
    }
}
