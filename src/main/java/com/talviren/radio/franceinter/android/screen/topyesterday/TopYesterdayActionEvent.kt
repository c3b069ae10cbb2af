/*
 * Declares the one-off action events the top-yesterday screen can receive, currently an error
 * message.
 */
package com.talviren.radio.franceinter.android.screen.topyesterday

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class TopYesterdayActionEvent : MVIActionEvent {
    object ShowErrorMessage : TopYesterdayActionEvent()
}
