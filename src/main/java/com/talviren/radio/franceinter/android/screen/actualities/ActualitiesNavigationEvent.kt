/*
 * Destinations the actualities screen can ask to open: a diffusion, an article, an external URL or
 * an app redirection, each carrying the data its target needs.
 */
package com.talviren.radio.franceinter.android.screen.actualities

import com.talviren.radio.franceinter.android.domain.analytic.enums.RedirectionOrigin
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class ActualitiesNavigationEvent : MVINavigationEvent {
    /**
     * Unlike its siblings this is a plain class, so two instances compare by identity; shouldPlay
     * and fromDeeplink travel with the target as flags.
     */
    class ToDiffusion(
        val diffusionId: String,
        val diffusionTitle: String,
        val diffusionType: String,
        val diffusionShowTitle: String?,
        val diffusionAuthors: String?,
        val diffusionStartTime: Long?,
        val shouldPlay: Boolean,
        val fromDeeplink: Boolean
    ) : ActualitiesNavigationEvent()

    data class ToArticle(
        val articleId: String,
        val articleTitle: String?
    ) : ActualitiesNavigationEvent()

    data class OpenExternalUrl(
        val redirectUrl: String
    ) : ActualitiesNavigationEvent()

    data class OpenTalviRenAppRedirection(
        val imageUrl: String?,
        val redirectUrl: String,
        val diffusionId: String,
        val showId: String?,
        val redirectionOrigin: RedirectionOrigin,
        val browsableThemeTitle: String,
        val advertiserId: String?
    ) : ActualitiesNavigationEvent()
}
