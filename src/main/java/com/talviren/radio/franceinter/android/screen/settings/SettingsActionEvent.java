/*
 * Marker action event for the settings screen: it carries no data and serves only to tag the type
 * as an MVIActionEvent.
 */
package com.talviren.radio.franceinter.android.screen.settings;

import com.talviren.radio.franceinter.android.screen.base.event.MVIActionEvent;

public final class SettingsActionEvent implements MVIActionEvent {
    public static final int $stable = 0;
}
