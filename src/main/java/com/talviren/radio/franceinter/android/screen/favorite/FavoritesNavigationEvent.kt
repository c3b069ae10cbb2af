/*
 * Lists the destinations the favorites screen can request as a sealed hierarchy, so a `when` over
 * these events can be checked for exhaustiveness. External links, in-app redirections, search,
 * shows and diffusions are each a separate case.
 */
package com.talviren.radio.franceinter.android.screen.favorite

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class FavoritesNavigationEvent : MVINavigationEvent {

    // Opens an external url
    // @param redirectUrl the external url to open
    data class OpenExternalUrl(val redirectUrl: String) : FavoritesNavigationEvent()
    /**
     * Bundles the url with the image, diffusion and show ids; showId is nullable, so handlers must
     * cope with a redirection that has no show.
     */
    data class OpenTalviRenAppRedirection(
        val redirectUrl: String,
        val imageUrl: String,
        val diffusionId: String,
        val showId: String?
    ) : FavoritesNavigationEvent()

    object ToFavoriteSearch : FavoritesNavigationEvent()

    data class ToShow(val showId: String) : FavoritesNavigationEvent()

    data class ToDiffusion(val diffusion: DiffusionDto) : FavoritesNavigationEvent()
}
