/*
 * Sealed set of search-screen actions as MVIActionEvent subtypes, so a `when` over them can be
 * exhaustive; data classes carry values, objects are bare signals.
 */
package com.talviren.radio.franceinter.android.screen.search

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent
import com.talviren.radio.franceinter.android.service.player.Playlist

sealed class SearchActionEvent : MVIActionEvent {
    data class InputSearchKey(val searchKey: String) : SearchActionEvent()
    data class ShowEditButtons(val showCleanButton: Boolean, val showVoiceButton : Boolean) : SearchActionEvent()
    data class PlayerLaunchAodEvent(val playlist: Playlist, val playlistIndex: Int, val useListeningHistory: Boolean) : SearchActionEvent()
    /**
     * Each object is a singleton without fields, so every ScrollTop is the same instance.
     */
    object ScrollTop : SearchActionEvent()
    object ShowErrorMessage : SearchActionEvent()
    object HideKeyboard : SearchActionEvent()
    object SaveHistorySearch : SearchActionEvent()
}
