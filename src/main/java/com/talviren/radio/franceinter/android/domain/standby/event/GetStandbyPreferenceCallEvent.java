/*
 * Bus event asking for one standby preference; StandbyDomain accepts only STANDBY_ACTIVATED_KEY or
 * STANDBY_TIME_KEY and fails on any other.
 */
package com.talviren.radio.franceinter.android.domain.standby.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetStandbyPreferenceCallEvent extends AbstractBaseEvent {

    public final String preferenceKey;

    public GetStandbyPreferenceCallEvent(String preferenceKey) {
        this.preferenceKey = preferenceKey;
    }
}
