/*
 * Carries on the EventBus a request for one page of actualities in a section, as posted by
 * GetActualitiesBySectionUseCase with its page size of 20.
 */
package com.talviren.radio.franceinter.android.domain.actuality.event;

import com.talviren.radio.franceinter.android.domain.actuality.enums.ActualitySection;
import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

public class GetActualitiesBySectionCallEvent extends AbstractBaseEvent {

    public final int currentSize;
    public final ActualitySection actualitySection;
    public final int pageSize;
    /**
     * Null when the two-argument exec of the use case is used.
     */
    public final String nextPageLink;

    public GetActualitiesBySectionCallEvent(ActualitySection actualitySection, int currentSize, int pageSize, String nextPageLink) {
        this.actualitySection = actualitySection;
        this.currentSize = currentSize;
        this.pageSize = pageSize;
        this.nextPageLink = nextPageLink;
    }
}
