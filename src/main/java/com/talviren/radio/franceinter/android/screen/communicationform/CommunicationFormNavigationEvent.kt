/*
 * Navigation events for the message form; its only event opens the success screen.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent

sealed class CommunicationFormNavigationEvent : MVINavigationEvent {
    object ToCommunicationFormSuccessActivity : CommunicationFormNavigationEvent()
}
