/*
 * Starts on-demand playback by packing a playlist, a start index and the autoPlay flag into a
 * PlayerLaunchAodEvent and handing it to the inherited post.
 */
package com.talviren.radio.franceinter.android.domain.player.usecase

import com.talviren.radio.franceinter.android.domain.common.AbstractUseCase
import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.player.PlayerDomain
import com.talviren.radio.franceinter.android.domain.player.event.PlayerLaunchAodEvent
import com.talviren.radio.franceinter.android.service.player.Playlist
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class PlayerLaunchAodUseCase @Inject constructor(eventBus: EventBus) : AbstractUseCase(eventBus) {

    @Inject
    lateinit var playerDomain: PlayerDomain

    /**
     * Wraps the single diffusion in Playlist.Solo and starts at index 0, the same as calling the
     * other overload with that one-item playlist.
     */
    fun exec(diffusion: DiffusionDto, autoPlay: Boolean) {
        post(PlayerLaunchAodEvent(Playlist.Solo(diffusion), 0, autoPlay))
    }

    /**
     * startIndex and autoPlay go into the event exactly as given.
     */
    fun exec(playlist: Playlist, startIndex: Int, autoPlay: Boolean) {
        post(PlayerLaunchAodEvent(playlist, startIndex, autoPlay))
    }
}
