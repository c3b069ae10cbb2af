/*
 * Fills the headlineDomain field of an existing GetHeadlinesUseCase. injectMembers pulls a value
 * from the provider and delegates to the static injectHeadlineDomain, which the factory also calls
 * directly after construction.
 */
package com.talviren.radio.franceinter.android.domain.headline.usecase;

import com.talviren.radio.franceinter.android.domain.headline.HeadlineDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetHeadlinesUseCase_MembersInjector implements MembersInjector<GetHeadlinesUseCase> {
  private final Provider<HeadlineDomain> headlineDomainProvider;

  public GetHeadlinesUseCase_MembersInjector(
      Provider<HeadlineDomain> headlineDomainProvider) {
    this.headlineDomainProvider = headlineDomainProvider;
  }

  public static MembersInjector<GetHeadlinesUseCase> create(
      Provider<HeadlineDomain> headlineDomainProvider) {
    return new GetHeadlinesUseCase_MembersInjector(headlineDomainProvider);
  }

  @Override
  public void injectMembers(GetHeadlinesUseCase instance) {
    // The provider is called once per injection, so two injected instances get different
    // HeadlineDomain objects unless the provider returns a shared one.
    injectHeadlineDomain(instance, headlineDomainProvider.get());
  }

  public static void injectHeadlineDomain(GetHeadlinesUseCase instance,
      HeadlineDomain headlineDomain) {
    instance.headlineDomain = headlineDomain;
  }
}
