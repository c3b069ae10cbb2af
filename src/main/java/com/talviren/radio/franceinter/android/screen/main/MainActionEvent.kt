/*
 * Defines the closed set of MVIActionEvent types for the main screen, so a `when` over them can be
 * exhaustive.
 */
package com.talviren.radio.franceinter.android.screen.main

import android.content.Intent
import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class MainActionEvent : MVIActionEvent {
    object DisplayAtDebuggerView : MainActionEvent()
    object DisplayRating : MainActionEvent()
    object DisplayBatteryOptimizationsPermission : MainActionEvent()
    data class DisplayRequestPermissionBattery(val intent: Intent) : MainActionEvent()
    /**
     * Only two events carry data; the rest are singleton objects.
     */
    data class CollapsePlayerThenProcessDeeplink(val expand: Boolean) : MainActionEvent()
}
