/*
 * Builds SearchViewModel instances for Dagger from two providers: one for the view model's
 * UseCases bundle and one for the CoroutineDispatcher it receives as ioDispatcher. get reads both
 * providers and delegates to newInstance, which is the only place that calls the SearchViewModel
 * constructor.
 */
package com.talviren.radio.franceinter.android.screen.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<SearchViewModel.UseCases> useCasesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchViewModel_Factory(Provider<SearchViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchViewModel get() {
    // Java evaluates arguments left to right, so the use cases are fetched before the dispatcher,
    // and every call builds a new view model.
    return newInstance(useCasesProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchViewModel_Factory create(
      Provider<SearchViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchViewModel_Factory(useCasesProvider, ioDispatcherProvider);
  }

  public static SearchViewModel newInstance(SearchViewModel.UseCases useCases,
      CoroutineDispatcher ioDispatcher) {
    return new SearchViewModel(useCases, ioDispatcher);
  }
}
