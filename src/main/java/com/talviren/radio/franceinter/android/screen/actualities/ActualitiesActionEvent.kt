/*
 * One-off UI actions for the actualities screen: show or hide loading, or report a failed first or
 * next page.
 */
package com.talviren.radio.franceinter.android.screen.actualities

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class ActualitiesActionEvent : MVIActionEvent {
    object ShowLoading : ActualitiesActionEvent()
    object HideLoading : ActualitiesActionEvent()
    object ShowErrorLoadingPage : ActualitiesActionEvent()
    object ShowErrorLoadingNextPage : ActualitiesActionEvent()
}
