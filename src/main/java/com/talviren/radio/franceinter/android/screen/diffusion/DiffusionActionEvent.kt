/*
 * Defines the one-off actions the diffusion screen sends to its view, each carrying only the data
 * that action needs; because the class is sealed, a when over these events can be exhaustive.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class DiffusionActionEvent : MVIActionEvent {
    object ShowErrorMessage : DiffusionActionEvent()
    data class PlayerLaunchAodEvent(val diffusion: DiffusionDto, val autoplay: Boolean) :
        DiffusionActionEvent()

    /**
     * Carries the diffusion with a playlistIndex into its playlist, plus the useListeningHistory
     * flag for the player.
     */
    data class PlayerLaunchAodPlaylistEvent(
        val diffusion: DiffusionDto,
        val playlistIndex: Int,
        val useListeningHistory: Boolean
    ) :
        DiffusionActionEvent()

    data class PlayerLaunchLiveEvent(val autoplay: Boolean) : DiffusionActionEvent()
    data class Share(val diffusion: DiffusionDto) : DiffusionActionEvent()
    data class LoadOutbrainSmartFeed(val widgetID: String, val patchUrl: String) :
        DiffusionActionEvent()
}
