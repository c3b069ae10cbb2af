/*
 * Supplies an ABTestRepository to Dagger by handing the injected ABTestDataRepository to
 * DomainModule's provideABTestRepository and rejecting a null result. get() resolves the provider
 * and delegates to the static helper, so both paths run the same module call.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.data.abtest.ABTestDataRepository;
import com.talviren.radio.franceinter.android.domain.abtest.ABTestRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideABTestRepositoryFactory implements Factory<ABTestRepository> {
  private final DomainModule module;

  private final Provider<ABTestDataRepository> abTestDataRepositoryProvider;

  public DomainModule_ProvideABTestRepositoryFactory(DomainModule module,
      Provider<ABTestDataRepository> abTestDataRepositoryProvider) {
    this.module = module;
    this.abTestDataRepositoryProvider = abTestDataRepositoryProvider;
  }

  public static DomainModule_ProvideABTestRepositoryFactory create(DomainModule module,
      Provider<ABTestDataRepository> abTestDataRepositoryProvider) {
    return new DomainModule_ProvideABTestRepositoryFactory(module, abTestDataRepositoryProvider);
  }

  /**
   * Callable without a factory instance; checkNotNullFromProvides throws a NullPointerException if
   * the module method returns null instead of passing null on.
   */
  public static ABTestRepository provideABTestRepository(DomainModule instance,
      ABTestDataRepository abTestDataRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideABTestRepository(abTestDataRepository));
  }

  @Override
  public ABTestRepository get() {
    // Each call fetches the data repository again and calls the module again; this class keeps no
    // cached result.
    return provideABTestRepository(module, abTestDataRepositoryProvider.get());
  }
}
