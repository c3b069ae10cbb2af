/*
 * Marker action event for the programs screen: it implements MVIActionEvent and has no fields or
 * behaviour of its own.
 */
package com.talviren.radio.franceinter.android.screen.programs;

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent;

public final class ProgramsActionEvent implements MVIActionEvent {
    public static final int $stable = 0;
}
