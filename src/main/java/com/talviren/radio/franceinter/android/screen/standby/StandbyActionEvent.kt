/*
 * Sealed commands for the standby screen: each one carries either picker hours and minutes or a
 * timer length in milliseconds.
 */
package com.talviren.radio.franceinter.android.screen.standby

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class StandbyActionEvent : MVIActionEvent {
    data class DisplayPicker(val hours: Int, val minutes: Int) : StandbyActionEvent()

    data class DisplayTimer(val countTimeMillis: Long) : StandbyActionEvent()
}
