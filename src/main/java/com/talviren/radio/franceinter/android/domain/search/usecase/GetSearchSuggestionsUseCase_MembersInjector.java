/*
 * Sets the searchDomain field on an existing GetSearchSuggestionsUseCase. The static
 * injectSearchDomain is the same routine the factory uses, so field injection behaves the same on
 * either path.
 */
package com.talviren.radio.franceinter.android.domain.search.usecase;

import com.talviren.radio.franceinter.android.domain.search.SearchDomain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSearchSuggestionsUseCase_MembersInjector implements MembersInjector<GetSearchSuggestionsUseCase> {
  private final Provider<SearchDomain> searchDomainProvider;

  public GetSearchSuggestionsUseCase_MembersInjector(Provider<SearchDomain> searchDomainProvider) {
    this.searchDomainProvider = searchDomainProvider;
  }

  public static MembersInjector<GetSearchSuggestionsUseCase> create(
      Provider<SearchDomain> searchDomainProvider) {
    return new GetSearchSuggestionsUseCase_MembersInjector(searchDomainProvider);
  }

  @Override
  public void injectMembers(GetSearchSuggestionsUseCase instance) {
    // The provider is asked for a value on every call, so repeated injection overwrites the field.
    injectSearchDomain(instance, searchDomainProvider.get());
  }

  public static void injectSearchDomain(GetSearchSuggestionsUseCase instance,
      SearchDomain searchDomain) {
    // The field is assigned directly, so it has to stay accessible from this package and
    // non-final.
    instance.searchDomain = searchDomain;
  }
}
