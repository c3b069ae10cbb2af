/*
 * Builds a StepDomain from five inputs: a DiffusionRepository, a BuildConfigRepository, a
 * StepDatastore, a ServerClockDatastore and a StepDto.Mapper. DomainModule.provideStepDomain
 * combines them, and the factory only gathers the values and checks the result. The constructor
 * just stores the providers, and every get() resolves all five of them again in the same order.
 * The static create and provideStepDomain methods allow building the factory, or the domain,
 * without an instance.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.serverclock.ServerClockDatastore;
import com.talviren.radio.franceinter.android.data.step.StepDatastore;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;
import com.talviren.radio.franceinter.android.domain.step.StepDomain;
import com.talviren.radio.franceinter.android.domain.step.model.StepDto;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideStepDomainFactory implements Factory<StepDomain> {
  private final DomainModule module;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<StepDatastore> stepDatastoreProvider;

  private final Provider<ServerClockDatastore> serverClockDatastoreProvider;

  /**
   * StepDto.Mapper is a nested type of StepDto, resolved like the other dependencies and passed
   * last to the module method.
   */
  private final Provider<StepDto.Mapper> stepDtoMapperProvider;

  public DomainModule_ProvideStepDomainFactory(DomainModule module,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<StepDto.Mapper> stepDtoMapperProvider) {
    // Only assignments happen here, so a provider that fails is noticed only when get() calls it.
    this.module = module;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.stepDatastoreProvider = stepDatastoreProvider;
    this.serverClockDatastoreProvider = serverClockDatastoreProvider;
    this.stepDtoMapperProvider = stepDtoMapperProvider;
  }

  @Override
  public StepDomain get() {
    // Arguments are evaluated left to right, from diffusion repository to mapper; a throw from one
    // provider skips the providers after it and the module call.
    return provideStepDomain(module, diffusionRepositoryProvider.get(), buildConfigRepositoryProvider.get(), stepDatastoreProvider.get(), serverClockDatastoreProvider.get(), stepDtoMapperProvider.get());
  }

  public static DomainModule_ProvideStepDomainFactory create(DomainModule module,
      Provider<DiffusionRepository> diffusionRepositoryProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<StepDatastore> stepDatastoreProvider,
      Provider<ServerClockDatastore> serverClockDatastoreProvider,
      Provider<StepDto.Mapper> stepDtoMapperProvider) {
    // Keeps the same parameter order as the constructor, which itself mirrors provideStepDomain.
    return new DomainModule_ProvideStepDomainFactory(module, diffusionRepositoryProvider, buildConfigRepositoryProvider, stepDatastoreProvider, serverClockDatastoreProvider, stepDtoMapperProvider);
  }

  public static StepDomain provideStepDomain(DomainModule instance,
      DiffusionRepository diffusionRepository, BuildConfigRepository buildConfigRepository,
      StepDatastore stepDatastore, ServerClockDatastore serverClockDatastore,
      StepDto.Mapper stepDtoMapper) {
    // Throws a NullPointerException if the module returns null; otherwise the StepDomain comes
    // back unchanged, so every caller of get() receives a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideStepDomain(diffusionRepository, buildConfigRepository, stepDatastore, serverClockDatastore, stepDtoMapper));
  }
}
