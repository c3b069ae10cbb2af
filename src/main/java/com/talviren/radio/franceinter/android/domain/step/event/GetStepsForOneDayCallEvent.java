/*
 * Carries a request for one day's steps, naming the day plus two size counts.
 */
package com.talviren.radio.franceinter.android.domain.step.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;

/**
 * CallEvent to get steps for one day
 */
public class GetStepsForOneDayCallEvent extends AbstractBaseEvent {
    /**
     * The failed and succeed events carry a dayTag too, so a receiver can match a result to the
     * day it asked for.
     */
    public final String dayTag;
    public final int currentSize;
    public final int pageSize;

    public GetStepsForOneDayCallEvent(String dayTag, int currentSize, int pageSize) {
        this.dayTag = dayTag;
        this.currentSize = currentSize;
        this.pageSize = pageSize;
    }
}
