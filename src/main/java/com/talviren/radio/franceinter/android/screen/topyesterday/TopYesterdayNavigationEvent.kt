/*
 * Events the top-yesterday screen emits to navigate; its single case opens a diffusion.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class TopYesterdayNavigationEvent : MVINavigationEvent {

    /**
     * Only the id is required; the display fields may be null, and shouldPlay is passed along with
     * the request.
     */
    data class ToDiffusion(
        val diffusionId: String,
        val diffusionTitle: String?,
        val diffusionType: String?,
        val diffusionShowTitle: String?,
        val diffusionAuthors: String?,
        val diffusionStartTime: Long?,
        val shouldPlay: Boolean
    ) : TopYesterdayNavigationEvent()

}
