/*
 * Lists the destinations the headlines screen can ask to navigate to, one data class per target,
 * each holding only the values that target needs. Because the class is sealed, a when over it can
 * cover all seven cases without an else branch.
 */
package com.talviren.radio.franceinter.android.screen.headlines

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class HeadlinesNavigationEvent : MVINavigationEvent {

    data class ToArticle(
        val articleId: String,
        val articleTitle: String?,
    ) : HeadlinesNavigationEvent()

    data class ToShow(
        val showId: String,
    ) : HeadlinesNavigationEvent()

    data class OpenExternalUrl(
        val redirectUrl: String,
    ) : HeadlinesNavigationEvent()

    data class OpenInteraction(
        val interaction: InteractionDto,
        val customImageUrl: String?,
        val interactionLabel: String,
    ) : HeadlinesNavigationEvent()

    /**
     * Unlike ToShow, showId may be null here, while the redirect URL, image URL, diffusion id and
     * section title are all required.
     */
    data class OpenTalviRenAppRedirection(
        val redirectUrl: String,
        val imageUrl: String,
        val diffusionId: String,
        val showId: String?,
        val sectionTitle: String,
    ) : HeadlinesNavigationEvent()

    /**
     * Only the id and shouldPlay are required; every descriptive field and the start time in
     * milliseconds may be null.
     */
    data class ToDiffusion(
        val diffusionId: String,
        val diffusionTitle: String?,
        val diffusionType: String?,
        val diffusionShowTitle: String?,
        val diffusionAuthors: String?,
        val diffusionStartTimeMs: Long?,
        val shouldPlay: Boolean,
    ) : HeadlinesNavigationEvent()

    data class ToCategory(
        val category: BrowsableTheme,
    ) : HeadlinesNavigationEvent()
}
