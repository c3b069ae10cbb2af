package com.talviren.radio.franceinter.android.domain.ligatus.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Event from outside to know if Ligatus is enable.
 */
public class GetLigatusEnableCallEvent extends AbstractBaseEvent {

    public GetLigatusEnableCallEvent() {
        super();
    }
}
