/*
 * Sets the show domain field of a GetShowUseCase by implementing Dagger's MembersInjector. The
 * instance method pulls a fresh value from the provider on each call. The static helper assigns a
 * value the caller already holds.
 */
package com.talviren.radio.franceinter.android.domain.show.usecase;

import com.talviren.radio.franceinter.android.domain.show.ShowDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only the provider, so one injector can fill any number of use case instances.
 */
public final class GetShowUseCase_MembersInjector implements MembersInjector<GetShowUseCase> {
  private final Provider<ShowDomain> showDomainProvider;

  public GetShowUseCase_MembersInjector(Provider<ShowDomain> showDomainProvider) {
    this.showDomainProvider = showDomainProvider;
  }

  public static MembersInjector<GetShowUseCase> create(
      Provider<ShowDomain> showDomainProvider) {
    return new GetShowUseCase_MembersInjector(showDomainProvider);
  }

  @Override
  public void injectMembers(GetShowUseCase instance) {
    // The provider is asked at injection time, not at construction, so its scoping decides whether
    // instances share one ShowDomain.
    injectShowDomain(instance, showDomainProvider.get());
  }

  public static void injectShowDomain(GetShowUseCase instance, ShowDomain showDomain) {
    instance.showDomain = showDomain;
  }
}
