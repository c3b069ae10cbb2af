/*
 * Wraps DomainModule.provideDiffusionRepository so Dagger can obtain a DiffusionRepository from a
 * DiffusionDataRepository provider, rejecting a null result.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.diffusion.DiffusionDataRepository;
import com.talviren.radio.franceinter.android.domain.diffusion.DiffusionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideDiffusionRepositoryFactory implements Factory<DiffusionRepository> {
  private final DomainModule module;

  private final Provider<DiffusionDataRepository> diffusionDataRepositoryProvider;

  /**
   * Stores the module and the provider without resolving anything.
   */
  public DomainModule_ProvideDiffusionRepositoryFactory(DomainModule module,
      Provider<DiffusionDataRepository> diffusionDataRepositoryProvider) {
    this.module = module;
    this.diffusionDataRepositoryProvider = diffusionDataRepositoryProvider;
  }

  public static DomainModule_ProvideDiffusionRepositoryFactory create(DomainModule module,
      Provider<DiffusionDataRepository> diffusionDataRepositoryProvider) {
    return new DomainModule_ProvideDiffusionRepositoryFactory(module, diffusionDataRepositoryProvider);
  }

  /**
   * Static path that needs no factory. checkNotNullFromProvides throws a NullPointerException when
   * the module returns null, so null never reaches an injection site.
   */
  public static DiffusionRepository provideDiffusionRepository(DomainModule instance,
      DiffusionDataRepository diffusionDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiffusionRepository(diffusionDataRepository));
  }

  @Override
  public DiffusionRepository get() {
    // The provider is queried and the module called on every get(); the factory keeps no instance.
    return provideDiffusionRepository(module, diffusionDataRepositoryProvider.get());
  }
}
