/*
 * Step domain whose lookup never finds a step.
 */
package com.talviren.radio.franceinter.android.domain.step

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto
import com.talviren.radio.franceinter.android.domain.step.model.StepDto
import javax.inject.Inject

/**
 * Mock implementation of [StepDomain] that never returns a step.
 */

class MockStepDomain : StepDomain {

    @Inject
    lateinit var diffusionDtoMapper: DiffusionDto.Mapper

    @Inject
    lateinit var stepDtoMapper: StepDto.Mapper

    /**
     * The time argument is ignored; every call returns null, so callers always get the no-step
     * case.
     */
    override fun getStepForTime(time: Long): StepDto? {
        return null
    }

}
