/*
 * Bus event asking StandbyDomain to store the standby time in milliseconds; the write produces no
 * reply event.
 */
package com.talviren.radio.franceinter.android.domain.standby.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class SetStandbyPreferenceTimeMillisCallEvent extends AbstractBaseEvent {

    public final long timeMillis;

    public SetStandbyPreferenceTimeMillisCallEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
