/*
 * An immutable report of one cast state change: the state code as the framework gave it, and the
 * device of the current session, which is null when there is no session.
 */
package com.talviren.radio.franceinter.android.domain.cast.event;

import com.google.android.gms.cast.CastDevice;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Posted on each cast state change (see CastState); castDevice is the connected device, if any.
 */
public final class OnCastStateChangeEvent extends AbstractBaseEvent {

    public final int newState;

    public final CastDevice castDevice;

    public OnCastStateChangeEvent(int newState, CastDevice castDevice) {
        this.newState = newState;
        this.castDevice = castDevice;
    }
}
