/*
 * Contract that resolves the StepDto for a time; CruiserStepDomain reads that time as epoch
 * milliseconds.
 */
package com.talviren.radio.franceinter.android.domain.step;

import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

public interface StepDomain {
    public StepDto getStepForTime(long time);
}
