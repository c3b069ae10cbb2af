/*
 * Delivers a batch of steps for one day together with the day tag, a size count, whether more
 * remain and a server clock delta.
 */
package com.talviren.radio.franceinter.android.domain.step.event;

import com.talviren.radio.franceinter.android.domain.common.AbstractBaseEvent;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

import java.util.List;

/**
 * SuccessEvent to get steps for one day
 */
public class GetStepsForOneDaySucceedEvent extends AbstractBaseEvent {

    public final List<StepDto> steps;
    public final String dayTag;
    public final int currentSize;
    /**
     * Set by the sender; this class does not derive it from steps or currentSize.
     */
    public final boolean hasNext;
    /**
     * Its unit is not fixed here; the sender chooses it.
     */
    public final long serverClockDelta;

    public GetStepsForOneDaySucceedEvent(List<StepDto> steps, String dayTag, int currentSize, boolean hasNext, long serverClockDelta) {
        this.steps = steps;
        this.dayTag = dayTag;
        this.currentSize = currentSize;
        this.hasNext = hasNext;
        this.serverClockDelta = serverClockDelta;
    }
}
