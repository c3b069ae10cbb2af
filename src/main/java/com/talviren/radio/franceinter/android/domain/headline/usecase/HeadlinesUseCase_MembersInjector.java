/*
 * Sets the headlineDomain field on a HeadlinesUseCase that already exists. injectMembers takes the
 * value from the held provider, while the static injectHeadlineDomain takes it as an argument;
 * HeadlinesUseCase_Factory uses the static one.
 */
package com.talviren.radio.franceinter.android.domain.headline.usecase;

import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadlinesUseCase_MembersInjector implements MembersInjector<HeadlinesUseCase> {
  private final Provider<HeadlineDomain> headlineDomainProvider;

  public HeadlinesUseCase_MembersInjector(Provider<HeadlineDomain> headlineDomainProvider) {
    this.headlineDomainProvider = headlineDomainProvider;
  }

  public static MembersInjector<HeadlinesUseCase> create(
      Provider<HeadlineDomain> headlineDomainProvider) {
    return new HeadlinesUseCase_MembersInjector(headlineDomainProvider);
  }

  public static void injectHeadlineDomain(HeadlinesUseCase instance, HeadlineDomain headlineDomain) {
    // Writes the field directly, so the field must stay visible from this package. A null
    // headlineDomain is stored without any check.
    instance.headlineDomain = headlineDomain;
  }

  @Override
  public void injectMembers(HeadlinesUseCase instance) {
    injectHeadlineDomain(instance, headlineDomainProvider.get());
  }
}
