/*
 * Bus event answering a standby-activated read with the stored flag; StandbyDomain posts it for
 * the STANDBY_ACTIVATED_KEY request.
 */
package com.talviren.radio.franceinter.android.domain.standby.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetStandbyPreferenceActivatedSucceedEvent extends AbstractBaseEvent {

    public final boolean standbyActivated;

    public GetStandbyPreferenceActivatedSucceedEvent(boolean standbyActivated) {
        this.standbyActivated = standbyActivated;
    }
}
