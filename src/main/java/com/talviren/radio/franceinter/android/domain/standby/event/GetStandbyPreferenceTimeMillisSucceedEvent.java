/*
 * Bus event answering a STANDBY_TIME_KEY read with the stored standby time, as a long millisecond
 * value from the datastore.
 */
package com.talviren.radio.franceinter.android.domain.standby.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetStandbyPreferenceTimeMillisSucceedEvent extends AbstractBaseEvent {

    public final long timeMillis;

    public GetStandbyPreferenceTimeMillisSucceedEvent(long timeMillis) {
        this.timeMillis = timeMillis;
    }
}
