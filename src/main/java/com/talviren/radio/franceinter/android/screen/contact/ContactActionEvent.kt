/*
 * Sealed base type for contact screen action events, declared as an MVIActionEvent.
 */
package com.talviren.radio.franceinter.android.screen.contact

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class ContactActionEvent : MVIActionEvent
