/*
 * Creates SearchFavouritesViewModel objects from two providers: one for its UseCases bundle and
 * one for the CoroutineDispatcher passed as ioDispatcher. create or the constructor stores both
 * providers. get reads them and calls newInstance, which is the only caller here of the view model
 * constructor. newInstance can also be called directly with ready values.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchFavouritesViewModel_Factory implements Factory<SearchFavouritesViewModel> {
  private final Provider<SearchFavouritesViewModel.UseCases> useCasesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchFavouritesViewModel_Factory(
      Provider<SearchFavouritesViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCasesProvider = useCasesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchFavouritesViewModel get() {
    // The use cases are fetched before the dispatcher, because arguments are evaluated left to
    // right. Every call returns a new view model.
    return newInstance(useCasesProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchFavouritesViewModel_Factory create(
      Provider<SearchFavouritesViewModel.UseCases> useCasesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchFavouritesViewModel_Factory(useCasesProvider, ioDispatcherProvider);
  }

  public static SearchFavouritesViewModel newInstance(SearchFavouritesViewModel.UseCases useCases,
      CoroutineDispatcher ioDispatcher) {
    return new SearchFavouritesViewModel(useCases, ioDispatcher);
  }
}
