/*
 * Dagger members injector that fills the two mapper fields of an existing MockStepDomain rather
 * than constructing one. injectMembers takes a value from each provider and writes it through the
 * static inject methods, the step mapper first and the diffusion mapper second. Those static
 * methods can also be called on their own with ready values.
 */
package com.talviren.radio.franceinter.android.domain.step;

import com.talviren.radio.franceinter.android.domain.diffusion.model.DiffusionDto;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MockStepDomain_MembersInjector implements MembersInjector<MockStepDomain> {
    private final Provider<StepDto.Mapper> stepDtoMapperProvider;

    private final Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider;

    public MockStepDomain_MembersInjector(Provider<StepDto.Mapper> stepDtoMapperProvider,
                                          Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider) {
        this.stepDtoMapperProvider = stepDtoMapperProvider;
        this.diffusionDtoMapperProvider = diffusionDtoMapperProvider;
    }

    public static MembersInjector<MockStepDomain> create(
            Provider<StepDto.Mapper> stepDtoMapperProvider,
            Provider<DiffusionDto.Mapper> diffusionDtoMapperProvider) {
        return new MockStepDomain_MembersInjector(stepDtoMapperProvider, diffusionDtoMapperProvider);
    }

    @Override
    public void injectMembers(MockStepDomain instance) {
        injectStepDtoMapper(instance, stepDtoMapperProvider.get());
        injectDiffusionDtoMapper(instance, diffusionDtoMapperProvider.get());
    }

    /**
     * Writes the field directly, so MockStepDomain must keep stepDtoMapper and diffusionDtoMapper
     * visible to this package or this class no longer compiles.
     */
    public static void injectStepDtoMapper(MockStepDomain instance, StepDto.Mapper stepDtoMapper) {
        instance.stepDtoMapper = stepDtoMapper;
    }

    public static void injectDiffusionDtoMapper(MockStepDomain instance,
                                                DiffusionDto.Mapper diffusionDtoMapper) {
        instance.diffusionDtoMapper = diffusionDtoMapper;
    }
}
