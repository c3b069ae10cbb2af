/*
 * Assembles SearchFavouritesViewModel.UseCases from eight providers, one for each use case type,
 * including FavoritesUseCase and UpdateFavouriteShowUseCase. The constructor or create only stores
 * the providers. get resolves all eight and forwards them in a fixed order to newInstance, which
 * calls the UseCases constructor. Any change to the dependency list has to be mirrored in the
 * fields, both parameter lists, get and newInstance, with the same ordering.
 */
package com.talviren.radio.franceinter.android.screen.searchfavorites;

import com.talviren.radio.franceinter.android.domain.analytic.batch.TrackBatchPageUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackClickUseCase;
import com.talviren.radio.franceinter.android.domain.analytic.usecase.TrackSearchShowViewScreenUseCase;
import com.talviren.radio.franceinter.android.domain.buildconfig.usecase.DebugAppBuildConfigUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.FavoritesUseCase;
import com.talviren.radio.franceinter.android.domain.favouriteshow.usecase.UpdateFavouriteShowUseCase;
import com.talviren.radio.franceinter.android.domain.search.SearchUseCase;
import com.talviren.radio.franceinter.android.domain.searchhistory.SearchHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFavouritesViewModel_UseCases_Factory implements Factory<SearchFavouritesViewModel.UseCases> {
  /**
   * Every provider field is final and is read only in get.
   */
  private final Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider;

  private final Provider<SearchUseCase> searchUseCaseProvider;

  private final Provider<SearchHistoryUseCase> searchHistoryUseCaseProvider;

  private final Provider<TrackClickUseCase> trackClickUseCaseProvider;

  /**
   * The two favourite-related providers sit between click tracking and screen tracking, which
   * makes them the fifth and sixth UseCases arguments.
   */
  private final Provider<FavoritesUseCase> favoritesUseCaseProvider;

  private final Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider;

  private final Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider;

  private final Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider;

  /**
   * Calls no provider, so creating the factory does not resolve any dependency.
   */
  public SearchFavouritesViewModel_UseCases_Factory(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchHistoryUseCase> searchHistoryUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    this.debugAppBuildConfigUseCaseProvider = debugAppBuildConfigUseCaseProvider;
    this.searchUseCaseProvider = searchUseCaseProvider;
    this.searchHistoryUseCaseProvider = searchHistoryUseCaseProvider;
    this.trackClickUseCaseProvider = trackClickUseCaseProvider;
    this.favoritesUseCaseProvider = favoritesUseCaseProvider;
    this.updateFavouriteShowUseCaseProvider = updateFavouriteShowUseCaseProvider;
    this.trackSearchShowViewScreenUseCaseProvider = trackSearchShowViewScreenUseCaseProvider;
    this.trackBatchPageUseCaseProvider = trackBatchPageUseCaseProvider;
  }

  @Override
  public SearchFavouritesViewModel.UseCases get() {
    // Arguments are evaluated left to right, so the DebugAppBuildConfigUseCase provider is asked
    // first and the TrackBatchPageUseCase provider last. Each call builds a new UseCases.
    return newInstance(debugAppBuildConfigUseCaseProvider.get(), searchUseCaseProvider.get(), searchHistoryUseCaseProvider.get(), trackClickUseCaseProvider.get(), favoritesUseCaseProvider.get(), updateFavouriteShowUseCaseProvider.get(), trackSearchShowViewScreenUseCaseProvider.get(), trackBatchPageUseCaseProvider.get());
  }

  /**
   * This static counterpart of the constructor takes the same eight providers in the same order.
   */
  public static SearchFavouritesViewModel_UseCases_Factory create(
      Provider<DebugAppBuildConfigUseCase> debugAppBuildConfigUseCaseProvider,
      Provider<SearchUseCase> searchUseCaseProvider,
      Provider<SearchHistoryUseCase> searchHistoryUseCaseProvider,
      Provider<TrackClickUseCase> trackClickUseCaseProvider,
      Provider<FavoritesUseCase> favoritesUseCaseProvider,
      Provider<UpdateFavouriteShowUseCase> updateFavouriteShowUseCaseProvider,
      Provider<TrackSearchShowViewScreenUseCase> trackSearchShowViewScreenUseCaseProvider,
      Provider<TrackBatchPageUseCase> trackBatchPageUseCaseProvider) {
    return new SearchFavouritesViewModel_UseCases_Factory(debugAppBuildConfigUseCaseProvider, searchUseCaseProvider, searchHistoryUseCaseProvider, trackClickUseCaseProvider, favoritesUseCaseProvider, updateFavouriteShowUseCaseProvider, trackSearchShowViewScreenUseCaseProvider, trackBatchPageUseCaseProvider);
  }

  /**
   * Values are matched to the UseCases constructor by position only. This parameter order and the
   * order used in get must both match that constructor.
   */
  public static SearchFavouritesViewModel.UseCases newInstance(
      DebugAppBuildConfigUseCase debugAppBuildConfigUseCase, SearchUseCase searchUseCase,
      SearchHistoryUseCase searchHistoryUseCase, TrackClickUseCase trackClickUseCase,
      FavoritesUseCase favoritesUseCase, UpdateFavouriteShowUseCase updateFavouriteShowUseCase,
      TrackSearchShowViewScreenUseCase trackSearchShowViewScreenUseCase,
      TrackBatchPageUseCase trackBatchPageUseCase) {
    // Arguments are passed through unchanged, with no null checks in this method.
    return new SearchFavouritesViewModel.UseCases(debugAppBuildConfigUseCase, searchUseCase, searchHistoryUseCase, trackClickUseCase, favoritesUseCase, updateFavouriteShowUseCase, trackSearchShowViewScreenUseCase, trackBatchPageUseCase);
  }
}
