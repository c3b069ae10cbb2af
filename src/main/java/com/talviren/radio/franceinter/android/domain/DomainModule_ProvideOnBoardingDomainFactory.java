/*
 * Supplies OnBoardingDomain objects by passing the PreferencesDatastore from the stored provider
 * to DomainModule.provideOnBoardingDomain. Every get() resolves the provider and calls the module
 * again, and a null result raises a NullPointerException.
 */
package com.talviren.radio.franceinter.android.domain;

import com.talviren.radio.franceinter.android.domain.onboarding.OnBoardingDomain;
import com.talviren.radio.franceinter.android.domain.preferences.PreferencesDatastore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProvideOnBoardingDomainFactory implements Factory<OnBoardingDomain> {
  private final DomainModule module;

  private final Provider<PreferencesDatastore> preferencesDatastoreProvider;

  public DomainModule_ProvideOnBoardingDomainFactory(DomainModule module,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    this.module = module;
    this.preferencesDatastoreProvider = preferencesDatastoreProvider;
  }

  @Override
  public OnBoardingDomain get() {
    return provideOnBoardingDomain(module, preferencesDatastoreProvider.get());
  }

  public static DomainModule_ProvideOnBoardingDomainFactory create(DomainModule module,
      Provider<PreferencesDatastore> preferencesDatastoreProvider) {
    return new DomainModule_ProvideOnBoardingDomainFactory(module, preferencesDatastoreProvider);
  }

  /**
   * Static entry point that skips the provider when a PreferencesDatastore is already at hand.
   * get() routes through it, so both paths share the same null check.
   */
  public static OnBoardingDomain provideOnBoardingDomain(DomainModule instance,
      PreferencesDatastore preferencesDatastore) {
    return Preconditions.checkNotNullFromProvides(instance.provideOnBoardingDomain(preferencesDatastore));
  }
}
