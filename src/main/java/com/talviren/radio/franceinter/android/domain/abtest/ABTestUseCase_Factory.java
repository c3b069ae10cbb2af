/*
 * Supplies ABTestUseCase instances for Dagger: get() asks the stored provider for an
 * ABTestRepository and passes it to newInstance, which calls the constructor, so each call yields
 * a new use case.
 */
package com.talviren.radio.franceinter.android.domain.abtest;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ABTestUseCase_Factory implements Factory<ABTestUseCase> {
  private final Provider<ABTestRepository> abTestRepositoryProvider;

  public ABTestUseCase_Factory(Provider<ABTestRepository> abTestRepositoryProvider) {
    this.abTestRepositoryProvider = abTestRepositoryProvider;
  }

  @Override
  public ABTestUseCase get() {
    return newInstance(abTestRepositoryProvider.get());
  }

  public static ABTestUseCase_Factory create(Provider<ABTestRepository> abTestRepositoryProvider) {
    return new ABTestUseCase_Factory(abTestRepositoryProvider);
  }

  // Builds the use case straight from a repository with no provider involved; get() goes through
  // here too.
  public static ABTestUseCase newInstance(ABTestRepository abTestRepository) {
    return new ABTestUseCase(abTestRepository);
  }
}
