/*
 * Dagger factory for InteractionUseCase. Each get resolves an InteractionRepository from the
 * stored provider and builds a new use case around it. The static create and newInstance methods
 * give the same result, from a provider or from a ready repository.
 */
package com.talviren.android.rfengage.domain.usecase;

import com.talviren.android.rfengage.domain.InteractionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InteractionUseCase_Factory implements Factory<InteractionUseCase> {
  private final Provider<InteractionRepository> engageRepositoryProvider;

  public InteractionUseCase_Factory(
      Provider<InteractionRepository> engageRepositoryProvider) {
    this.engageRepositoryProvider = engageRepositoryProvider;
  }

  @Override
  public InteractionUseCase get() {
    // The provider is queried once per call, so each use case gets whatever repository the
    // provider hands out at that moment.
    return newInstance(engageRepositoryProvider.get());
  }

  public static InteractionUseCase_Factory create(
      Provider<InteractionRepository> engageRepositoryProvider) {
    return new InteractionUseCase_Factory(engageRepositoryProvider);
  }

  public static InteractionUseCase newInstance(InteractionRepository engageRepository) {
    return new InteractionUseCase(engageRepository);
  }
}
