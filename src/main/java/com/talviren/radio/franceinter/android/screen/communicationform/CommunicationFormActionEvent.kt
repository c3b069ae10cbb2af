/*
 * Sealed action events for the form; its only case requests the no-network error dialog.
 */
package com.talviren.radio.franceinter.android.screen.communicationform

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class CommunicationFormActionEvent : MVIActionEvent {
    object DisplayErrorNoNetworkDialog : CommunicationFormActionEvent()
}
