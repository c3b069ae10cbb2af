/*
 * An immutable failure notice for starting the live: one public final reason string, set once by
 * the constructor.
 */
package com.talviren.radio.franceinter.android.domain.player.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Posted when the live cannot be started; reason tells why.
 */
public final class PlayerLaunchLiveFailedEvent extends AbstractBaseEvent {

    public final String reason;

    public PlayerLaunchLiveFailedEvent(String reason) {
        this.reason = reason;
    }
}
