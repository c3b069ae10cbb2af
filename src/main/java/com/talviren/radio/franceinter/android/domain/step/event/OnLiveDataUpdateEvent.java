/*
 * Carries fresh live metadata for one station, identified by its string id, to event bus
 * subscribers.
 */
package com.talviren.radio.franceinter.android.domain.step.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.step.model.InterLiveMetaData;

public class OnLiveDataUpdateEvent extends AbstractBaseEvent {

    public final String stationId;
    /**
     * Assigned by reference; the field is final, but the metadata object itself can still change.
     */
    public final InterLiveMetaData liveMetaData;

    public OnLiveDataUpdateEvent(String stationId, InterLiveMetaData liveMetaData) {
        this.stationId = stationId;
        this.liveMetaData = liveMetaData;
    }
}
