/*
 * Defines the navigation requests the diffusion screen can emit, each subclass carrying the
 * identifiers or URLs its destination needs. Because the class is sealed, a `when` over these
 * events can be exhaustive without an else branch.
 */
package com.talviren.radio.franceinter.android.screen.diffusion

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class DiffusionNavigationEvent : MVINavigationEvent {

    data class ToDiffusion(val diffusionId: String) : DiffusionNavigationEvent()

    /**
     * The flag travels with the show id so the destination can decide whether to scroll to this
     * diffusion.
     */
    data class ToShow(val showId: String, val scrollToDiffusion: Boolean) : DiffusionNavigationEvent()

    data class OpenCustomTab(val url: String) : DiffusionNavigationEvent()

    data class ToDailymotion(val dailymotionVideoId: String) : DiffusionNavigationEvent()

    /**
     * Redirection with its image and diffusion id; showId is nullable, so a show may be absent.
     */
    data class OpenTalviRenAppRedirection(
        val redirectUrl: String,
        val imageUrl: String,
        val diffusionId: String,
        val showId: String?
    ) : DiffusionNavigationEvent()

    /**
     * The label is required even when customImageUrl is null.
     */
    data class OpenInteraction(
        val interaction: InteractionDto,
        val customImageUrl: String?,
        val interactionLabel: String
    ) : DiffusionNavigationEvent()
}
