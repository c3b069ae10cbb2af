/*
 * Sealed set of places the search screen can navigate to as MVINavigationEvent subtypes, each a
 * data class holding the ids, titles or URLs that target uses.
 */
package com.talviren.radio.franceinter.android.screen.search

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class SearchNavigationEvent : MVINavigationEvent {
    data class ToShow(val showId: String) : SearchNavigationEvent()
    data class ToDiffusion(val diffusionId: String, val diffusionTitle: String, val diffusionType: String, val showTitle: String?,
                           val authors : String?, val startTime: Long, val shouldPlay: Boolean) : SearchNavigationEvent()
    /**
     * Only imageUrl and showId may be null; redirectUrl and diffusionId must always be given.
     */
    data class OpenTalviRenAppRedirection(val redirectUrl: String, val imageUrl: String?, val diffusionId : String, val showId : String?) : SearchNavigationEvent()
    data class OpenCustomTab(val url: String) : SearchNavigationEvent()
}
