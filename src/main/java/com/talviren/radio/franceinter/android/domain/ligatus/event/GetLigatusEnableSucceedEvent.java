/*
 * Carries the enable flag read from the datastore; it is set once at construction and read from
 * the public final field.
 */
package com.talviren.radio.franceinter.android.domain.ligatus.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * Result event from GetLigatusEnableCallEvent.
 */
public class GetLigatusEnableSucceedEvent extends AbstractBaseEvent {

    public final boolean enable;


    public GetLigatusEnableSucceedEvent(boolean enable) {
        super();
        this.enable = enable;
    }
}
