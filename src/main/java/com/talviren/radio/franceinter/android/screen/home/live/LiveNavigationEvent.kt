/*
 * Lists the destinations the live screen can navigate to; cases needing input carry it as data
 * class fields (an identifier, a search flag or a URL), while the rest are singleton objects.
 */
package com.talviren.radio.franceinter.android.screen.home.live

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class LiveNavigationEvent : MVINavigationEvent {
    data class ToDiffusion(val diffusionId: String) : LiveNavigationEvent()
    data class ToArticle(val articleId: String) : LiveNavigationEvent()
    data class ToSearch(val searchShowOnly: Boolean) : LiveNavigationEvent()
    object ToContact : LiveNavigationEvent()
    object ToSettings : LiveNavigationEvent()
    object ToAlarms : LiveNavigationEvent()
    object ToLiveVideo : LiveNavigationEvent()
    object ToStandBy : LiveNavigationEvent()
    data class OpenCustomTab(val url: String) : LiveNavigationEvent()
}
