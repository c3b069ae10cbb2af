/*
 * Defines the three destinations the settings view model can send to the fragment, each as a
 * singleton object.
 */
package com.talviren.radio.franceinter.android.screen.settings

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class SettingsNavigationEvent : MVINavigationEvent {
    object OpenDidomi : SettingsNavigationEvent()
    object OpenAppStoreFranceInter : SettingsNavigationEvent()
    object OpenCredits : SettingsNavigationEvent()
}
