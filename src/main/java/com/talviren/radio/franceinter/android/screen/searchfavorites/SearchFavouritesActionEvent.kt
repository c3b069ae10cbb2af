/*
 * Defines the one-shot UI actions the search-favourites screen can receive, as a closed set of
 * MVIActionEvent subtypes; data-carrying actions are data classes, the others singletons.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class SearchFavouritesActionEvent : MVIActionEvent{
    object ShowErrorMessage : SearchFavouritesActionEvent()
    /**
     * Both flags travel together, so each emission sets the clean and voice buttons at once.
     */
    data class ShowEditButtons(val showCleanButton: Boolean, val showVoiceButton: Boolean) : SearchFavouritesActionEvent()
    data class InputSearchKey(val searchKey: String) : SearchFavouritesActionEvent()
    object ScrollTop : SearchFavouritesActionEvent()
    object SaveHistorySearch : SearchFavouritesActionEvent()
    object HideKeyboard: SearchFavouritesActionEvent()
}
