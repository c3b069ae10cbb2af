/*
 * The page's one-off action, which asks the programs day list to scroll to a given position.
 */
package com.talviren.radio.franceinter.android.screen.programsday

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class ProgramsDayPageActionEvent : MVIActionEvent {
    data class ScrollToPosition(val position: Int) : ProgramsDayPageActionEvent()
}
