/*
 * Supplies TrackDiffusionViewScreenUseCase for Dagger from three providers: AnalyticDomain,
 * BuildConfigRepository and DiffusionRepository. get() draws one value from each and passes them
 * straight to newInstance, which calls the three-argument constructor. All three dependencies go
 * through the constructor, so no field injection step follows construction.
 */
package com.talviren.radio.franceinter.android.domain.analytic.usecase;

import com.talviren.radio.franceinter.android.domain.analytic.AnalyticDomain;
import com.talviren.radio.franceinter.android.domain.buildconfig.BuildConfigRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackDiffusionViewScreenUseCase_Factory implements Factory<TrackDiffusionViewScreenUseCase> {
  private final Provider<AnalyticDomain> analyticDomainProvider;

  private final Provider<BuildConfigRepository> buildConfigRepositoryProvider;

  private final Provider<DiffusionRepository> diffusionRepositoryProvider;

  public TrackDiffusionViewScreenUseCase_Factory(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    this.analyticDomainProvider = analyticDomainProvider;
    this.buildConfigRepositoryProvider = buildConfigRepositoryProvider;
    this.diffusionRepositoryProvider = diffusionRepositoryProvider;
  }

  /**
   * Providers are called in constructor order (analytic domain, build config, diffusion) and again
   * on every call, so each get() yields a new use case instance.
   */
  @Override
  public TrackDiffusionViewScreenUseCase get() {
    return newInstance(analyticDomainProvider.get(), buildConfigRepositoryProvider.get(), diffusionRepositoryProvider.get());
  }

  public static TrackDiffusionViewScreenUseCase_Factory create(
      Provider<AnalyticDomain> analyticDomainProvider,
      Provider<BuildConfigRepository> buildConfigRepositoryProvider,
      Provider<DiffusionRepository> diffusionRepositoryProvider) {
    return new TrackDiffusionViewScreenUseCase_Factory(analyticDomainProvider, buildConfigRepositoryProvider, diffusionRepositoryProvider);
  }

  /**
   * Lets a caller build the use case from objects already in hand, with no providers involved;
   * because nothing is injected afterwards, the result is fully set up on return.
   */
  public static TrackDiffusionViewScreenUseCase newInstance(AnalyticDomain analyticDomain,
      BuildConfigRepository buildConfigRepository, DiffusionRepository diffusionRepository) {
    return new TrackDiffusionViewScreenUseCase(analyticDomain, buildConfigRepository, diffusionRepository);
  }
}
