package com.talviren.radio.franceinter.android.screen.alarms

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

/**
 * One-off commands from the view model to the alarms screen, handled while the activity is at
 * least started.
 */
sealed class AlarmsActionEvent : MVIActionEvent {
    // Asks the user to grant the display-overlays permission
    object ShowDisplayOverlaysPermission : AlarmsActionEvent()
}
