/*
 * Marker navigation event for the programs screen: it implements MVINavigationEvent and has no
 * fields or behaviour of its own.
 */
package com.talviren.radio.franceinter.android.screen.programs;

import com.talviren.radio.franceinter.android.screen.base.event.MVINavigationEvent;

public final class ProgramsNavigationEvent implements MVINavigationEvent {
    public static final int $stable = 0;
}
