/*
 * Event reporting a playback state change with queue position, duration, current position, any
 * player error and timeshift and advertisement flags; playerMetadata defaults to null, so senders
 * may omit it.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import android.support.v4.media.session.PlaybackStateCompat
import com.talviren.player.playback.PlayerErrorType
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.domain.player.metadata.PlayerMetadata

class PlayerPlaybackStateChangedEvent(
    val playbackState: Int,
    val queueItemPosition: Int,
    val playbackStateCompat: PlaybackStateCompat,
    val mediaDuration: Long,
    val mediaCurrentPositionMs: Long?,
    val playerErrorType: PlayerErrorType?,
    val playerErrorMessage: String?,
    val isTimeshifting: Boolean,
    val isAdvertisement: Boolean,
    val playerMetadata: PlayerMetadata? = null,
) : AbstractBaseEvent()
