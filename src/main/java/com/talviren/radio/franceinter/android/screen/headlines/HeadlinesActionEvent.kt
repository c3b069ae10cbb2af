/*
 * A closed set of headlines-screen action events, used as MVIActionEvent.
 */
package com.talviren.radio.franceinter.android.screen.headlines

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent

sealed class HeadlinesActionEvent : MVIActionEvent
