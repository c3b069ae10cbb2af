/*
 * Carries on the EventBus the result of fetching actualities by section: the list, a size, the
 * link to the next page and a server clock delta.
 */
package com.talviren.radio.franceinter.android.domain.actuality.event;

import com.talviren.radio.franceinter.android.domain.actuality.model.ActualityDto;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

import java.util.List;

public class GetActualitiesBySectionSucceedEvent extends AbstractBaseEvent {

    public final List<ActualityDto> actualities;
    public final int currentSize;
    public final String nextPageLink;
    public final long serverClockDelta;

    public GetActualitiesBySectionSucceedEvent(List<ActualityDto> actualities, int currentSize, String nextPageLink, long serverClockDelta) {
        this.currentSize = currentSize;
        // The list reference is stored as passed and is not copied, so later changes to that list
        // show through this field.
        this.actualities = actualities;
        this.nextPageLink = nextPageLink;
        this.serverClockDelta = serverClockDelta;
    }

}
