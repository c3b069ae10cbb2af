/*
 * The closed set of navigation requests the programs day page can raise, each carrying only the
 * values its destination needs. Because the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.talviren.radio.franceinter.android.screen.programsday

import com.talviren.radio.franceinter.android.data.interaction.InteractionDto
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class ProgramsDayPageNavigationEvent : MVINavigationEvent {
    data class OpenCustomTab(val redirectUrl: String) : ProgramsDayPageNavigationEvent()

    /**
     * Only showTitle and authors may be null, so whoever handles this event must cope with their
     * absence.
     */
    data class ToDiffusion(
        val diffusionId: String,
        val diffusionTitle: String,
        val diffusionType:String,
        val showTitle: String?,
        val authors: String?,
        val startTimeMs: Long,
        val shouldPlay: Boolean
    ) : ProgramsDayPageNavigationEvent()

    data class ToShow(val showId: String) : ProgramsDayPageNavigationEvent()

    /**
     * Of these five values, only showId may be null; the other four are always required.
     */
    data class OpenTalviRenAppRedirection(
        val redirectUrl: String,
        val imageUrl: String,
        val diffusionId: String,
        val showId: String?,
        val advertiserId: String
    ) : ProgramsDayPageNavigationEvent()

    data class OpenInteraction(
        val interaction: InteractionDto,
        val customImageUrl: String?,
        val interactionLabel: String
    ) : ProgramsDayPageNavigationEvent()
}
