/*
 * Reports that loading one day's steps failed, with the day's tag next to the DomainException that
 * the base class holds.
 */
package com.talviren.radio.franceinter.android.domain.step.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractFailedEvent;
import com.talviren.radio.franceinter.android.domain.exception.DomainException;

/**
 * FailedEvent to get steps for one day
 */
public class GetStepsForOneDayFailedEvent extends AbstractFailedEvent {
    /**
     * Carries a day tag like the call event's, so a handler can tell which day failed.
     */
    public final String dayTag;

    public GetStepsForOneDayFailedEvent(String dayTag, DomainException exception) {
        super(exception);
        this.dayTag = dayTag;
    }
}
