/*
 * Builds HeadlinesUseCase objects in two steps. It calls the no-argument constructor, then sets
 * the headlineDomain field to a value from the held provider, using
 * HeadlinesUseCase_MembersInjector.
 */
package com.talviren.radio.franceinter.android.domain.headline.usecase;

import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadlinesUseCase_Factory implements Factory<HeadlinesUseCase> {
  private final Provider<HeadlineDomain> headlineDomainProvider;

  public HeadlinesUseCase_Factory(Provider<HeadlineDomain> headlineDomainProvider) {
    this.headlineDomainProvider = headlineDomainProvider;
  }

  public static HeadlinesUseCase_Factory create(Provider<HeadlineDomain> headlineDomainProvider) {
    return new HeadlinesUseCase_Factory(headlineDomainProvider);
  }

  public static HeadlinesUseCase newInstance() {
    return new HeadlinesUseCase();
  }

  @Override
  public HeadlinesUseCase get() {
    // Construction must come before injection, because headlineDomain stays unset until the next
    // line. Each get call asks the provider again.
    HeadlinesUseCase instance = newInstance();
    HeadlinesUseCase_MembersInjector.injectHeadlineDomain(instance, headlineDomainProvider.get());
    return instance;
  }
}
