/*
 * Defines the closed set of MVINavigationEvent types for the main screen. Destinations needing no
 * input are singleton objects, and the rest are data classes whose fields carry their inputs, so
 * `when` can be exhaustive.
 */
package com.talviren.radio.franceinter.android.screen.main

import com.talviren.radio.franceinter.android.domain.actuality.enums.BrowsableTheme
import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent
import com.talviren.radio.franceinter.android.screen.voicemessge.VoiceMessageToPromoteUi
import fr.talviren.alarm.ui.model.StationItemDto
import java.util.ArrayList

sealed class MainNavigationEvent : MVINavigationEvent {
    object ToTopYesterday : MainNavigationEvent()
    object ToLive : MainNavigationEvent()
    object ToLiveVideo : MainNavigationEvent()
    object ToPrograms : MainNavigationEvent()
    data class ToActualities(val browsableTheme: BrowsableTheme) : MainNavigationEvent()
    object ToFavorites : MainNavigationEvent()
    /**
     * Both flags travel with the id, so one event type covers every combination of playing and
     * deeplink origin.
     */
    data class ToDiffusion(val diffusionId: String, val shouldPlay: Boolean, val fromDeeplink: Boolean) : MainNavigationEvent()
    /**
     * Begin and end are Long values in milliseconds; location is the only nullable field.
     */
    data class ToAddCalendarEvent(val title: String, val description: String, val beginDateMs: Long, val endDateMs: Long, val location: String?) : MainNavigationEvent()
    data class ToArticle(val articleId: String) : MainNavigationEvent()
    data class ToShow(val showId: String) : MainNavigationEvent()
    data class ToAppLink(val uri: String) : MainNavigationEvent()
    object PushError : MainNavigationEvent()
    object ToAlarms : MainNavigationEvent()
    object ToVideos : MainNavigationEvent()
    object ToContact : MainNavigationEvent()
    /**
     * Both collections are typed as the concrete java.util.ArrayList rather than List, so callers
     * must pass that type.
     */
    data class ToCreateAlarms(
        val stations: ArrayList<StationItemDto>,
        val hours: Int,
        val minutes: Int,
        val days: ArrayList<Int>,
    ) : MainNavigationEvent()
    data class ToVoiceMessageDialog(val voiceMessageToPromoteUi: VoiceMessageToPromoteUi) : MainNavigationEvent()
}
