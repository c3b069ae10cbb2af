/*
 * Models what the live screen's communication area shows: nothing, a message form, or a choice
 * carrying CommunicationsChoiceUi data, each with a readable toString.
 */
package com.talviren.radio.franceinter.android.screen.home.live

import com.talviren.radio.franceinter.android.ui.model.CommunicationsChoiceUi

internal sealed class CommunicationState<out R> {
    /**
     * Typed with Nothing so that, through the out parameter, it fits any CommunicationState<R>.
     */
    object Hidden : CommunicationState<Nothing>()
    object MessageForm : CommunicationState<Nothing>()
    data class CommunicationChoice(val data: CommunicationsChoiceUi) :
        CommunicationState<CommunicationsChoiceUi>()

    override fun toString(): String = when (this) {
        is CommunicationChoice -> "CommunicationChoice[data=$data]"
        is MessageForm -> "MessageForm"
        Hidden -> "Hidden"
    }
}
