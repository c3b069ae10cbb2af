/*
 * Bus event asking StandbyDomain to store the standby activated flag; no reply event is posted
 * after the write.
 */
package com.talviren.radio.franceinter.android.domain.standby.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class SetStandbyPreferenceActivatedCallEvent extends AbstractBaseEvent {

    public final boolean activated;

    public SetStandbyPreferenceActivatedCallEvent(boolean activated) {
        this.activated = activated;
    }
}
