/*
 * Event payload for launching AOD playback: a playlist, a position index within it and a flag for
 * using listening history.
 */
package com.talviren.radio.franceinter.android.domain.player.event

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent
import com.talviren.radio.franceinter.android.service.player.Playlist

class PlayerLaunchAodEvent(
    val playlist: Playlist,
    val playlistIndex: Int,
    val useListeningHistory: Boolean
) : AbstractBaseEvent()
