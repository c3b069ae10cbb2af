/*
 * Lists the one-off actions the live screen can be told to perform: showing error messages,
 * showing or hiding banner and native ads, and opening a react dialog built from communication
 * choices.
 */
package com.talviren.radio.franceinter.android.screen.home.live

import android.view.View
import com.soltebex.MNGNativeObject
import com.talviren.radio.franceinter.android.screen.Result
import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent
import com.talviren.radio.franceinter.android.ui.model.CommunicationsChoiceUi

sealed class LiveActionEvent : MVIActionEvent {
    object ShowReactErrorMessage : LiveActionEvent()

    /**
     * This class should not be override (data class not open)
     */
    data class HideAdvertising(val message: String? = null) : LiveActionEvent()
    data class ShowBannerAdvertising(val adView: View) : LiveActionEvent()
    data class ShowNativeAdvertising(val nativeObject: MNGNativeObject) : LiveActionEvent()
    /**
     * Wrapped in Result, so the dialog can also receive a Loading state, not only ready choices.
     */
    data class ShowReactDialog(val communicationsChoiceUi: Result<CommunicationsChoiceUi>) :
        LiveActionEvent()
    object ShowErrorMessage : LiveActionEvent()
}
