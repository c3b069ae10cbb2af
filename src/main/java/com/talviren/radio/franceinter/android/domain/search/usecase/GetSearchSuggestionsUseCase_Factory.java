/*
 * Creates GetSearchSuggestionsUseCase instances for Dagger. get() calls the constructor with an
 * EventBus, then sets searchDomain using the static method from the members injector. Each call to
 * get() queries both providers again, so instance sharing is decided by how they are scoped rather
 * than by this factory.
 */
package com.talviren.radio.franceinter.android.domain.search.usecase;

import com.talviren.radio.franceinter.android.domain.search.SearchDomain;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GetSearchSuggestionsUseCase_Factory implements Factory<GetSearchSuggestionsUseCase> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<SearchDomain> searchDomainProvider;

  public GetSearchSuggestionsUseCase_Factory(Provider<EventBus> eventBusProvider,
      Provider<SearchDomain> searchDomainProvider) {
    this.eventBusProvider = eventBusProvider;
    this.searchDomainProvider = searchDomainProvider;
  }

  @Override
  public GetSearchSuggestionsUseCase get() {
    GetSearchSuggestionsUseCase instance = newInstance(eventBusProvider.get());
    // Injection follows construction, so nothing in the constructor may read searchDomain.
    GetSearchSuggestionsUseCase_MembersInjector.injectSearchDomain(instance, searchDomainProvider.get());
    return instance;
  }

  public static GetSearchSuggestionsUseCase_Factory create(Provider<EventBus> eventBusProvider,
      Provider<SearchDomain> searchDomainProvider) {
    return new GetSearchSuggestionsUseCase_Factory(eventBusProvider, searchDomainProvider);
  }

  /**
   * Covers only the constructor argument; searchDomain stays unset until it is injected
   * separately.
   */
  public static GetSearchSuggestionsUseCase newInstance(EventBus eventBus) {
    return new GetSearchSuggestionsUseCase(eventBus);
  }
}
