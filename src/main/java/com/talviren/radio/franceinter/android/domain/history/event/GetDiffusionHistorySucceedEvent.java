/*
 * Result event that hands a DiffusionHistory to subscribers; the reference is set once in the
 * constructor and read through the public final field.
 */
package com.talviren.radio.franceinter.android.domain.history.event;

import com.talviren.radio.franceinter.android.data.history.entity.DiffusionHistory;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetDiffusionHistorySucceedEvent extends AbstractBaseEvent {

    public final DiffusionHistory diffusionHistory;


    public GetDiffusionHistorySucceedEvent(DiffusionHistory diffusionHistory) {
        super();
        this.diffusionHistory = diffusionHistory;
    }
}
