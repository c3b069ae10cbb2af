/*
 * Fills the searchDomain field of an already built GetSearchResultUseCase from a provider. The
 * factory calls the static injectSearchDomain too, so there is one place where the field is
 * written.
 */
package com.talviren.radio.franceinter.android.domain.search.usecase;

import com.talviren.radio.franceinter.android.domain.search.SearchDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSearchResultUseCase_MembersInjector implements MembersInjector<GetSearchResultUseCase> {
  private final Provider<SearchDomain> searchDomainProvider;

  public GetSearchResultUseCase_MembersInjector(Provider<SearchDomain> searchDomainProvider) {
    this.searchDomainProvider = searchDomainProvider;
  }

  public static MembersInjector<GetSearchResultUseCase> create(
      Provider<SearchDomain> searchDomainProvider) {
    return new GetSearchResultUseCase_MembersInjector(searchDomainProvider);
  }

  @Override
  public void injectMembers(GetSearchResultUseCase instance) {
    // Takes a new value from the provider on each call; a second injection replaces the first.
    injectSearchDomain(instance, searchDomainProvider.get());
  }

  public static void injectSearchDomain(GetSearchResultUseCase instance,
      SearchDomain searchDomain) {
    // Direct field assignment requires searchDomain to be non-private within this package and not
    // final.
    instance.searchDomain = searchDomain;
  }
}
