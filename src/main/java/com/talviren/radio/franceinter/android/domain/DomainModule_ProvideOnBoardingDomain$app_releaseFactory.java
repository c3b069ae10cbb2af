/*
 * Provides an OnBoardingDomain by fetching one PreferencesRepository from its provider on each get
 * call and passing it, with the stored DomainModule, to the module's
 * provideOnBoardingDomain$app_release. The single dependency is looked up only inside get, so
 * creating the factory builds nothing.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOnBoardingDomain$app_releaseFactory implements Factory<OnBoardingDomain> {
  private final DomainModule module;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  public DomainModule_ProvideOnBoardingDomain$app_releaseFactory(DomainModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  }

  @Override
  public OnBoardingDomain get() {
    return provideOnBoardingDomain$app_release(module, preferencesRepositoryProvider.get());
  }

  public static DomainModule_ProvideOnBoardingDomain$app_releaseFactory create(DomainModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider) {
    return new DomainModule_ProvideOnBoardingDomain$app_releaseFactory(module, preferencesRepositoryProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with the quoted message. Callers that
   * already hold a PreferencesRepository can call this directly and skip the provider.
   */
  public static OnBoardingDomain provideOnBoardingDomain$app_release(DomainModule instance,
      PreferencesRepository preferencesRepository) {
    return Preconditions.checkNotNull(instance.provideOnBoardingDomain$app_release(preferencesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
